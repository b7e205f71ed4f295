package app.editor.frames;

/** Listener type of ColorAdapter; the text editor dialog (ColorPickerFragment) is the one that implements it. */
public interface ColorPickerCallback {
}
