package engine;

/**
 * Which fetched data goes to the disk cache; CacheStrategies holds the modes.
 */
public abstract class CacheStrategy {
}
