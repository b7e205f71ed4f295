/*
 * Applies a colour filter from one of four seek bars chosen by kind: 0 is contrast, 1 saturation
 * and 2 brightness on touchImageView, and any other kind is hue on gallery_image. Progress 100 is
 * the neutral point. Each setColorFilter call replaces the view's previous filter, so touching a
 * bar of kind 0, 1 or 2 resets two other bars to 100 and their positions match the single filter
 * in effect.
 */
package app.listeners;

import android.widget.SeekBar;

import com.caldano.pixzlab.allfunctions.manageActivities.ProfileActivity;

import filters.ColorFilterUtils;

public final class ProfileSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final ProfileActivity activity;

    public ProfileSeekBarListener(ProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int brightnessValue;
        int contrastValue;
        int level;

        int kind = this.kind;
        ProfileActivity profileActivity = this.activity;

        switch (kind) {
            case 0: {
                // Progress is shifted so that 100 gives 0; for example progress 40 gives
                // contrastFilter(-60) and 180 gives 80.
                if (progress == 100) {
                    contrastValue = 0;
                } else {
                    contrastValue = progress - 100;
                }

                profileActivity.touchImageView.setColorFilter(ColorFilterUtils.contrastFilter(contrastValue));
                return;
            }

            case 1: {
                if (progress == 100) {
                    level = 0;
                } else {
                    level = progress - 100;
                }

                profileActivity.touchImageView.setColorFilter(ColorFilterUtils.saturationFilter(level));
                return;
            }

            case 2: {
                if (progress == 100) {
                    brightnessValue = 0;
                } else {
                    brightnessValue = progress - 100;
                }

                profileActivity.touchImageView.setColorFilter(ColorFilterUtils.brightnessFilter(brightnessValue));
                return;
            }

            // Any kind above 2 drives the hue filter on gallery_image instead of touchImageView,
            // so the other bars' filters do not replace it.
            default: {
                if (progress == 100) {
                    level = 0;
                } else {
                    level = progress - 100;
                }

                profileActivity.gallery_image.setColorFilter(ColorFilterUtils.hueFilter(level));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
        ProfileActivity profileActivity = this.activity;
        switch (kind){
            case 0:{
                SeekBar thirdSeekBar = profileActivity.thirdSeekBar;
                thirdSeekBar.setProgress(100);
                SeekBar secondSeekBar = profileActivity.secondSeekBar;
                secondSeekBar.setProgress(100);
                return;
            }
            case 1:{
                SeekBar firstSeekBar = profileActivity.firstSeekBar;
                firstSeekBar.setProgress(100);
                SeekBar thirdSeekBar = profileActivity.thirdSeekBar;
                thirdSeekBar.setProgress(100);
                return;
            }
            case 2:{
                SeekBar firstSeekBar = profileActivity.firstSeekBar;
                firstSeekBar.setProgress(100);
                SeekBar secondSeekBar = profileActivity.secondSeekBar;
                secondSeekBar.setProgress(100);
            }
        }
    }
    
    /**
     * Nothing happens on release because onProgressChanged has already applied the current filter.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
