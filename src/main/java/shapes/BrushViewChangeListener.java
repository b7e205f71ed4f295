package shapes;

/** Told when the brush view has added a stroke. */
public interface BrushViewChangeListener {
    void onViewAdd(BrushView brushView);
}
