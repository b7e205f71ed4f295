package imagehost.https;

/*
 * Stand-in routing for https URLs, selected by -Djava.protocol.handler.pkgs=imagehost (surefire's
 * argLine). No outside host is reachable here, so every https URL goes to the image host stand-in
 * on this machine as http://127.0.0.1:<port>/<host><path>: it answers i.postimg.cc and
 * images.example pictures and 404 for any other host.
 */

import imagehost.ImageHost;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public final class Handler extends URLStreamHandler {
    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        return new URL("http", "127.0.0.1", ImageHost.port(), "/" + url.getHost() + url.getFile()).openConnection();
    }
}
