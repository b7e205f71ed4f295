package app.text;

/**
 * String building steps shared by many log and URL lines.
 */
public final class StringFormatter {

    /** text followed by value. */
    public static String concat(String text, Object value) {
        return text + value;
    }

    /** A builder holding a, b, c, d and e in order, for the caller to finish. */
    public static StringBuilder concat(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** A builder holding a, b and c in order, for the caller to finish. */
    public static StringBuilder startBuilder(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /** The text form of value ("null" for null). */
    public static String format(Object value) {
        return String.valueOf(value);
    }

    /** The name of an editor view type code for the editor's log lines; 38 is a brush drawing. */
    public static String viewTypeName(int viewType) {
        return viewType == 38 ? "BRUSH_DRAWING" : String.valueOf(viewType);
    }
}
