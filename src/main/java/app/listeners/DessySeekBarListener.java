/*
 * One listener class serves several Dessy seek bars, chosen by mode. While the user drags,
 * onProgressChanged only stores the value in the matching activity field. When the finger lifts,
 * onStopTrackingTouch reruns DessyActivity.applyFilterAsync with all current settings. Mode 0 is
 * the filter choice, 1 and 2 set intensity, 3 brightness, 4 contrast, and any other value
 * saturation. Deferring the render until release gives one filter run per gesture instead of one
 * per progress step.
 */
package app.listeners;

import android.widget.SeekBar;

import com.caldano.pixzlab.allfunctions.manageActivities.DessyActivity;

// Dessy SeekBar listener
public final class DessySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Selects which activity field this bar drives; it is fixed at construction.
     */
    public final int mode;
    public final DessyActivity activity;

    public DessySeekBarListener(DessyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0: {
                // The raw progress value is used as the filter index.
                activity.currentFilter = progress;
                break;
            }
            case 1: {
                // Intensity is kept at least 1: progress 0 stores 1, while progress 37 stores 37.
                if (progress != 0) {
                    activity.intensity = progress;
                } else {
                    activity.intensity = 1;
                }
                // Copies the progress onto sharpenBar so that bar shows the same value.
                activity.sharpenBar.setProgress(progress);
                break;
            }
            case 2: {
                if (progress != 0) {
                    activity.intensity = progress;
                } else {
                    activity.intensity = 1;
                }
                // Likewise copies the value onto contrastBar.
                activity.contrastBar.setProgress(progress);
                break;
            }
            case 3: {
                activity.brightness = progress;
                break;
            }
            case 4: {
                activity.contrast = progress;
                break;
            }
            // Any mode outside 0 to 4 drives saturation.
            default: {
                activity.saturation = progress;
                break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Every branch makes the same call, so the render itself does not depend on mode; only the
        // field set during the drag differs.
        switch (mode) {
            case 0: {
                // Arguments go in the parameter order of applyFilterAsync: threshold, blur
                // radius, intensity, brightness, contrast, saturation, hue, filter, source bitmap,
                // target view, activity, pixel buffer.
                DessyActivity.applyFilterAsync(
                        activity.threshold,
                        activity.blurRadius,
                        activity.intensity,
                        activity.brightness,
                        activity.contrast,
                        activity.saturation,
                        activity.hue,
                        activity.currentFilter,
                        activity.sourceBitmap,
                        activity.previewView,
                        activity,
                        activity.pixelBuffer
                );
                break;
            }
            case 1: {
                // Renders with the intensity stored during the drag, already raised to 1 if the
                // bar sat at 0.
                DessyActivity.applyFilterAsync(
                        activity.threshold,
                        activity.blurRadius,
                        activity.intensity,
                        activity.brightness,
                        activity.contrast,
                        activity.saturation,
                        activity.hue,
                        activity.currentFilter,
                        activity.sourceBitmap,
                        activity.previewView,
                        activity,
                        activity.pixelBuffer
                );
                break;
            }
            case 2: {
                // Same render for the second intensity bar; both bars write the one intensity
                // field, so whichever moved last decides it.
                DessyActivity.applyFilterAsync(
                        activity.threshold,
                        activity.blurRadius,
                        activity.intensity,
                        activity.brightness,
                        activity.contrast,
                        activity.saturation,
                        activity.hue,
                        activity.currentFilter,
                        activity.sourceBitmap,
                        activity.previewView,
                        activity,
                        activity.pixelBuffer
                );
                break;
            }
            case 3: {
                // Renders with the new brightness; threshold, blur radius and hue come unchanged
                // from the activity.
                DessyActivity.applyFilterAsync(
                        activity.threshold,
                        activity.blurRadius,
                        activity.intensity,
                        activity.brightness,
                        activity.contrast,
                        activity.saturation,
                        activity.hue,
                        activity.currentFilter,
                        activity.sourceBitmap,
                        activity.previewView,
                        activity,
                        activity.pixelBuffer
                );
                break;
            }
            case 4: {
                // Renders with the new contrast value and every other setting as it stands on the
                // activity.
                DessyActivity.applyFilterAsync(
                        activity.threshold,
                        activity.blurRadius,
                        activity.intensity,
                        activity.brightness,
                        activity.contrast,
                        activity.saturation,
                        activity.hue,
                        activity.currentFilter,
                        activity.sourceBitmap,
                        activity.previewView,
                        activity,
                        activity.pixelBuffer
                );
                break;
            }
            default: {
                // Renders with the new saturation, for any mode below 0 or above 4.
                DessyActivity.applyFilterAsync(
                        activity.threshold,
                        activity.blurRadius,
                        activity.intensity,
                        activity.brightness,
                        activity.contrast,
                        activity.saturation,
                        activity.hue,
                        activity.currentFilter,
                        activity.sourceBitmap,
                        activity.previewView,
                        activity,
                        activity.pixelBuffer
                );
                break;
            }
        }
    }
}
