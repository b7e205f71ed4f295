/*
 * Sends seek bar changes to the activity's EraserView, with kind choosing which setting changes.
 * Kinds 0 to 3 act while the bar is dragged, setting offset or radius. Any other kind acts only on
 * release, setting the threshold and possibly starting a ThresholdEraseTask. Every path does
 * nothing while editorView is still null.
 */
package app.listeners;

import android.widget.SeekBar;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;

import shapes.EraserView;
import shapes.ThresholdEraseTask;

public final class EraserSeekListener implements SeekBar.OnSeekBarChangeListener {
    final int kind;
    private final LabPixzEraserBgActivity activity;

    public EraserSeekListener(LabPixzEraserBgActivity labPixzEraserBgActivity, int i) {
        this.kind = i;
        this.activity = labPixzEraserBgActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        LabPixzEraserBgActivity labPixzEraserBgActivity = this.activity;
        // Kinds 0, 1 and 2 all apply the same offset of progress minus 150, so progress 150 gives
        // 0 and progress 100 gives -50. This is the inverse of EraserMaskLoadTask setting the
        // progress to offset plus 150.
        switch (this.kind) {
            case 0: {
                EraserView editorView = labPixzEraserBgActivity.editorView;
                if (editorView != null) {
                    editorView.setOffset(i - 150);
                    labPixzEraserBgActivity.editorView.invalidate();
                    break;
                }
                break;
            }
            case 1: {
                EraserView editorView = labPixzEraserBgActivity.editorView;
                if (editorView != null) {
                    editorView.setOffset(i - 150);
                    labPixzEraserBgActivity.editorView.invalidate();
                    break;
                }
                break;
            }
            case 2: {
                EraserView editorView = labPixzEraserBgActivity.editorView;
                if (editorView != null) {
                    editorView.setOffset(i - 150);
                    labPixzEraserBgActivity.editorView.invalidate();
                    break;
                }
                break;
            }
            case 3: {
                EraserView editorView = labPixzEraserBgActivity.editorView;
                if (editorView != null) {
                    // The radius is progress plus 2, so progress 0 still gives a radius of 2.
                    editorView.setRadius(i + 2);
                    labPixzEraserBgActivity.editorView.invalidate();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Kinds 0 to 3 already applied their value during the drag, so releasing the bar does
        // nothing for them.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            default:
                LabPixzEraserBgActivity labPixzEraserBgActivity = this.activity;
                EraserView editorView = labPixzEraserBgActivity.editorView;
                if (editorView != null) {
                    // The threshold is progress plus 10, so progress 20 gives 30.
                    editorView.setThreshold(seekBar.getProgress() + 10);
                    EraserView currentView = labPixzEraserBgActivity.editorView;
                    // The erase reruns only once a seed point exists. isProcessing is set before
                    // execute, so a second release while the flag is still true starts no new
                    // task.
                    if (currentView.seedPoint != null && !currentView.isProcessing) {
                        currentView.isProcessing = true;
                        new ThresholdEraseTask(currentView, EraserView.sourceBitmap, 0).execute(new Void[0]);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
