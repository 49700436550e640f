// Stand-in for Firebase Storage (not served): failure of an upload or a download-URL lookup.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {

    public StorageException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
