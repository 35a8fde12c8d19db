// Stand-in for com.google.firebase:firebase-database (DatabaseReference): a path in the in-process tree
// (see FirebaseDatabase) with writes. Writes apply at once; listeners and completions run on the main thread.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    /** pathString may hold several segments separated by '/'. */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, FirebaseDatabase.join(path, pathString));
    }

    /** A child with a new unique key; keys made later sort after it. Nothing is written. */
    public DatabaseReference push() {
        return child(FirebaseDatabase.pushKey());
    }

    /** The last path segment, null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the value here; null deletes it. */
    public Task<Void> setValue(Object value) {
        return set(value, null);
    }

    public void setValue(Object value, CompletionListener listener) {
        set(value, listener);
    }

    /** Writes each entry (key: a relative path) and leaves the other children as they are. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        return update(update, null);
    }

    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        update(update, listener);
    }

    public Task<Void> removeValue() {
        return set(null, null);
    }

    public void removeValue(CompletionListener listener) {
        set(null, listener);
    }

    private Task<Void> set(Object value, CompletionListener listener) {
        return database.write(this, Collections.singletonMap(path, TreeMapper.toNode(value)), listener);
    }

    private Task<Void> update(Map<String, Object> update, CompletionListener listener) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            writes.put(FirebaseDatabase.join(path, entry.getKey()), TreeMapper.toNode(entry.getValue()));
        }
        return database.write(this, writes, listener);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
