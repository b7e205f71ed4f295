package shapes;

/** Told how many eraser steps can be undone and redone after each change. */
public interface UndoRedoListener {
    void onHistoryChanged(int undoCount, int redoCount);
}
