/*
 * Starts PreviewActivity, passing the share screen's saved file as an absolute path in the
 * "uriImage" extra. The share screen is not finished and stays behind it.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.PreviewActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ShareActivity;

/**
 * Tapping the share screen's image opens it full screen in the preview.
 */
public final class ImagePreviewClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ImagePreviewClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        // imageFile must be set before the first tap, or getAbsolutePath throws a
        // NullPointerException.
        intent.putExtra("uriImage", activity.imageFile.getAbsolutePath());
        activity.startActivity(intent);
    }
}
