package resourceloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the stream of an image URI; extra is the request's DisplayOptions.extraForDownloader.
 */
public interface StreamOpener {

    InputStream openStream(Object extra, String uri) throws IOException;
}
