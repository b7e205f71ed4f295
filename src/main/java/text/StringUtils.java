package text;

/**
 * String checks.
 */
public final class StringUtils {

    /** True when text holds at least one character. */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
