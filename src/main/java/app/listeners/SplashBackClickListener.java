/*
 * Closes the splash screen on click. It runs the activity's back-press handling and then calls
 * finish, so the activity ends even when back handling alone would not finish it.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.ToolSplashActivity;

public final class SplashBackClickListener implements View.OnClickListener {

    public final ToolSplashActivity activity;

    public SplashBackClickListener(ToolSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
        activity.finish();
    }
}
