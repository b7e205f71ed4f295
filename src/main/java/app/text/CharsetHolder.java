package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of the text fields in broadcast application tables (ASCII).
 */
public final class CharsetHolder {
    public static final Charset defaultCharset = StandardCharsets.US_ASCII;
}
