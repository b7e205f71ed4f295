package pool;

/**
 * Owner of a pool of slots that is released as a whole.
 */
public interface PoolOwner {
}
