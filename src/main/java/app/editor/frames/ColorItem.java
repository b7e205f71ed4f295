/*
 * Holds one swatch's colour int, which is drawn by ColorAdapter and applied when tapped.
 */
package app.editor.frames;

public final class ColorItem {
    public int colorValue;
}
