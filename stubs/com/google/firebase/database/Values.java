// Stand-in for Firebase Realtime Database (not served): how values enter and leave the in-process tree.
// A tree node is null, String, Long, Double, Boolean or an unmodifiable map of child key -> node
// (never empty, keys in Firebase key order). Nodes are never changed once built.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {

    private Values() {
    }

    /** Models go through their getters/public fields and come back through setters/fields, like Firebase's mapper. */
    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .setAnnotationIntrospector(new JacksonAnnotationIntrospector() {
                @Override
                public boolean hasIgnoreMarker(AnnotatedMember m) {
                    // Only @Exclude is added to Jackson's own annotations, so Firebase's
                    // @PropertyName, @IgnoreExtraProperties and @ThrowOnExtraProperties have no
                    // effect here, and Jackson annotations such as @JsonProperty do take effect,
                    // which the real Firebase mapper does not read.
                    return m.hasAnnotation(Exclude.class) || super.hasIgnoreMarker(m);
                }
            });

    /** Firebase key order: keys that are 32-bit integers first, by value; then the rest as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a);
            Integer ib = asInt(b);
            if (ia != null && ib != null) {
                return ia.compareTo(ib);
            }
            if (ia != null) {
                return -1;
            }
            if (ib != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    static Integer asInt(String key) {
        int from = key.startsWith("-") ? 1 : 0;
        int digits = key.length() - from;
        if (digits < 1 || digits > 10 || (key.charAt(from) == '0' && (digits > 1 || from == 1))) {
            return null;
        }
        for (int i = from; i < key.length(); i++) {
            if (key.charAt(i) < '0' || key.charAt(i) > '9') {
                return null;
            }
        }
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (int) v : null;
    }

    static List<String> path(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        List<String> out = new ArrayList<>();
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                checkKey(part, pathString);
                out.add(part);
            }
        }
        return out;
    }

    private static void checkKey(String key, String whole) {
        for (char c : key.toCharArray()) {
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c == '/' || c < 32 || c == 127) {
                throw new DatabaseException("Invalid Firebase Database path: " + whole
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
        }
    }

    static List<String> join(List<String> a, List<String> b) {
        List<String> out = new ArrayList<>(a);
        out.addAll(b);
        return Collections.unmodifiableList(out);
    }

    /** Turns what the app writes (values, maps, lists, arrays, models) into a tree node; current is what it replaces. */
    static Object toTree(Object value, long now, Object current) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new DatabaseException("Invalid value: " + value);
            }
            return d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) {
                // The device clock at the moment of the write is stored, while the real database
                // stores the server's time.
                return now;
            }
            if (map.size() == 1 && map.get(".sv") instanceof Map) {
                Object delta = ((Map<?, ?>) map.get(".sv")).get("increment");
                if (!(current instanceof Number)) {
                    return toTree(delta, now, null);
                }
                if (current instanceof Long && delta instanceof Long) {
                    return (Long) current + (Long) delta;
                }
                return toTree(((Number) current).doubleValue() + ((Number) delta).doubleValue(), now, null);
            }
            TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String key = String.valueOf(e.getKey());
                checkKey(key, key);
                Object child = toTree(e.getValue(), now, at(current, Collections.singletonList(key)));
                if (child != null) {
                    out.put(key, child);
                }
            }
            return out.isEmpty() ? null : Collections.unmodifiableMap(out);
        }
        if (value instanceof Collection) {
            return toTree(indexed(((Collection<?>) value).toArray()), now, current);
        }
        if (value.getClass().isArray()) {
            Object[] items = new Object[Array.getLength(value)];
            for (int i = 0; i < items.length; i++) {
                items[i] = Array.get(value, i);
            }
            return toTree(indexed(items), now, current);
        }
        try {
            return toTree(MAPPER.treeToValue(MAPPER.valueToTree(value), Object.class), now, current);
        } catch (Exception e) {
            throw new DatabaseException("Failed to convert " + value.getClass().getName() + " to a tree: " + e.getMessage(), e);
        }
    }

    private static Map<String, Object> indexed(Object[] items) {
        Map<String, Object> out = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            out.put(String.valueOf(i), items[i]);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Object at(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    /** A copy of node with value placed at path (null removes); unchanged branches are shared. */
    @SuppressWarnings("unchecked")
    static Object with(Object node, List<String> path, int from, Object value) {
        if (from == path.size()) {
            return value;
        }
        TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            out.putAll((Map<String, Object>) node);
        }
        String key = path.get(from);
        Object child = with(out.get(key), path, from + 1, value);
        if (child == null) {
            out.remove(key);
        } else {
            out.put(key, child);
        }
        return out.isEmpty() ? null : Collections.unmodifiableMap(out);
    }

    /** What DataSnapshot.getValue() gives: HashMap, or ArrayList for maps keyed 0..n like Firebase. */
    @SuppressWarnings("unchecked")
    static Object plain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = (Map<String, Object>) node;
        int max = -1;
        boolean array = true;
        for (String key : map.keySet()) {
            Integer i = asInt(key);
            if (i == null || i < 0) {
                array = false;
                break;
            }
            max = Math.max(max, i);
        }
        if (array && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(plain(map.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            out.put(e.getKey(), plain(e.getValue()));
        }
        return out;
    }

    static <T> T toClass(Object node, Class<T> type) {
        Object plain = plain(node);
        try {
            // Jackson coerces between scalar types, for example a stored Long into a String field,
            // where the real Firebase mapper throws a DatabaseException such as "Failed to convert
            // value of type java.lang.Long to String".
            return MAPPER.convertValue(plain, type);
        } catch (IllegalArgumentException e) {
            throw new DatabaseException("Failed to convert value of type " + plain.getClass().getName()
                    + " to " + type.getName() + ": " + e.getMessage(), e);
        }
    }

    /** Firebase value order: null, false, true, numbers, strings, then objects (all equal). */
    static int compare(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (ra == 3) {
            if (a instanceof Long && b instanceof Long) {
                return Long.compare((Long) a, (Long) b);
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (ra == 4) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 2 : 1;
        }
        if (v instanceof Number) {
            return 3;
        }
        if (v instanceof String) {
            return 4;
        }
        return 5;
    }
}
