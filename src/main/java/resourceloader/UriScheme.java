package resourceloader;

import java.util.Locale;

/**
 * The scheme of an image URI. HTTP and HTTPS come first: callers test their ordinals.
 */
public enum UriScheme {
    HTTP("http"),
    HTTPS("https"),
    FILE("file"),
    CONTENT("content"),
    ASSETS("assets"),
    DRAWABLE("drawable"),
    UNKNOWN("");

    private final String prefix;

    UriScheme(String scheme) {
        this.prefix = scheme + "://";
    }

    public static UriScheme fromPath(String uri) {
        if (uri != null) {
            String lower = uri.toLowerCase(Locale.US);
            for (UriScheme scheme : values()) {
                if (scheme != UNKNOWN && lower.startsWith(scheme.prefix)) {
                    return scheme;
                }
            }
        }
        return UNKNOWN;
    }

    public String wrap(String path) {
        return prefix + path;
    }

    /** The uri without this scheme's prefix. */
    public String crop(String uri) {
        return uri.substring(prefix.length());
    }
}
