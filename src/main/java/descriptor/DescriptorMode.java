package descriptor;

/**
 * How a described integer field is encoded.
 */
public enum DescriptorMode {
    DEFAULT
}
