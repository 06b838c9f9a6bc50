// Stand-in for Firebase Realtime Database's DatabaseReference (library not served).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A path in a stand-in database tree; writes apply at once and always succeed. */
public class DatabaseReference {

    private static long lastPushId;

    private final FirebaseDatabase db;
    private final List<String> path;

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = path;
    }

    /** @param path one key or several joined by '/' */
    public DatabaseReference child(String path) {
        List<String> full = new ArrayList<>(this.path);
        full.addAll(FirebaseDatabase.split(path));
        return new DatabaseReference(db, full);
    }

    /** A child with a new unique key; keys of later pushes sort after earlier ones. */
    public DatabaseReference push() {
        String id;
        synchronized (DatabaseReference.class) {
            lastPushId = Math.max(System.currentTimeMillis() * 1000, lastPushId + 1);
            id = Long.toString(lastPushId, 36);
        }
        return child("-" + "000000000000".substring(Math.min(12, id.length())) + id);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Writes each value at this path + its key (a key may hold '/'; null removes), all at once. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) writes.put(child(e.getKey()).path, e.getValue());
        db.write(writes);
        return Tasks.forResult(null);
    }

    /** As updateChildren(update); the listener is then called on the main Looper with no error. */
    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        updateChildren(update);
        FirebaseDatabase.post(() -> listener.onComplete(null, this));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(path, listener);
        return listener;
    }

    /** Stops a listener that was added at this same path. */
    public void removeEventListener(ValueEventListener listener) {
        db.unlisten(path, listener);
    }
}
