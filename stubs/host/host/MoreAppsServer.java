package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the more-apps server, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers GET /moreapps with the catalogue file of its folder (catalogue.json) and
 * GET /icons/NAME with that icon file, 404 for anything else. While it runs, the JVM's
 * http.proxyHost and http.proxyPort point at it, so the app's fixed URL reaches it unchanged.
 */
public class MoreAppsServer {
    private final HttpServer server;

    private MoreAppsServer(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                File file = null;
                if (path.equals("/moreapps"))
                    file = new File(folder, "catalogue.json");
                else if (path.startsWith("/icons/"))
                    file = new File(new File(folder, "icons"), new File(path).getName());
                if (file == null || !file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    byte[] body = Files.readAllBytes(file.toPath());
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
                exchange.close();
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** Serves the catalogue and icons kept in folder. */
    public static MoreAppsServer start(File folder) throws IOException {
        return new MoreAppsServer(folder);
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }
}
