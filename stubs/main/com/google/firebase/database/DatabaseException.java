// Stand-in for com.google.firebase:firebase-database (DatabaseException): thrown for a bad path or key
// ('.', '#', '$', '[', ']'), a value that cannot be stored, or a value that does not fit the asked class.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
