/*
 * Feeds one of three seek bars into the motion screen, chosen by mode. Each change echoes the raw
 * progress in a label and then calls updateMotion with zero offsets.
 */
package app.listeners;

import android.widget.SeekBar;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzMotionActivity;

public final class MotionSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final LabPixzMotionActivity activity;

    public MotionSeekListener(LabPixzMotionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public final void onStopTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int currentMode = mode;
        LabPixzMotionActivity activity = this.activity;
        switch (currentMode) {
            case 0:
                activity.angleText.setText(progress + "");
                // Progress is taken as degrees and stored as radians, so 90 becomes about 1.571.
                activity.angleRadians = Math.toRadians(progress);
                activity.updateMotion(0.0f, 0.0f);
                break;
            case 1:
                int level = progress;
                activity.motionLevel = level;
                // Negative values are floored at zero in both the level case and the alpha case.
                if (level < 0) {
                    activity.motionLevel = 0;
                }
                activity.levelText.setText(progress + "");
                activity.updateMotion(0.0f, 0.0f);
                break;
            default:
                // percent to 0..255 alpha
                int alpha = (progress * 255) / 100;
                activity.motionAlpha = alpha;
                if (alpha < 0) {
                    activity.motionAlpha = 0;
                }
                activity.alphaText.setText(progress + "");
                activity.updateMotion(0.0f, 0.0f);
                break;
        }
    }
}
