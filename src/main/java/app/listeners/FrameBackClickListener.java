/*
 * Gives the frame screen's back button the same path as the system back key by delegating to
 * onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.FrameActivity;

public final class FrameBackClickListener implements View.OnClickListener
{

    public final FrameActivity activity;

    public FrameBackClickListener(FrameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        FrameActivity activity = this.activity;
        activity.onBackPressed();
    }


}
