// Stand-in for Firebase Realtime Database (not served): an in-process tree of values.
// Listener callbacks are posted to the main Looper, like the real SDK does, so under Robolectric
// they run on shadowOf(Looper.getMainLooper()).idle().
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    /**
     * No FirebaseApp has to be initialized first here, while the real getInstance throws
     * IllegalStateException when the default FirebaseApp is missing.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Tests: empties the tree and drops every listener, including callbacks not yet delivered. */
    public static void resetForTests() {
        FirebaseDatabase db = getInstance();
        synchronized (db) {
            for (Registration r : db.registrations) {
                r.active = false;
            }
            db.registrations.clear();
            db.root = null;
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Collections.unmodifiableList(Values.path(path)));
    }

    /** The tree lives only in memory; there is nothing to persist. */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    static final class Registration {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        final boolean once;
        volatile boolean active = true;

        Registration(Query query, ValueEventListener value, ChildEventListener child, boolean once) {
            this.query = query;
            this.value = value;
            this.child = child;
            this.once = once;
        }
    }

    synchronized Object valueAt(List<String> path) {
        return Values.at(root, path);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    synchronized void listen(final Registration reg) {
        registrations.add(reg);
        Object node = Values.at(root, reg.query.path);
        if (reg.value != null) {
            postValue(reg, reg.query.result(node));
        } else {
            String previous = null;
            for (Map.Entry<String, Object> e : reg.query.view(node).entrySet()) {
                postChild(reg, ChildEvent.ADDED, e.getKey(), e.getValue(), previous);
                previous = e.getKey();
            }
        }
    }

    private synchronized void unregister(Registration reg) {
        reg.active = false;
        registrations.remove(reg);
    }

    synchronized void unlisten(List<String> path, Object listener) {
        for (Registration r : new ArrayList<>(registrations)) {
            if ((r.value == listener || r.child == listener) && r.query.path.equals(path)) {
                unregister(r);
            }
        }
    }

    /** Applies every change (path -> value, null removes) at once, then posts the events it causes. */
    synchronized Task<Void> write(Map<List<String>, Object> changes) {
        long now = System.currentTimeMillis();
        Object before = root;
        Object after = root;
        for (Map.Entry<List<String>, Object> e : changes.entrySet()) {
            after = Values.with(after, e.getKey(), 0, Values.toTree(e.getValue(), now, Values.at(after, e.getKey())));
        }
        root = after;
        for (Registration reg : new ArrayList<>(registrations)) {
            if (!reg.once) {
                raise(reg, Values.at(before, reg.query.path), Values.at(after, reg.query.path));
            }
        }
        return Tasks.forResult(null);
    }

    private void raise(final Registration reg, Object oldNode, Object newNode) {
        if (oldNode == newNode) {
            return;
        }
        if (reg.value != null) {
            Object oldResult = reg.query.result(oldNode);
            Object newResult = reg.query.result(newNode);
            if (!Objects.equals(oldResult, newResult)) {
                postValue(reg, newResult);
            }
            return;
        }
        // Only added, changed and removed are raised for child listeners in this stub;
        // onChildMoved is never called, while the real SDK calls it when a change moves a child to
        // another place in the query's order.
        Map<String, Object> oldView = reg.query.view(oldNode);
        Map<String, Object> newView = reg.query.view(newNode);
        for (Map.Entry<String, Object> e : oldView.entrySet()) {
            if (!newView.containsKey(e.getKey())) {
                postChild(reg, ChildEvent.REMOVED, e.getKey(), e.getValue(), null);
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : newView.entrySet()) {
            if (!oldView.containsKey(e.getKey())) {
                postChild(reg, ChildEvent.ADDED, e.getKey(), e.getValue(), previous);
            } else if (!Objects.equals(oldView.get(e.getKey()), e.getValue())) {
                postChild(reg, ChildEvent.CHANGED, e.getKey(), e.getValue(), previous);
            }
            previous = e.getKey();
        }
    }

    /** A single-value registration ends with its one delivery (write() raises none for it). */
    private void postValue(final Registration reg, Object result) {
        final DataSnapshot snapshot = new DataSnapshot(reg.query.ref(), result);
        post(new Runnable() {
            @Override
            public void run() {
                if (reg.active) {
                    if (reg.once) {
                        unregister(reg);
                    }
                    reg.value.onDataChange(snapshot);
                }
            }
        });
    }

    private enum ChildEvent { ADDED, CHANGED, REMOVED }

    private void postChild(final Registration reg, final ChildEvent kind, String key, Object node, final String previous) {
        final DataSnapshot snapshot = new DataSnapshot(reg.query.ref().child(key), node);
        post(new Runnable() {
            @Override
            public void run() {
                if (!reg.active) {
                    return;
                }
                switch (kind) {
                    case ADDED:
                        reg.child.onChildAdded(snapshot, previous);
                        break;
                    case CHANGED:
                        reg.child.onChildChanged(snapshot, previous);
                        break;
                    default:
                        reg.child.onChildRemoved(snapshot);
                }
            }
        });
    }
}
