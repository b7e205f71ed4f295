package engine;

/**
 * The disk-cache strategies by mode: 1 caches no data, 2 caches all data not read from a cache,
 * any other mode caches remote data only.
 */
public final class CacheStrategies extends CacheStrategy {
    public final int mode;

    public CacheStrategies(int mode) {
        this.mode = mode;
    }
}
