package app.editor.frames;

/**
 * One colour swatch of ColorSwatchAdapter: a packed ARGB int, as returned by Color.parseColor.
 */
public final class ColorItem2 {
    public int color;
}
