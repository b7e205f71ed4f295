package androidx.core.app;

import java.util.ArrayList;

/**
 * Small shared steps: one step of a 31-based hash, and adding four entries to a list.
 */
public final class c_2 {

    /** Adds a, b, c and d to list, in that order. */
    public static void A(ArrayList list, String a, String b, String c, String d) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }

    /** The accumulated hash plus text's hash, times multiplier. */
    public static int c(String text, int hash, int multiplier) {
        return (hash + (text != null ? text.hashCode() : 0)) * multiplier;
    }
}
