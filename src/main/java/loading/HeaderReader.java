package loading;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Reads one value from an image header with the given parser.
 */
public interface HeaderReader {

    int parseImageHeader(ImageHeaderParser parser) throws IOException;
}
