package app.editor.frames;

/** Host of ActionAdapter; HomeActivity implements it and ActionClickListener casts back. */
public interface ImageEditorHost {
}
