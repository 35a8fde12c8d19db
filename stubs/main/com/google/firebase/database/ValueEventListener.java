// Stand-in for com.google.firebase:firebase-database (ValueEventListener). Called on the main thread.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    /** Never called by the in-process database, which refuses no read. */
    void onCancelled(DatabaseError error);
}
