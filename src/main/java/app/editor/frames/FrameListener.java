package app.editor.frames;

/** State type that FrameAdapter holds; GraphicsHelper implements it and FrameViewHolder2 casts back. */
public interface FrameListener {
}
