// Stand-in for com.google.firebase:firebase-database (DatabaseError). The in-process database (see
// FirebaseDatabase) never fails a read or a write, so no instance is ever made; callers only name the
// type and show its message.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
