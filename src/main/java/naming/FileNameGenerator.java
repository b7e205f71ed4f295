package naming;

/**
 * Names the disk-cache file of an image URI. Kind 8 names it by the URI's hash code.
 */
public final class FileNameGenerator {
    public final int kind;

    public FileNameGenerator(int kind) {
        this.kind = kind;
    }

    public String generate(String uri) {
        return String.valueOf(uri.hashCode());
    }
}
