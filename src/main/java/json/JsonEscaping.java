package json;

/**
 * How each ASCII character is written inside a JSON string: null where it stays as it is,
 * otherwise its escape (control characters, quote and backslash).
 */
public final class JsonEscaping {
    public static final String[] replacementChars = new String[128];

    static {
        for (int c = 0; c < 32; c++) {
            replacementChars[c] = String.format("\\u%04x", c);
        }
        replacementChars['"'] = "\\\"";
        replacementChars['\\'] = "\\\\";
        replacementChars['\t'] = "\\t";
        replacementChars['\b'] = "\\b";
        replacementChars['\n'] = "\\n";
        replacementChars['\r'] = "\\r";
        replacementChars['\f'] = "\\f";
    }
}
