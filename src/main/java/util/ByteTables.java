package util;

/**
 * Lower-case hex digits, for writing digests as text.
 */
public final class ByteTables {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
