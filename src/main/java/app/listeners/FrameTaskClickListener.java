package app.listeners;

import android.view.View;

import app.image.BitmapTask;
import com.caldano.pixzlab.allfunctions.manageActivities.FrameActivity;

public final class FrameTaskClickListener implements View.OnClickListener
{

    public final FrameActivity activity;

    public FrameTaskClickListener(FrameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        FrameActivity activity = this.activity;
        new BitmapTask(activity).execute(new String[0]);
    }


}
