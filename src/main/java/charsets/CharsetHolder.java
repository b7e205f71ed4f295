package charsets;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charsets of a picture frame's fields: the MIME type is ASCII, the description UTF-8.
 */
public final class CharsetHolder {
    public static final Charset first = StandardCharsets.US_ASCII;
    public static final Charset second = StandardCharsets.UTF_8;
}
