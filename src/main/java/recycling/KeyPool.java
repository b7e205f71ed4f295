package recycling;

import java.util.ArrayDeque;
import java.util.Queue;

import pool.PoolKey;
import pool.SizeConfigKey;

/**
 * Spare pool keys for reuse, at most 20. Kind 0 makes width/height/config keys.
 */
public final class KeyPool {
    public final int kind;
    public final Queue<PoolKey> queue = new ArrayDeque<>();

    public KeyPool(int kind) {
        this.kind = kind;
    }

    public Object create() {
        return new SizeConfigKey(this);
    }

    public void offer(PoolKey key) {
        if (queue.size() < 20) {
            queue.offer(key);
        }
    }
}
