/*
 * Routes the glitch screen's back button through the activity's onBackPressed, so it behaves like
 * the system back key.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.GlitchActivity;

public final class GlitchBackClickListener implements View.OnClickListener
{

    public final GlitchActivity activity;

    public GlitchBackClickListener(GlitchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        GlitchActivity activity = this.activity;
        activity.onBackPressed();
    }


}
