// Stand-in for Firebase Realtime Database (not served): an unchanging copy of the value at a location.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return node != null;
    }

    /** Map, List, String, Long, Double or Boolean (whole numbers come back as Long), or null. */
    public Object getValue() {
        return Values.plain(node);
    }

    /** The value mapped onto a class through its setters/fields; unknown properties are ignored. */
    public <T> T getValue(Class<T> valueType) {
        return Values.toClass(node, valueType);
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), Values.at(node, Values.path(path)));
    }

    public boolean hasChild(String path) {
        return Values.at(node, Values.path(path)) != null;
    }

    public boolean hasChildren() {
        return getChildrenCount() > 0;
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /** The children in the order of the query that made this snapshot, else in key order. */
    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                out.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
            }
        }
        return out;
    }
}
