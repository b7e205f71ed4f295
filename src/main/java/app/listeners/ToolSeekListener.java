/*
 * Applies seek bar movements to one editor setting chosen by the tool index given at construction:
 * brush opacity for 0, brush size for 1, and the selected sticker's opacity for any other value.
 * fromUser is not checked, so programmatic changes apply too; touch start and stop do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;

import shapes.BrushController;
import shapes.BrushView;
import app.editor.OverlayTool;

public final class ToolSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int tool;
    public final LabPixzActivity activity;

    public ToolSeekListener(LabPixzActivity activity, int tool) {
        this.tool = tool;
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.tool) {
            case 0: {
                BrushView drawingView = this.activity.brushController.brushDrawingView;
                // Example: progress 50 gives 127.5, truncated to 127; the null check skips the
                // change while no brush view exists.
                if (drawingView != null) {
                    // Progress is a percentage, the paint takes an alpha value
                    drawingView.setPaintOpacity((int) (progress / 100.0 * 255.0));
                }
                return;
            }
            case 1: {
                BrushController brushController = this.activity.brushController;
                // Adds 10 so progress 0 still gives a 10-unit brush; progress 40 gives 50.
                float brushSize = progress + 10;
                BrushView drawingView = brushController.brushDrawingView;
                if (drawingView != null) {
                    drawingView.setBrushSize(brushSize);
                }
                return;
            }
            default: {
                OverlayTool currentSticker = this.activity.photoEditor.getCurrentSticker();
                if (currentSticker != null) {
                    // Progress goes through unchanged, unlike the alpha scaling for the brush, and
                    // nothing happens when no sticker is selected.
                    currentSticker.setOpacity(progress);
                }
                return;
            }
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
