package descriptor;

/**
 * Describes one encoded field: its tag number and integer encoding.
 */
public final class Descriptor {

    public final int tag;
    public final DescriptorMode mode;

    public Descriptor(int tag, DescriptorMode mode) {
        this.tag = tag;
        this.mode = mode;
    }
}
