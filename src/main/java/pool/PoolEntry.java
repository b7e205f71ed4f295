package pool;

/**
 * A reusable holder of a piece of data and where it came from.
 */
public final class PoolEntry {
    public Object data;
    public Object source;
}
