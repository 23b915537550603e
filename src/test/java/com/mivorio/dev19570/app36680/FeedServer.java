/*
 * Runs a local HTTP server on the loopback address that the tests fetch feeds and images from. The
 * single "/" context sends every request to serve. serve first counts the path in hits, then
 * answers from text a test put, else from a matching .xml file under src/test/resources/feeds,
 * else with the app's PNG for a .png path, else with 404. put and serve share bodies, and a feed
 * file is stored there on its first request, so later requests get the stored copy. Each instance
 * holds a port until close.
 */
package com.mivorio.dev19570.app36680;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves on 127.0.0.1: the feeds of src/test/resources/feeds (HOST becomes this server), a PNG
 * for every other .png path, and what a test puts; it counts the requests for each path.
 */
final class FeedServer implements AutoCloseable {
    /**
     * Every .png path that no test put is answered with the bytes of this file.
     */
    static final String PNG = "src/main/res/drawable/section_rss.png";

    private final HttpServer server;
    /**
     * Maps a path to its response text. It is filled by put and by serve, and read on the server's
     * handler thread, hence a concurrent map.
     */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    /**
     * Counts requests per path. A path never requested has no entry, so get returns null for it
     * rather than 0.
     */
    final Map<String, Integer> hits = new ConcurrentHashMap<>();

    FeedServer() throws IOException {
        // Port 0 lets the system pick a free port, so url and put read the real one back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    void put(String path, String body) {
        bodies.put(path, body.replace("HOST", "127.0.0.1:" + server.getAddress().getPort()));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // The count is taken before the lookup, so requests answered with 404 are counted too.
        hits.merge(path, 1, Integer::sum);
        byte[] body = null;
        if (bodies.containsKey(path)) {
            body = bodies.get(path).getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith(".xml") && Files.exists(Paths.get("src/test/resources/feeds" + path))) {
            // Stored through put so the file gets the same HOST replacement as test bodies; from
            // then on the cached text is served, not the file.
            put(path, new String(Files.readAllBytes(Paths.get("src/test/resources/feeds" + path)), StandardCharsets.UTF_8));
            body = bodies.get(path).getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith(".png")) {
            body = Files.readAllBytes(Paths.get(PNG));
        }
        // A length of -1 tells HttpServer that no body follows, which suits the 404; otherwise the
        // exact byte count is sent.
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        // Closing the response stream ends the exchange, even when nothing was written.
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once and frees its port.
        server.stop(0);
    }
}
