// Stand-in for Firebase Realtime Database (not served): a location with ordering, range and limit.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    static final int BY_PRIORITY = 0;
    static final int BY_KEY = 1;
    static final int BY_CHILD = 3;

    final FirebaseDatabase db;
    final List<String> path;
    /**
     * Priorities are never stored, so the default order gives every child the same sort value and
     * falls back to key order.
     */
    int orderBy = BY_PRIORITY;
    List<String> orderChild;
    boolean hasStart;
    boolean hasEnd;
    Object start;
    Object end;
    int limit;

    Query(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(db, path);
        q.orderBy = orderBy;
        q.orderChild = orderChild;
        q.hasStart = hasStart;
        q.hasEnd = hasEnd;
        q.start = start;
        q.end = end;
        q.limit = limit;
        return q;
    }

    /**
     * A second orderBy call just replaces the first here, while the real SDK throws
     * IllegalArgumentException when orderBy calls are combined.
     */
    public Query orderByChild(String childPath) {
        Query q = copy();
        q.orderBy = BY_CHILD;
        q.orderChild = Values.path(childPath);
        return q;
    }

    public Query orderByKey() {
        Query q = copy();
        q.orderBy = BY_KEY;
        return q;
    }

    public Query startAt(String value) {
        Query q = copy();
        q.hasStart = true;
        q.start = value;
        return q;
    }

    public Query endAt(String value) {
        Query q = copy();
        q.hasEnd = true;
        q.end = value;
        return q;
    }

    public Query equalTo(String value) {
        return startAt(value).endAt(value);
    }

    /**
     * A limit of 0 or less is kept and then means no limit in view(), while the real SDK throws
     * IllegalArgumentException for a limit below 1.
     */
    public Query limitToLast(int limit) {
        Query q = copy();
        q.limit = limit;
        return q;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(new FirebaseDatabase.Registration(this, listener, null, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.listen(new FirebaseDatabase.Registration(this, listener, null, true));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.listen(new FirebaseDatabase.Registration(this, null, listener, false));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.unlisten(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.unlisten(path, listener);
    }

    DatabaseReference ref() {
        return new DatabaseReference(db, path);
    }

    boolean isPlain() {
        return orderBy == BY_PRIORITY && !hasStart && !hasEnd && limit == 0;
    }

    /** The children this query selects from node, in the query's order. */
    @SuppressWarnings("unchecked")
    Map<String, Object> view(Object node) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (!(node instanceof Map)) {
            return out;
        }
        List<Map.Entry<String, Object>> kids = new ArrayList<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            if ((!hasStart || compareTo(e, start) >= 0) && (!hasEnd || compareTo(e, end) <= 0)) {
                kids.add(e);
            }
        }
        Collections.sort(kids, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                int c = orderBy == BY_KEY ? 0 : Values.compare(sortValue(a), sortValue(b));
                return c != 0 ? c : Values.KEY_ORDER.compare(a.getKey(), b.getKey());
            }
        });
        int from = limit > 0 ? Math.max(kids.size() - limit, 0) : 0;
        for (Map.Entry<String, Object> e : kids.subList(from, kids.size())) {
            out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    private Object sortValue(Map.Entry<String, Object> child) {
        return orderBy == BY_CHILD ? Values.at(child.getValue(), orderChild) : null;
    }

    private int compareTo(Map.Entry<String, Object> child, Object bound) {
        if (orderBy == BY_KEY) {
            return Values.KEY_ORDER.compare(child.getKey(), String.valueOf(bound));
        }
        return Values.compare(sortValue(child), bound);
    }

    /** What a value listener of this query sees when the tree's node at its path is node. */
    Object result(Object node) {
        if (isPlain()) {
            return node;
        }
        Map<String, Object> view = view(node);
        return view.isEmpty() ? null : Collections.unmodifiableMap(view);
    }
}
