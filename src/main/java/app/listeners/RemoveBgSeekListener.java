/*
 * Seek-bar listener for the background-removal screen, with mode choosing which control it serves.
 * Mode 0 blurs tempBitmap through RenderScript, using the stroke bar's progress as the radius, and
 * shows the result in the gallery image. Mode 1 reprocesses the picked bitmap at the new value, or
 * at 0 swaps bitmaps directly. Modes 2 and 3 reset the glow or shadow bar to a neutral 100 and
 * apply a brightness or contrast filter offset from 100.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;
import filters.ColorFilterUtils;

public final class RemoveBgSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final RemoveBgActivity activity;

    public RemoveBgSeekListener(RemoveBgActivity removeBgActivity, int i) {
        this.mode = i;
        this.activity = removeBgActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        int currentMode = this.mode;
        int offset = 0;
        RemoveBgActivity removeBgActivity = this.activity;
        switch (currentMode) {
            case 0:
                // The radius comes from the stroke bar itself, not from value.
                float progress = (float) removeBgActivity.strokeSeekBar.getProgress();
                ImageView imageView = removeBgActivity.galleryImage;
                Bitmap bitmap = RemoveBgActivity.tempBitmap;
                // the blur radius must lie in (0, 25]
                if (progress <= 0.0f) {
                    // Example: progress 0 becomes 0.1 and 40 becomes 25, keeping setRadius within
                    // the range ScriptIntrinsicBlur accepts.
                    progress = 0.1f;
                } else if (progress > 25.0f) {
                    progress = 25.0f;
                }
                Bitmap result = null;
                if (bitmap == null) {
                    // Without a source bitmap the screen closes, and result stays null, which
                    // clears the gallery image.
                    Toast.makeText(removeBgActivity, com.caldano.pixzlab.R.string.please_try_again, 0).show();
                    removeBgActivity.finish();
                } else {
                    // The output matches the input's size. U8_4 is the four-bytes-per-pixel
                    // element that ARGB_8888 allocations use.
                    Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    RenderScript renderScript = RenderScript.create(removeBgActivity);
                    Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
                    Allocation output = Allocation.createFromBitmap(renderScript, createBitmap);
                    ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    blur.setInput(input);
                    blur.setRadius(progress);
                    blur.forEach(output);
                    output.copyTo(createBitmap);
                    // A RenderScript context is created and destroyed on every progress change, so
                    // each drag step pays that setup cost.
                    renderScript.destroy();
                    result = createBitmap;
                }
                imageView.setImageBitmap(result);
                return;
            case 1:
                if (value == 0) {
                    // At 0 no processing runs. The old savedBitmap becomes sourceBitmap, and the
                    // picked bitmap becomes both savedBitmap and the preview.
                    RemoveBgActivity.sourceBitmap = RemoveBgActivity.savedBitmap;
                    Bitmap picked = removeBgActivity.pickedBitmap;
                    RemoveBgActivity.savedBitmap = picked;
                    removeBgActivity.previewImage.setImageBitmap(picked);
                    return;
                }
                removeBgActivity.processImageAsync(removeBgActivity.pickedBitmap, value);
                return;
            case 2:
                // setProgress calls that bar's own listener whenever its value actually changes.
                removeBgActivity.glowSeekBar.setProgress(100);
                if (value != 100) {
                    // The offset is the distance from 100: 130 gives +30, 60 gives -40, and 100
                    // gives 0.
                    offset = value - 100;
                }
                removeBgActivity.galleryImage.setColorFilter(ColorFilterUtils.brightnessFilter(offset));
                return;
            default:
                removeBgActivity.shadowSeekBar.setProgress(100);
                if (value != 100) {
                    offset = value - 100;
                }
                removeBgActivity.galleryImage.setColorFilter(ColorFilterUtils.contrastFilter(offset));
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
