/*
 * Turns slider changes into brush updates on the blur screen, or into a new stroke width. The mode
 * fixed at construction picks the branch. Modes 0 and default build arrays of FilterParams passes
 * and run them through EffectProcessor.apply. Mode 1 uses GPUImage with a FilterStep, and mode 3
 * uses BitmapHelpers.blur. Each of these reads the activity's blurredBitmap at call time and hands
 * the result to its drawingView's applyBitmapBrush. Mode 2 only changes drawingView.strokeWidth.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.caldano.pixzlab.allfunctions.gladepixzViews.DrawingView;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzBlurActivity;

import app.adjust.SeekListener;
import app.effects.EffectProcessor;
import app.effects.FilterParams;
import filters.FilterStep;
import jp.co.cyberagent.android.gpuimage.GPUImage;

public final class BlurSliderListener implements SeekListener {
      /**
       * Selects the branch in onValueChanged: 0 to 3 each have a case, and every other value,
       * negatives included, falls to the default case.
       */
      public final int mode;
      /**
       * Supplies blurredBitmap as input and drawingView as output on each call; mode 1 also
       * replaces its helper field.
       */
      public final LabPixzBlurActivity activity;

      public BlurSliderListener(LabPixzBlurActivity activity, int mode) {
            this.mode = mode;
            this.activity = activity;
      }

      @Override
      public final void onValueChanged(float value) {
            int mode = this.mode;
            LabPixzBlurActivity activity = this.activity;
            switch (mode) {
                  case 0:
                        // The value is truncated toward zero, so 37.8 becomes 37. It then feeds
                        // pass 1's offsets, pass 2's scale and pass 3's amount and scale as
                        // 37.0.
                        int percentage = (int) value;
                        DrawingView drawingView = activity.drawingView;
                        Bitmap bitmapToBlur = activity.blurredBitmap;
                        // Four passes, filled in index order and passed together with
                        // blurredBitmap; passes 0 and 2 keep fixed offsets, while passes 1 to 3
                        // take the slider value.
                        FilterParams[] filterParams = new FilterParams[4];
                        FilterParams filterParams0 = new FilterParams();
                        filterParams0.scale = 1.0f;
                        filterParams0.offsetX = 0.0f;
                        filterParams0.offsetY = 0.0f;
                        filterParams0.type = 3;
                        filterParams0.size = 32.0f;
                        filterParams[0] = filterParams0;
                        FilterParams filterParams1 = new FilterParams();
                        filterParams1.scale = 1.0f;
                        filterParams1.type = 1;
                        filterParams1.size = 32.0f;
                        float f1 = percentage;
                        filterParams1.offsetX = f1;
                        filterParams1.offsetY = f1;
                        filterParams[1] = filterParams1;
                        FilterParams filterParams2 = new FilterParams();
                        filterParams2.type = 3;
                        filterParams2.size = 32.0f;
                        filterParams2.offsetX = 0.0f;
                        filterParams2.offsetY = 0.0f;
                        filterParams2.scale = f1;
                        filterParams[2] = filterParams2;
                        FilterParams filterParams3 = new FilterParams();
                        filterParams3.scale = 1.0f;
                        filterParams3.offsetX = 0.0f;
                        filterParams3.offsetY = 0.0f;
                        filterParams3.type = 1;
                        filterParams3.size = 16.0f;
                        // Scale and offsets are assigned twice in this pass; the later assignments
                        // win, so it ends with amount and scale both equal to f1 and offsets at
                        // zero.
                        filterParams3.amount = f1;
                        filterParams3.offsetX = 0.0f;
                        filterParams3.offsetY = 0.0f;
                        filterParams3.scale = f1;
                        filterParams[3] = filterParams3;
                        // The input is blurredBitmap as read now, not the previous result, so
                        // moving the slider back to a value gives that value's output again rather
                        // than stacking passes.
                        drawingView.applyBitmapBrush(EffectProcessor.apply(bitmapToBlur, filterParams));
                        return;
                  case 1:
                        // A new GPUImage is built on every change and stored in activity.helper,
                        // replacing the one from the previous call.
                        activity.helper = new GPUImage(activity.activity);
                        activity.helper.setImage(activity.blurredBitmap);
                        FilterStep filterStep = new FilterStep(0);
                        // Unlike the other branches, the intensity takes the raw float, so 37.8
                        // stays 37.8.
                        filterStep.setIntensity(value);
                        activity.helper.setFilter(filterStep);
                        activity.drawingView.applyBitmapBrush(activity.helper.getBitmapWithFilterApplied());
                        return;
                  case 2:
                        // Only the stroke width changes, truncated toward zero (12.7 becomes 12);
                        // no bitmap is produced.
                        activity.drawingView.strokeWidth = (int) value;
                        return;
                  case 3:
                        // The radius is the value truncated to int, so 5.9 becomes 5.
                        activity.drawingView.applyBitmapBrush(com.bumptech.glide.BitmapHelpers.blur(activity.blurredBitmap, (int) value));
                        return;
                  default:
                        DrawingView drawingView2 = activity.drawingView;
                        Bitmap bitmapToBlur2 = activity.blurredBitmap;
                        FilterParams[] filterParams4 = new FilterParams[2];
                        FilterParams filterParams5 = new FilterParams();
                        filterParams5.scale = 1.0f;
                        filterParams5.type = 1;
                        filterParams5.size = 24.0f;
                        // Truncated like case 0: 12.9 gives 12.0, used as both offsets in both
                        // passes.
                        float f2 = (int) value;
                        filterParams5.offsetX = f2;
                        filterParams5.offsetY = f2;
                        filterParams4[0] = filterParams5;
                        // The variable is reused for the second pass; slot 0 still holds the first
                        // object, because it was stored before the reassignment.
                        filterParams5 = new FilterParams();
                        filterParams5.scale = 1.0f;
                        filterParams5.offsetX = 0.0f;
                        filterParams5.offsetY = 0.0f;
                        filterParams5.type = 1;
                        filterParams5.size = 24.0f;
                        // The second pass repeats the first pass's size and offsets and adds a
                        // fixed amount of 9.
                        filterParams5.amount = 9.0f;
                        filterParams5.offsetX = f2;
                        filterParams5.offsetY = f2;
                        filterParams4[1] = filterParams5;
                        drawingView2.applyBitmapBrush(EffectProcessor.apply(bitmapToBlur2, filterParams4));
                        return;
            }
      }
}
