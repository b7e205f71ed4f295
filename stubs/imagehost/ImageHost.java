package imagehost;

/*
 * Stand-in for the remote image host the screens load item pictures from (i.postimg.cc and
 * images.example, which can't be had here). It runs on this machine, on 127.0.0.1 at a port the
 * system picks, started on first use by imagehost.https.Handler, which sends it every https URL as
 * /<host><path>. It answers each picture stored under stubs/imagehost/<host>/ (plain placeholder
 * pictures, one solid shape each) and 404 for any other path or host.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ImageHost {
    private static final File ROOT = new File(System.getProperty("user.dir"), "stubs/imagehost");
    private static int port;

    /** The port of the running stand-in; the first call starts it. */
    public static synchronized int port() throws IOException {
        if (port == 0) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ImageHost::handle);
            server.start();
            port = server.getAddress().getPort();
        }
        return port;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        File file = new File(ROOT, path);
        boolean known = (path.startsWith("/i.postimg.cc/") || path.startsWith("/images.example/"))
                && !path.contains("..") && file.isFile();
        byte[] body = known ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", known ? "image/png" : "text/plain");
        exchange.sendResponseHeaders(known ? 200 : 404, known ? body.length : -1);
        if (known) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
