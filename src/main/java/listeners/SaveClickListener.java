package listeners;

import android.view.View;

import app.image.ApplyMosaicTask;

import com.caldano.pixzlab.allfunctions.manageActivities.PhotoEditPortraitActivity;

/**
 * Done button of the portrait screen: the framed image is captured and handed back to the editor.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final PhotoEditPortraitActivity activity;

    public SaveClickListener(PhotoEditPortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new ApplyMosaicTask(activity).execute(new Void[0]);
    }
}
