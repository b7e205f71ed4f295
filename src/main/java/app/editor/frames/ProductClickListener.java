package app.editor.frames;

/** Listener of ProductPreviewAdapter; app.listeners.ActivityHolder implements it. */
public interface ProductClickListener {
}
