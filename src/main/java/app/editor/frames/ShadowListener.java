package app.editor.frames;

/** Callback of ShadowStyleAdapter; the text editor dialog (ColorPickerFragment) implements it. */
public interface ShadowListener {
}
