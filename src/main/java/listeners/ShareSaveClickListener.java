package listeners;

import android.view.View;
import android.widget.Toast;

import com.caldano.pixzlab.allfunctions.manageActivities.ShareActivity;

/**
 * The image is already saved when the share screen opens; this tells the user where.
 */
public final class ShareSaveClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareSaveClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, activity.imageFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
    }
}
