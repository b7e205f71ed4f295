package app.image;

import android.view.View;

import com.caldano.pixzlab.allfunctions.gladepixzEditor.MosaicView;

import java.util.Stack;

import shapes.MosaicStroke;

// Redo the last undone mosaic stroke in the MosaicView
public final class RedoClickListener implements View.OnClickListener {
    public final MosaicDialogFragment dialog;

    public RedoClickListener(MosaicDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MosaicView mosaicView = dialog.mosaicView;
        Stack<MosaicStroke> redoStack = mosaicView.redoStack;
        // Move stroke from redo stack back to the drawn strokes and the undo stack
        if (!redoStack.empty()) {
            // Reached only with a nonempty stack, so an empty redo stack changes nothing.
            MosaicStroke stroke = redoStack.pop();
            // Appended to the end of strokes, so a redone stroke is drawn last, on top.
            mosaicView.strokes.push(stroke);
            mosaicView.undoStack.push(stroke);
            mosaicView.invalidate(); // Redraw updated state
        }
        redoStack.empty();
    }
}
