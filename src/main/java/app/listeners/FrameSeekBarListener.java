/*
 * Maps four FrameActivity sliders to colour filters, with the mode naming the slider: 0
 * brightness, 1 contrast and 2 saturation on previewView, and any other mode hue on galleryImage.
 * Progress is centred on 100, so the middle of the slider means no change. Starting a drag on one
 * of the first three sliders resets two of the activity's other bars to 100.
 */
package app.listeners;

import android.widget.SeekBar;

import filters.ColorFilterUtils;
import com.caldano.pixzlab.allfunctions.manageActivities.FrameActivity;

public final class FrameSeekBarListener implements SeekBar.OnSeekBarChangeListener
{

    public final int mode;
    public final FrameActivity activity;


    public FrameSeekBarListener(FrameActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        int mode = this.mode;
        FrameActivity activity = this.activity;
        int progressValue = 0;
        switch (mode) {
            case 0:
                // Progress becomes an offset from 100: 150 gives 50, 30 gives -70, and 100 gives
                // 0.
                if (progress != 100) {
                    progressValue = progress - 100;
                }
                // setColorFilter replaces any filter already on the view, so previewView shows
                // only the most recent of the first three adjustments.
                activity.previewView.setColorFilter(ColorFilterUtils.brightnessFilter(progressValue));
                break;
            case 1:
                if (progress != 100) {
                    progressValue = progress - 100;
                }
                activity.previewView.setColorFilter(ColorFilterUtils.contrastFilter(progressValue));
                break;
            case 2:
                if (progress != 100) {
                    progressValue = progress - 100;
                }
                activity.previewView.setColorFilter(ColorFilterUtils.saturationFilter(progressValue));
                break;
            default:
                if (progress != 100) {
                    progressValue = progress - 100;
                }
                activity.galleryImage.setColorFilter(ColorFilterUtils.hueFilter(progressValue));
                break;
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        int mode = this.mode;
        FrameActivity activity = this.activity;
        switch (mode) {
            // Mode 0 resets opacityBar and rotationBar, mode 1 resets scaleBar and opacityBar, and
            // mode 2 resets scaleBar and rotationBar; the hue slider resets nothing. Setting a
            // bar's progress can fire that bar's own onProgressChanged.
            case 0:
                activity.opacityBar.setProgress(100);
                activity.rotationBar.setProgress(100);
                return;
            case 1:
                activity.scaleBar.setProgress(100);
                activity.opacityBar.setProgress(100);
                return;
            case 2:
                activity.scaleBar.setProgress(100);
                activity.rotationBar.setProgress(100);
                return;
            default:
        }
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }



}
