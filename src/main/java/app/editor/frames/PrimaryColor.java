package app.editor.frames;

/**
 * Holds one packed ARGB int, as returned by Color.parseColor.
 */
public final class PrimaryColor {
    public int color;
}
