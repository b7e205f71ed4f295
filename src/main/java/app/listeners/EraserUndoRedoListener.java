package app.listeners;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;
import shapes.UndoRedoListener;

/**
 * Keeps the eraser screen's undo and redo buttons (eraseButton and brushButton) enabled only
 * while there is something to undo or redo.
 */
public final class EraserUndoRedoListener implements UndoRedoListener {
    private final LabPixzEraserBgActivity activity;

    public EraserUndoRedoListener(LabPixzEraserBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHistoryChanged(int undoCount, int redoCount) {
        activity.runOnUiThread(() -> {
            activity.eraseButton.setEnabled(undoCount > 0);
            activity.brushButton.setEnabled(redoCount > 0);
        });
    }
}
