package app.listeners;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.frames.OnItemSelectedListener2;
import app.loader.LoadCallback;
import app.task.ErrorCallback;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzNeonActivity;
import com.caldano.pixzlab.R;

/**
 * Handles loads and segmentation failures for the neon screen, and switches between its two option
 * panels.
 */
public final class NeonSegmentationHandler implements LoadCallback, ErrorCallback, OnItemSelectedListener2 {
    public final LabPixzNeonActivity activity;

    public NeonSegmentationHandler(LabPixzNeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailed() {
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(this.activity);
    }

    @Override
    public final void showBitmap(Bitmap bitmap) {
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(this.activity);
        LabPixzNeonActivity.resultBitmap = bitmap;
        // Unlike NeonResultHandler, the loaded bitmap goes to the static previewView rather than
        // pickedImageView. A load that ends after the screen is destroyed finds it cleared.
        if (LabPixzNeonActivity.previewView == null) {
            return;
        }
        LabPixzNeonActivity.previewView.setImageBitmap(LabPixzNeonActivity.resultBitmap);
        LabPixzNeonActivity.previewView.setColorFilter(0);
        this.activity.scaleSeekBar.setProgress(100);
    }

    @Override
    public final void onStarted() {
        com.bumptech.glide.LoadingHelpers.showLoadingDialog(this.activity);
    }

    @Override
    public final void onSelect(int index) {
        AppCompatActivity screen = this.activity;
        // switch between the two option panels
        if (index == 0) {
            // Index 0 hides one panel and passes the other to ScreenHelpers.show; index 1 does the reverse.
            // Other indices change nothing. 8 is View.GONE.
            screen.findViewById(R.id.optionPanel).setVisibility(8);
            com.bumptech.glide.ScreenHelpers.show(screen.findViewById(R.id.itemPanel));
        } else if (index == 1) {
            screen.findViewById(R.id.itemPanel).setVisibility(8);
            com.bumptech.glide.ScreenHelpers.show(screen.findViewById(R.id.optionPanel));
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Failures are logged and shown as a short toast, with no retry.
        Log.i("iaminlneo", "LabPixzNeonActivity createImageTransactor = onFailure = " + exc.toString());
        Bitmap originalBitmap = LabPixzNeonActivity.faceBitmap;
        Toast.makeText(this.activity.getApplicationContext(), com.caldano.pixzlab.R.string.fail, 0).show();
    }
}
