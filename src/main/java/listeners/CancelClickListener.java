package listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.PhotoEditPortraitActivity;

/**
 * Cancel button of the portrait screen: leaves it as the back key does.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final PhotoEditPortraitActivity activity;

    public CancelClickListener(PhotoEditPortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
