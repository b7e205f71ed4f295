package app.editor.frames;

/** Listener of PaletteAdapter; PhotoEditPortraitActivity implements it and PaletteHolder casts back. */
public interface PaletteHost {
}
