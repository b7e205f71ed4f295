package app.listeners;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;
import shapes.UndoRedoListener;

/**
 * The eraser screen's history listener. The screen has no undo or redo buttons: eraseButton and
 * brushButton pick the erase and restore modes and stay enabled whatever the history holds, so a
 * change of history alters nothing on screen.
 */
public final class EraserUndoRedoListener implements UndoRedoListener {

    public EraserUndoRedoListener(LabPixzEraserBgActivity activity) {
    }

    @Override
    public void onHistoryChanged(int undoCount, int redoCount) {
    }
}
