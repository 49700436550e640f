// Stand-in for Firebase Realtime Database (not served): a location in the in-process tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, Values.join(path, Values.path(pathString)));
    }

    /** A child with a new key: 8 characters of the time, then 12 random ones, so keys sort by creation. */
    public DatabaseReference push() {
        return child(nextPushId());
    }

    private static synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        boolean sameMillisecond = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameMillisecond) {
            for (int i = 0; i < 12; i++) {
                lastRandom[i] = RANDOM.nextInt(64);
            }
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastRandom[i]++;
            }
        }
        for (int i = 0; i < 12; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        }
        return new String(id);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> change = new LinkedHashMap<>();
        change.put(path, value);
        // The returned Task is already complete, while the real SDK completes a setValue Task only
        // once the server confirms the write.
        return db.write(change);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    /** Removes the value, then tells the listener on the main Looper, as the server's answer would. */
    public void removeValue(final CompletionListener listener) {
        removeValue();
        FirebaseDatabase.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(null, DatabaseReference.this);
            }
        });
    }

    /** Each key is a path relative to this location ("a/b" or "/a/b"); all are written at once. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> changes = new LinkedHashMap<>();
        List<String> shown = new ArrayList<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            List<String> rel = Values.path(String.valueOf(e.getKey()));
            String relString = String.join("/", rel);
            for (String other : shown) {
                if (relString.equals(other) || relString.startsWith(other + "/") || other.startsWith(relString + "/")) {
                    throw new DatabaseException("Path '/" + relString + "' and '/" + other + "' overlap in an update");
                }
            }
            shown.add(relString);
            changes.put(Values.join(path, rel), e.getValue());
        }
        return db.write(changes);
    }
}
