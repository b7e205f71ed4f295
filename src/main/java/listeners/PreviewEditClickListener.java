/*
 * Passes the path from PreviewActivity's "uriImage" extra to LabPixzActivity as SELECTED_PHOTOS,
 * then finishes the preview so that back skips it.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.PreviewActivity;

/**
 * Opens the previewed file in the editor, which loads a SELECTED_PHOTOS path itself.
 */
public final class PreviewEditClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public PreviewEditClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LabPixzActivity.class);
        // The extra is forwarded as is, so a preview started without "uriImage" gives the editor a
        // null SELECTED_PHOTOS.
        intent.putExtra("SELECTED_PHOTOS", activity.getIntent().getStringExtra("uriImage"));
        activity.startActivity(intent);
        activity.finish();
    }
}
