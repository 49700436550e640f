// Stand-in for Firebase Storage's download host (https://firebasestorage.googleapis.com), which serves the files
// behind the download URLs: it serves the storage stand-in's folder over http on this machine (127.0.0.1, a free
// port), GET <baseUrl><path of the stored file>, so that DownloadManager (http and https only) takes the URLs.
// It serves the folder of the FirebaseStorage loaded beside it, so start it where the app's classes run (inside
// the Robolectric test):
//      StorageDownloadEndpoint e = StorageDownloadEndpoint.start();
//      System.setProperty(StorageDownloadEndpoint.BASE_URL_PROPERTY, e.baseUrl());   // read by StorageReference
package com.google.firebase.storage;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class StorageDownloadEndpoint {

    /** Unset, the storage stand-in's download URLs are file:// Uris of its folder. */
    public static final String BASE_URL_PROPERTY = "alrato.storage.baseUrl";

    private final HttpServer server;
    private final File folder;

    private StorageDownloadEndpoint(HttpServer server, File folder) {
        this.server = server;
        this.folder = folder;
    }

    /** Starts a new endpoint on 127.0.0.1 at a free port, serving FirebaseStorage.getInstance()'s folder. */
    public static StorageDownloadEndpoint start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StorageDownloadEndpoint endpoint = new StorageDownloadEndpoint(server, FirebaseStorage.getInstance().folder.getCanonicalFile());
        server.createContext("/", endpoint::handle);
        server.start();
        return endpoint;
    }

    /** The base URL of the stored files, e.g. "http://127.0.0.1:41234/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath()).getCanonicalFile();
        boolean found = "GET".equals(exchange.getRequestMethod()) && file.toPath().startsWith(folder.toPath()) && file.isFile();
        byte[] bytes = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(found ? 200 : 404, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
