/*
 * Serves one activity in two roles. As a tint listener it recolors the activity's touch view. As a
 * result callback it receives an image segmentation and shows the foreground, or a failure toast
 * when the result is null.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;
import android.widget.Toast;

import app.task.ResultCallback;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDoubleActivity;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import filters.ColorFilterUtils;
import tint.ColorTintListener;

public final class ForegroundSegmentationListener implements ColorTintListener, ResultCallback {
   public final LabPixzDoubleActivity activity;

   public ForegroundSegmentationListener(LabPixzDoubleActivity activity) {
      this.activity = activity;
   }

   public final void applyColorTint(int color) {
      ImageView view = this.activity.touchView;
      int red = Color.red(color);
      int green = Color.green(color);
      int blue = Color.blue(color);
      ColorMatrix matrix = new ColorMatrix();
      // The diagonal matrix scales each channel by its share of 255, keeps alpha and adds no
      // offsets. For example, color 0xFF8000 keeps red, scales green by 128/255 ≈ 0.5 and removes
      // blue.
      matrix.set(new float[]{(float)red / 255.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, (float)green / 255.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, (float)blue / 255.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
      view.setColorFilter(new ColorMatrixColorFilter(matrix));
   }

   public final void onSuccess(Object result) {
      MLImageSegmentation segmentation = (MLImageSegmentation)result;
      LabPixzDoubleActivity doubleActivity = this.activity;
      // A null result is treated as failure: the stored source bitmap is read but left unused, and
      // only a short toast is shown.
      if (segmentation != null) {
         Bitmap foreground = ((MLImageSegmentation)result).getForeground();
         doubleActivity.getClass();
         // The foreground goes into the shared static slot and is shown in both the touch view and
         // the overlay view, which reads it back from that slot.
         ColorFilterUtils.bitmap = foreground;
         doubleActivity.touchView.setImageBitmap(foreground);
         doubleActivity.overlayView.setImageBitmap(ColorFilterUtils.bitmap);
      } else {
         Bitmap source = LabPixzDoubleActivity.sourceBitmap;
         Toast.makeText(doubleActivity.getApplicationContext(), com.caldano.pixzlab.R.string.fail, 0).show();
      }

   }
}
