package app.image;

import android.view.View;

import com.caldano.pixzlab.allfunctions.gladepixzEditor.MosaicView;

import java.util.Stack;

import shapes.MosaicStroke;

// Undo the last mosaic stroke in the MosaicView
public final class UndoClickListener implements View.OnClickListener {
    public final MosaicDialogFragment dialog;

    public UndoClickListener(MosaicDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MosaicView mosaicView = dialog.mosaicView;
        Stack<MosaicStroke> undoStack = mosaicView.undoStack;
        // Move last stroke from undo stack to redo stack
        if (!undoStack.empty()) {
            // Reached only with a nonempty stack; an empty one leaves the view unchanged.
            MosaicStroke stroke = undoStack.pop();
            mosaicView.redoStack.push(stroke);
            // remove drops the first stroke equal to the popped one, wherever it sits in strokes.
            mosaicView.strokes.remove(stroke);
            mosaicView.invalidate(); // Redraw the canvas
        }
        undoStack.empty();
    }
}
