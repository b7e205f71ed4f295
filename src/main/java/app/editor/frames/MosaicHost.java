package app.editor.frames;

/** The mosaic dialog that the mosaic style list reports to. */
public interface MosaicHost {
}
