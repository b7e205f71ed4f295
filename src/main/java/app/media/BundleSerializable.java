package app.media;

/**
 * A value that a BundleCreator rebuilds from a Bundle.
 */
public interface BundleSerializable {
}
