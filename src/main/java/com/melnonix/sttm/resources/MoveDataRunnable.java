/*
 * Moves the value stored at one Firebase database location to another. Both locations are read at
 * once through single-value listeners, each registered from a short-lived thread, and run() blocks
 * on a lock until both reads have reported. If either read is cancelled, nothing is written.
 * Otherwise the source map is deep-merged into any map already at the destination, the result is
 * written there, and the source is deleted once that write succeeds. Because run() blocks until
 * both callbacks arrive, it needs a thread other than the one that delivers those callbacks.
 */
package com.melnonix.sttm.resources;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

public class MoveDataRunnable implements Runnable {

    /**
     * Source location; its value is deleted only after the merged value has been written to the
     * destination.
     */
    private final DatabaseReference oldReference;
    private final DatabaseReference newReference;

    /**
     * Written inside listener callbacks before notifyLock releases the lock, so the waiting thread
     * sees these values once it reacquires the lock.
     */
    private Object oldDBValue;
    private Object newDBValue;
    /**
     * One slot shared by both reads, so a cancellation on either side aborts the whole move.
     */
    private DatabaseError databaseError;
    private final Object lock = new Object();
    /**
     * Number of listener reports, guarded by lock; each single-value listener reports once, so 2
     * means both reads are done.
     */
    private int reports;

    MoveDataRunnable(DatabaseReference oldReference, DatabaseReference newReference) {
        this.oldReference = oldReference;
        this.newReference = newReference;
    }

    @Override
    public void run() {

        // The thread only registers the listener and then ends; the callback arrives on whatever
        // thread the database client delivers it to.
        new Thread(new Runnable() {
            @Override
            public void run() {
                oldReference.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        oldDBValue = snapshot.getValue();
                        notifyLock();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        databaseError = error;
                        notifyLock();
                    }
                });
            }
        }).start();

        new Thread(new Runnable() {
            @Override
            public void run() {
                newReference.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        newDBValue = snapshot.getValue();
                        notifyLock();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        databaseError = error;
                        notifyLock();
                    }
                });
            }
        }).start();

        //wait for lock notify
        synchronized (lock) {
            // Waits until both listeners have reported; a report that comes before a wait is
            // counted, not lost.
            while (reports < 2) {
                // An interrupt is printed and the loop keeps waiting, so execution continues only
                // after two reports.
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            if (databaseError != null) {
                return;
            }

            // The casts expect a map or null; any other stored value throws ClassCastException,
            // which the catch below swallows, so nothing moves.
            Map oldDBValue = (Map) this.oldDBValue;
            Map newDBValue = (Map) this.newDBValue;

            // With no source data there is nothing to move, and the destination is left untouched.
            if (oldDBValue == null || oldDBValue.isEmpty()) {
                return;
            }

            // Source entries are merged into the existing destination map, e.g. destination {a:1,
            // b:{x:1}} and source {b:{y:2}, c:3} give {a:1, b:{x:1, y:2}, c:3}, which is then
            // written.
            if (newDBValue != null) {
                deepMerge(newDBValue, oldDBValue);
                oldDBValue = newDBValue;
            }

            // add new value
            newReference.setValue(oldDBValue, new DatabaseReference.CompletionListener() {
                @Override
                public void onComplete(DatabaseError error, DatabaseReference ref) {
                    // The source is removed only after the destination write has succeeded.
                    if (error == null) {
                        // remove old value if everything is ok
                        oldReference.removeValue();
                    }
                }
            });

        } catch (Exception e) {
            // Errors are only printed; the caller gets no signal that the move failed.
            e.printStackTrace();
        }
    }

    /**
     * Counting reports rather than setting a flag lets both arrivals register even if they both
     * come before the waiter sleeps; notify suffices because only run() waits.
     */
    private void notifyLock() {
        synchronized (lock) {
            reports++;
            lock.notify();
        }
    }

    /**
     * Mutates target in place: at each key, source wins unless both values are maps, which are
     * merged recursively, and a null source value never clears a target entry; e.g. target
     * {k:{a:1}} with source {k:5} becomes {k:5}.
     */
    private static void deepMerge(Map<Object, Object> target, Map<Object, Object> source) {
        for (Object key : source.keySet()) {
            Object oldValue = target.get(key);
            Object newValue = source.get(key);

            if (oldValue instanceof Map && newValue instanceof Map) {
                Map deepMap = (Map<Object, Object>) oldValue;

                deepMerge(
                        deepMap,
                        (Map<Object, Object>) newValue
                );

                target.put((Object) key, (Object) deepMap);
            } else {
                if (newValue != null) {
                    // Only add value if new one is not null
                    target.put((Object) key, newValue);
                }
            }
        }
    }
}
