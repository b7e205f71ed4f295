/*
 * Shared listener for the neon screen's seek bars, where mode picks the effect applied on every
 * progress change. Mode 0 sets the alpha of the picked image and the shared preview, and mode 1
 * applies a hue filter to both. Any other mode blurs the scaled bitmap with RenderScript into a
 * new bitmap for the result view. Touch start and stop do nothing, so each step of a drag renders
 * at once.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzNeonActivity;
import filters.ColorFilterUtils;

// Neon SeekBar listener
public final class NeonSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final LabPixzNeonActivity activity;

    public NeonSeekBarListener(LabPixzNeonActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0: {
                // Alpha is applied only when both views exist; otherwise the change is ignored.
                if (activity.pickedImageView == null || LabPixzNeonActivity.previewView == null) {
                    return;
                }
                // Progress maps to alpha in hundredths, so 40 gives 0.4.
                float fProgress = progress * 0.01f;
                activity.pickedImageView.setAlpha(fProgress);
                LabPixzNeonActivity.previewView.setAlpha(fProgress);
                break;
            }
            case 1: {
                // Progress is shifted down by 100, so 40 gives -60 and 100 gives 0; the same
                // filter goes to both views.
                int progress0 = progress != 100 ? -100 + progress : 0;
                LabPixzNeonActivity.previewView.setColorFilter(ColorFilterUtils.hueFilter(progress0));
                activity.pickedImageView.setColorFilter(ColorFilterUtils.hueFilter(progress0));
                break;
            }
            default: {
                // The radius comes from opacitySeekBar's current progress.
                float radius = this.activity.opacitySeekBar.getProgress();
                ImageView imageView = activity.resultImageView;
                Bitmap bitmap = activity.scaledBitmap;
                // Blur radius must lie in (0, 25]
                if (radius <= 0.0f) {
                    // Clamped into range, so 0 becomes 0.1 and 40 becomes 25.
                    radius = 0.1f;
                } else if (radius > 25.0f) {
                    radius = 25.0f;
                }
                // A fresh output bitmap the size of scaledBitmap is made each time, so the source
                // pixels are not written.
                Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

                // A RenderScript context is created and destroyed on every change, so nothing is
                // held between calls.
                RenderScript rs = RenderScript.create(this.activity);

                Allocation input = Allocation.createFromBitmap(rs, bitmap);
                Allocation allocation = Allocation.createFromBitmap(rs, output);

                // U8_4 matches four 8-bit channels, the ARGB_8888 layout of the output.
                ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                script.setInput(input);
                script.setRadius(radius);
                script.forEach(allocation);

                // The blurred data must be copied back before the context is destroyed.
                allocation.copyTo(output);

                rs.destroy();
                imageView.setImageBitmap(output);
                break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
