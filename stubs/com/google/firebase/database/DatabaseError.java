// Stand-in for Firebase Realtime Database's DatabaseError (library not served).
package com.google.firebase.database;

/** A failed database operation; the in-memory stand-in itself never fails. */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
