// Stand-in for the legacy Firebase Cloud Messaging HTTP API (POST https://fcm.googleapis.com/fcm/send),
// which the app's APIService/APIServiceStory call with a Sender body {"data":{..},"to":"<token>"}.
// It runs on this machine (127.0.0.1, a free port), delivers nothing, keeps every received request
// for tests to inspect, and answers in the legacy form that MyResponse reads: success = 1 for a
// non-empty "to", otherwise success = 0 / failure = 1 ("MissingRegistration").
// Use: FcmSendEndpoint e = FcmSendEndpoint.start();
//      System.setProperty("alrato.push.baseUrl", e.baseUrl());   // read by Notificacao.Client
package fcm.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FcmSendEndpoint {

    private final HttpServer server;
    private final List<JsonObject> requests = new ArrayList<>();
    private long nextMessageId = 1;

    private FcmSendEndpoint(HttpServer server) {
        this.server = server;
    }

    /** Starts a new endpoint on 127.0.0.1 at a free port. */
    public static FcmSendEndpoint start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        FcmSendEndpoint endpoint = new FcmSendEndpoint(server);
        server.createContext("/fcm/send", endpoint::handle);
        server.start();
        return endpoint;
    }

    /** The base URL to give Retrofit, e.g. "http://127.0.0.1:41234/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void clear() {
        requests.clear();
    }

    /** Waits until at least count requests have arrived (or the timeout ends); returns them. */
    public synchronized List<JsonObject> awaitRequests(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (requests.size() < count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        int status = 200;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            answer = "";
        } else {
            JsonObject body;
            try {
                body = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
            } catch (RuntimeException e) {
                body = null;
            }
            if (body == null) {
                status = 400;
                answer = "JSON_PARSING_ERROR";
            } else {
                long id;
                synchronized (this) {
                    requests.add(body);
                    id = nextMessageId++;
                    notifyAll();
                }
                JsonElement to = body.get("to");
                boolean ok = to != null && to.isJsonPrimitive() && !to.getAsString().isEmpty();
                answer = "{\"multicast_id\":" + id + ",\"success\":" + (ok ? 1 : 0) + ",\"failure\":" + (ok ? 0 : 1)
                        + ",\"canonical_ids\":0,\"results\":[" + (ok ? "{\"message_id\":\"0:" + id + "\"}" : "{\"error\":\"MissingRegistration\"}") + "]}";
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=UTF-8" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
