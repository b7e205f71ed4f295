/*
 * Forwards a click to PrismaActivity.onBackPressed, so the button acts like the system back action
 * for that screen.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.PrismaActivity;

public final class PrismaBackClickListener implements View.OnClickListener {
    private final PrismaActivity activity;

    public PrismaBackClickListener(PrismaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
