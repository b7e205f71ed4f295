/*
 * Click handler for the home screen's Pro button; it opens the subscription screen through
 * HomeActivity.safeStartActivity instead of calling startActivity itself.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;

/**
 * Home's "Pro" button: opens the subscription screen.
 */
public final class PremiumClickListener implements View.OnClickListener {
    /**
     * Serves as the Context for the explicit intent and as the activity that launches it.
     */
    public final HomeActivity activity;

    public PremiumClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HomeActivity.safeStartActivity(activity, new Intent(activity, SubscriptionActivity.class));
    }
}
