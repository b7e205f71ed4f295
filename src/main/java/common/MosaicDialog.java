package common;

import java.io.File;
import java.util.Comparator;

/**
 * Order of the saved works: kind 1 puts the most recently changed file first.
 */
public final class MosaicDialog implements Comparator<File> {
    public final Object owner;
    public final int kind;

    public MosaicDialog(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
