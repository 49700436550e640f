// Stand-in for Firebase Realtime Database (not served): the in-process tree never cancels a
// listener, so this only exists as the type of onCancelled's argument and carries its message.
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
