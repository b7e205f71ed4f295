package app.editor.frames;

/** Listener of the font list (ColorAdapter2); the text editor dialog (ColorPickerFragment) implements it. */
public interface CropDialog {
}
