package app.stickers;

import app.editor.OverlayTool;

/** A sticker kind that keeps its size: the scale handle only rotates it. */
public abstract class NonScalableSticker extends OverlayTool {
}
