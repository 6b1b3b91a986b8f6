/*
 * Stand-in for the store's API server, which can't be had here. It is NOT part of the app: it
 * serves the store API from state kept in memory (loaded from stubs/server/seed.json) so the app
 * can be run and tested against it.
 */
package storeserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StoreServer {

    public static final String DEFAULT_URL = "http://127.0.0.1:8089/api/";

    private static StoreServer running;

    private final HttpServer http;
    private final String apiPath;
    private final Images images;
    private final Api api;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    //region Start
    /** Starts the server once per JVM and returns the running instance. Its threads are daemons. */
    public static synchronized StoreServer start() {
        if (running == null) {
            try {
                running = new StoreServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    /** Starts the server and blocks (the "server alone" command). */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Store API stub server at " + System.getProperty("store.api.url", DEFAULT_URL));
        Thread.currentThread().join();
    }

    private StoreServer() throws IOException {
        URI uri = URI.create(System.getProperty("store.api.url", DEFAULT_URL));
        int port = uri.getPort() == -1 ? 80 : uri.getPort();
        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        apiPath = path.endsWith("/") ? path : path + "/";
        images = new Images(uri.getScheme() + "://" + uri.getHost() + ":" + port + "/images/");

        Api.Seed seed;
        try (Reader reader = new InputStreamReader(Files.newInputStream(
                Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, Api.Seed.class);
        }
        api = new Api(images, seed);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "store-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        // The dispatcher thread takes its daemon flag from the thread that starts the server.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
    //endregion

    /** The only way a store becomes a package member. */
    public void makeMember(int storeId) {
        api.makeMember(storeId);
    }

    /** Where a push to the store signed in with this session token goes: its device's push token. */
    public String deviceToken(String sessionToken) {
        return api.deviceToken(sessionToken);
    }

    //region HTTP
    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/images/")) {
                byte[] bytes = images.get(path.substring("/images/".length()));
                if (bytes == null) {
                    sendJson(ex, 404, Collections.singletonMap("message", "No such image."));
                } else {
                    send(ex, 200, Images.contentType(path), bytes);
                }
            } else if (path.startsWith(apiPath)) {
                String name = path.substring(apiPath.length());
                while (name.endsWith("/")) name = name.substring(0, name.length() - 1);
                Api.Req req = new Api.Req(ex.getRequestMethod().toUpperCase(), name,
                        parseForm(ex.getRequestURI().getRawQuery()),
                        parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)),
                        ex.getRequestHeaders().getFirst("Authorization"));
                int status = 200;
                Object body;
                try {
                    body = api.handle(req);
                } catch (Api.Answer answer) {
                    status = answer.status;
                    body = answer.body;
                }
                sendJson(ex, status, body);
            } else {
                sendJson(ex, 404, Collections.singletonMap("message", "Not found."));
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, Collections.singletonMap("message", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Parses a form-encoded body or a raw query string ("a=1&b=x%20y"). */
    private static Map<String, String> parseForm(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }
    //endregion
}
