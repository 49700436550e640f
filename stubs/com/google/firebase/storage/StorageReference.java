// Stand-in for Firebase Storage (not served): a file path in the stand-in's folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {

    private final FirebaseStorage storage;
    private final List<String> path;

    StorageReference(FirebaseStorage storage, List<String> path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        List<String> out = new ArrayList<>(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                out.add(part);
            }
        }
        return new StorageReference(storage, out);
    }

    private File file() {
        return new File(storage.folder, String.join(File.separator, path));
    }

    /**
     * Writes the file synchronously before the task is returned, unlike Firebase, whose upload
     * runs in the background; only the callbacks come later.
     */
    public UploadTask putBytes(byte[] bytes) {
        return store(bytes, null);
    }

    /** Reads file:// Uris (or bare paths) directly; content:// ones through FirebaseApp's Context. */
    public UploadTask putFile(Uri uri) {
        try {
            InputStream in;
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                in = new FileInputStream(uri.getPath());
            } else {
                in = FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new IOException("Cannot open " + uri);
                }
            }
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                return store(bytes.toByteArray(), null);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return store(null, e);
        }
    }

    private UploadTask store(byte[] bytes, Exception failure) {
        File file = file();
        if (failure == null) {
            try {
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                failure = e;
            }
        }
        if (failure != null) {
            return new UploadTask(null, new StorageException("An unknown error occurred, please check the HTTP result code and inner exception for server response.", failure));
        }
        return new UploadTask(new UploadTask.TaskSnapshot(url(file), bytes.length), null);
    }

    /** The stored file's download URL; fails if nothing was stored here. */
    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(new StorageException("Object does not exist at location.", null));
        }
        return Tasks.forResult(url(file));
    }

    /** http under StorageDownloadEndpoint's base URL when that is set, else a file:// Uri of the stored file. */
    private Uri url(File file) {
        String base = System.getProperty(StorageDownloadEndpoint.BASE_URL_PROPERTY);
        if (base == null) {
            return Uri.fromFile(file);
        }
        Uri.Builder url = Uri.parse(base).buildUpon();
        for (String part : path) {
            url.appendPath(part);
        }
        return url.build();
    }
}
