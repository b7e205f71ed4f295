package app.factory;

/**
 * Creates a new message digest holder for the pool of safe-key digests.
 */
public interface ResultHandler {

    Object createDigest();
}
