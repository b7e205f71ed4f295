package media;

import android.util.SparseBooleanArray;

/**
 * The shared default that a flag-set builder starts from: no flags.
 */
public final class Defaults {

    public static final FlagSet DEFAULT = new FlagSet(new SparseBooleanArray());
}
