package tint;

/** Colour change of utils.ColorSeekBar. */
public interface ColorTintListener {
    void applyColorTint(int color);
}
