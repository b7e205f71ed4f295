/*
 * Routes the profile screen's back button to the activity's own onBackPressed, so the tap acts
 * like the system back key.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.ProfileActivity;

public final class ProfileBackClickListener implements View.OnClickListener{
    public final ProfileActivity activity;

    public ProfileBackClickListener(ProfileActivity ProfileActivity) {
        this.activity = ProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
