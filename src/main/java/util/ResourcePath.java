package util;

import resourceloader.UriScheme;

/**
 * Texture path with its source scheme: 2 is a file in the assets, 3 a drawable resource id.
 */
public final class ResourcePath {

    public static String build(int scheme, String path) {
        return (scheme == 2 ? UriScheme.ASSETS : UriScheme.DRAWABLE).wrap(path);
    }
}
