/*
 * Makes the sketch screen's back button behave like the system back key by calling onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.SketchActivity;

public final class SketchBackClickListener implements View.OnClickListener
{

    public final SketchActivity activity;

    public SketchBackClickListener(SketchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }


}
