/*
 * Hides the view with id whiteImageNew on each click. Visibility 8 is View.GONE, so the view also
 * stops taking up layout space.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;

public final class HideViewClickListener implements View.OnClickListener {
    private final LabPixzActivity activity;

    public HideViewClickListener(LabPixzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.findViewById(R.id.whiteImageNew).setVisibility(8);
    }
}
