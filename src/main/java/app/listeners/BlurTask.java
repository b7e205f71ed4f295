/*
 * Background task whose int mode picks the job. Modes 0 to 2 do no work off the UI thread:
 * doInBackground only posts a PostedRunnable, tagged according to mode, back to the activity's UI
 * thread and returns null. Mode 3 allocates a blank bitmap on the worker thread. Its onPostExecute
 * then paints the drawing view into that bitmap, publishes it through ColorFilterUtils.bitmap and
 * closes the blur activity with an OK result. Mode 2 also requests a garbage collection before the
 * task starts.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzBlurActivity;
import filters.ColorFilterUtils;
import app.render.PostedRunnable;

public final class BlurTask extends AsyncTask {
    /**
     * Every callback reads this field. It must hold the intended mode before execute() is called.
     */
    public int mode;
    public final LabPixzBlurActivity activity;

    public BlurTask(LabPixzBlurActivity labPixzBlurActivity, int i) {
        super();
        this.mode = i;
        this.activity = labPixzBlurActivity;
    }

    public BlurTask(LabPixzBlurActivity labPixzBlurActivity, int i, int ignored) {
        // The second argument becomes mode 1 or 3 only when it is exactly that value, and mode 0
        // otherwise. So 2 and 5 both give mode 0, and this constructor never yields mode 2. The
        // third argument is not read.
        this(labPixzBlurActivity, i == 1 ? 1 : (i == 3 ? 3 : 0));
    }

    /**
     * Wraps this task in a PostedRunnable with a tag chosen by mode and queues it on the
     * activity's UI thread. Mode 0 gives tag 14, mode 1 gives 15, and anything else, including 2,
     * gives 16. The call returns before the runnable runs.
     */
    public final void postToUi() {
        int i = this.mode;
        LabPixzBlurActivity labPixzBlurActivity = this.activity;
        switch (i) {
            case 0:
                labPixzBlurActivity.runOnUiThread(new PostedRunnable(this, 14));
                return;
            case 1:
                labPixzBlurActivity.runOnUiThread(new PostedRunnable(this, 15));
                return;
            default:
                labPixzBlurActivity.runOnUiThread(new PostedRunnable(this, 16));
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:
                postToUi();
                return null;
            case 1:
                postToUi();
                return null;
            case 2:
                postToUi();
                return null;
            default:
                LabPixzBlurActivity labPixzBlurActivity = this.activity;
                // The output takes scaledBitmap's size. The drawing view draws onto it at its own
                // coordinates, on the UI thread in onPostExecute.
                Bitmap createBitmap = Bitmap.createBitmap(labPixzBlurActivity.scaledBitmap.getWidth(), labPixzBlurActivity.scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                return createBitmap;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 3:
                Bitmap bitmap = (Bitmap) obj;
                super.onPostExecute(bitmap);
                if (bitmap != null) {
                    // The bitmap comes from Bitmap.createBitmap(width, height, config), which is
                    // mutable, as a Canvas requires.
                    Canvas canvas = new Canvas(bitmap);
                    this.activity.drawingView.draw(canvas);
                    // The result travels in a static field rather than in the intent, so only the
                    // MESSAGE extra goes with the activity result.
                    ColorFilterUtils.bitmap = bitmap;
                }
                LabPixzBlurActivity labPixzBlurActivity = this.activity;
                Intent intent = new Intent(labPixzBlurActivity, (Class<?>) LabPixzActivity.class);
                intent.putExtra("MESSAGE", "done");
                // -1 is RESULT_OK. The result is set and the activity finishes even when no bitmap
                // was drawn.
                labPixzBlurActivity.setResult(-1, intent);
                labPixzBlurActivity.finish();
                return;
            default:
                super.onPostExecute(obj);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 2:
                // Only mode 2 asks for a collection before starting, and the runtime treats it
                // only as a hint.
                Runtime.getRuntime().gc();
                super.onPreExecute();
                return;
            case 3:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
