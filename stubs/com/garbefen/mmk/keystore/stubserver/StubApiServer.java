// Plain stand-in for the app's API servers, used by the start command: a tiny HTTP server on
// 127.0.0.1 answering every request with the success envelope {"code":"0","msg":"","data":...};
// data is the content of <dataDir>/<request path>.json where that file exists, else {}.
package com.garbefen.mmk.keystore.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StubApiServer {
    private static final String EMPTY_DATA = "{}";

    private final File dataDir;
    private HttpServer server;

    /** dataDir: folder of JSON answers by request path (may be null or missing: every answer is {}). */
    public StubApiServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts listening on 127.0.0.1:port (0 picks a free port). */
    public synchronized void start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        httpServer.start();
        server = httpServer;
    }

    /** The base url, ending with "/", e.g. http://127.0.0.1:8080/ */
    public synchronized String url() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            readAll(exchange.getRequestBody());
            String data = dataFor(exchange.getRequestURI().getPath());
            byte[] body = ("{\"code\":\"0\",\"msg\":\"\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        } finally {
            exchange.close();
        }
    }

    /** The content of <dataDir>/<path>.json when it exists inside dataDir, else {}. */
    private String dataFor(String path) throws IOException {
        if (dataDir == null || path == null) {
            return EMPTY_DATA;
        }
        String relative = path;
        while (relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        while (relative.endsWith("/")) {
            relative = relative.substring(0, relative.length() - 1);
        }
        if (relative.isEmpty()) {
            return EMPTY_DATA;
        }
        File root = dataDir.getCanonicalFile();
        File file = new File(root, relative + ".json").getCanonicalFile();
        if (!file.getPath().startsWith(root.getPath() + File.separator) || !file.isFile()) {
            return EMPTY_DATA;
        }
        String content;
        try (InputStream in = new FileInputStream(file)) {
            content = new String(readAll(in), StandardCharsets.UTF_8).trim();
        }
        return content.isEmpty() ? EMPTY_DATA : content;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
