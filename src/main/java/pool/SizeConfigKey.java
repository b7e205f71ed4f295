/*
 * Keys pooled bitmaps by width, height and config, so bitmaps of the same shape and config match;
 * the fields stay mutable, and release hands the key back to its KeyPool.
 */
package pool;

import android.graphics.Bitmap;

import recycling.KeyPool;

/**
 * Pool key of bitmaps by width, height and config.
 */
public final class SizeConfigKey implements PoolKey {
    public final KeyPool pool;
    public int width;
    public int height;
    public Bitmap.Config config;

    public SizeConfigKey(KeyPool pool) {
        this.pool = pool;
    }

    @Override
    public void release() {
        pool.offer(this);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SizeConfigKey)) {
            return false;
        }
        SizeConfigKey key = (SizeConfigKey) other;
        return width == key.width && height == key.height && config == key.config;
    }

    @Override
    public int hashCode() {
        // For 100x200 this gives (100*31+200)*31 = 102300 plus the config's hash; a null config
        // adds 0.
        return (width * 31 + height) * 31 + (config != null ? config.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "[" + width + "x" + height + "], " + config;
    }
}
