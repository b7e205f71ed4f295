package app.loader;

/**
 * Model class of the loaders that read remote image bytes as a stream; the registry looks loaders
 * up by it.
 */
public final class ByteSource {
}
