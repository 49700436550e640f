// Stand-in for Firebase Realtime Database (not served): the in-process tree never cancels a
// listener, so this only exists as the type of onCancelled's argument.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
