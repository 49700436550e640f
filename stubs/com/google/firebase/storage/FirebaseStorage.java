// Stand-in for Firebase Storage (not served): files kept in a folder of this process's temp dir.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    final File folder;

    private FirebaseStorage(File folder) {
        this.folder = folder;
    }

    /**
     * Needs no initialized FirebaseApp here, unlike Firebase, which throws without one; objects
     * are files in a temp folder that a shutdown hook removes.
     */
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            try {
                File folder = File.createTempFile("firebase-storage-standin", "");
                if (!folder.delete() || !folder.mkdirs()) {
                    throw new IOException("Cannot make " + folder);
                }
                instance = new FirebaseStorage(folder);
                final File made = folder;
                Runtime.getRuntime().addShutdownHook(new Thread() {
                    @Override
                    public void run() {
                        delete(made);
                    }
                });
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /** Tests: deletes every stored file. */
    public static synchronized void resetForTests() {
        File[] files = getInstance().folder.listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
    }

    private static void delete(File f) {
        File[] files = f.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        f.delete();
    }

    public StorageReference getReference() {
        return new StorageReference(this, Collections.<String>emptyList());
    }
}
