package app.editor.frames;

/** Effect-list listener of TextItemAdapter; LabPixzOverlayActivity implements it and ToolClickListener casts back. */
public interface EffectItemListener {
}
