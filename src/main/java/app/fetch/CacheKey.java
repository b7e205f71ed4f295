package app.fetch;

/**
 * Kind of a file in the animation network cache, by its file extension.
 */
public enum CacheKey {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    CacheKey(String extension) {
        this.extension = extension;
    }
}
