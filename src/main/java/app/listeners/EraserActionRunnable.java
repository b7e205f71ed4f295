package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;

import shapes.EraserView;

/**
 * Actions of the manual eraser screen. Mode 1 (posted after onCreate) loads the handed-in image
 * (cachedBackground) into the eraser and turns the tool buttons on; modes 0 (erase) and 2 (brush,
 * painting the original back) switch the eraser's tool, run from a worker thread and applied on
 * the UI thread.
 */
public final class EraserActionRunnable implements Runnable {
    public final LabPixzEraserBgActivity activity;
    public final int mode;

    public EraserActionRunnable(LabPixzEraserBgActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        final LabPixzEraserBgActivity activity = this.activity;
        switch (mode) {
            case 1: {
                Bitmap input = LabPixzEraserBgActivity.cachedBackground;
                if (input == null) {
                    return;
                }
                activity.originalBitmap = input;
                LabPixzEraserBgActivity.maskWidth = input.getWidth();
                LabPixzEraserBgActivity.maskHeight = input.getHeight();
                new EraserMaskLoadTask(activity).execute(new String[0]);
                activity.eraseButton.setEnabled(true);
                activity.brushButton.setEnabled(true);
                activity.isReady = true;
                return;
            }
            default:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EraserView editor = activity.editorView;
                        boolean erase = mode == 0;
                        editor.setMODE(erase ? editor.modeErase : editor.modeRestore);
                        activity.eraseButton.setSelected(erase);
                        activity.brushButton.setSelected(!erase);
                        activity.sizePanel.setVisibility(View.VISIBLE);
                    }
                });
        }
    }
}
