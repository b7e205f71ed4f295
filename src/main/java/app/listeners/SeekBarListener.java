/*
 * Drives the drip editor from a seek bar by hue-tinting the result image or reprocessing the
 * preview from the activity's current bitmap. Only progress changes act; touch start and stop do
 * nothing.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import filters.ColorFilterUtils;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDripActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;// 0 adjusts the colour filter, any other value reprocesses the image
    public final LabPixzDripActivity activity;

    public SeekBarListener(LabPixzDripActivity labPixzDripActivity, int mode) {
        this.mode = mode;
        this.activity = labPixzDripActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LabPixzDripActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // Progress is shifted down by 100, so 100 is the neutral point: 40 gives -60 and
                // 150 gives 50. Progress 100 maps to 0 on either side of the test.
                int value = progress != 100 ? progress - 100 : 0;
                activity.resultImage.setColorFilter(ColorFilterUtils.hueFilter(value));
                return;
            }
            default:
                // Progress 0 restores the unprocessed bitmap and also makes it the static
                // sourceBitmap. Other values always start from currentBitmap, so successive moves
                // do not compound.
                if (progress == 0) {
                    Bitmap bitmap = activity.currentBitmap;
                    LabPixzDripActivity.sourceBitmap = bitmap;
                    activity.previewImage.setImageBitmap(bitmap);
                    return;
                } else {
                    activity.processImage(activity.currentBitmap, progress);
                    return;
                }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
