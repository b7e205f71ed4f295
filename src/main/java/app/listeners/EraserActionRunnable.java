package app.listeners;

import android.app.ProgressDialog;
import android.support.v4.media.ActionDispatchRunnable;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;

import shapes.EraserView;
import com.caldano.pixzlab.R;

/**
 * Actions of the manual eraser screen. Mode 1 (posted after onCreate) loads the handed-in image
 * (cachedBackground), builds the eraser and turns the tool buttons on; modes 0 (erase) and 2 (brush,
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
                // The screen is laid out by now: the picture is fitted to the area it gives the eraser.
                activity.maxHeight = activity.rootLayout.getHeight();
                // ActionDispatchRunnable 12 keeps a copy of the image as originalBitmap and pads
                // the shown one off the UI thread; when its dialog closes the eraser view is built,
                // unless loading failed (isLoading).
                ProgressDialog dialog = ProgressDialog.show(activity, "", activity.getResources().getString(R.string.loading), true);
                dialog.setCancelable(false);
                dialog.setOnDismissListener(d -> {
                    if (activity.isLoading) {
                        return;
                    }
                    new EraserMaskLoadTask(activity).execute(new String[0]);
                    activity.eraseButton.setEnabled(true);
                    activity.brushButton.setEnabled(true);
                    activity.isReady = true;
                });
                new Thread(new ActionDispatchRunnable(12, activity, dialog)).start();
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
