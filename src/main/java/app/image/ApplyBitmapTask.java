/*
 * Passes the fragment's sourceBitmap and the radius to AppSettings.blur off the UI thread, then
 * shows the returned Bitmap in the fragment's squareView.
 */
package app.image;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public final class ApplyBitmapTask extends AsyncTask<Void, Object, Object> {
    public final SquareFragment fragment;
    public final float radius;

    /**
     * SeekBarListener kind 2 passes the raw seek bar progress here as the radius.
     */
    public ApplyBitmapTask(SquareFragment squareFragment, float progress) {
        this.fragment = squareFragment;
        this.radius = progress;
    }

    @Override
    public final Object doInBackground(Void[] voids) {
        return com.bumptech.glide.AppSettings.blur(this.fragment.sourceBitmap, this.radius);
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onPostExecute(Object o) {
        this.fragment.squareView.setImageBitmap((Bitmap) o);
    }
}
