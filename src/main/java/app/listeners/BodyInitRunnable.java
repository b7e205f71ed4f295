/*
 * Second-stage work that ImageLoadRunnable starts once the body editor's bitmaps are ready. Mode 0
 * runs on its own thread. It writes the static originalBitmap to the private file original.png as
 * a full-quality PNG and logs any failure instead of rethrowing it. Any other mode runs on the UI
 * handler. It binds the editor's views, shows workingBitmap, clears the edited flag, sets up the
 * tools list and makes the activity itself the click listener for all five buttons.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzBodyActivity;
import com.caldano.pixzlab.allfunctions.utils.ScaleImage;
import com.google.android.gms.measurement.internal.SharedSteps;

import java.io.FileOutputStream;
import com.caldano.pixzlab.R;

public final class BodyInitRunnable implements Runnable {
    public final int mode;
    public final ImageLoadRunnable owner;

    public BodyInitRunnable(ImageLoadRunnable imageLoadRunnable, int i) {
        this.mode = i;
        this.owner = imageLoadRunnable;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ImageLoadRunnable imageLoadRunnable = this.owner;
        switch (i) {
            case 0:
                try {
                    // Mode 0 is MODE_PRIVATE, so the file lands in the app's internal files
                    // directory and replaces any earlier original.png.
                    FileOutputStream openFileOutput = imageLoadRunnable.activity.openFileOutput("original.png", 0);
                    // This reads originalBitmap while the UI thread may be showing workingBitmap.
                    // That is safe to do at the same time because workingBitmap is a separate copy
                    // made before this thread was started.
                    LabPixzBodyActivity.originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, openFileOutput);
                    openFileOutput.close();
                } catch (Exception e) {
                    // Any exception, including one from compress, is only logged under tag My, and
                    // the save is abandoned without telling the user.
                    Log.d("My", "Error (save Original): " + e.getMessage());
                }
                return;
            default:
                LabPixzBodyActivity labPixzBodyActivity = imageLoadRunnable.activity;
                // These fields are assigned only here, so they stay null until this runnable has
                // run on the UI thread.
                labPixzBodyActivity.scaleImage = (ScaleImage) labPixzBodyActivity.findViewById(R.id.scaleImage);
                labPixzBodyActivity.rootLayout = (ConstraintLayout) labPixzBodyActivity.findViewById(R.id.rootLayout);
                labPixzBodyActivity.backButton = (ImageView) labPixzBodyActivity.findViewById(R.id.adjustCancel);
                labPixzBodyActivity.undoButton = (ImageView) labPixzBodyActivity.findViewById(R.id.adjustApply);
                labPixzBodyActivity.redoButton = (ImageView) labPixzBodyActivity.findViewById(R.id.redoButton);
                labPixzBodyActivity.toolsRecycler = (RecyclerView) labPixzBodyActivity.findViewById(R.id.toolsRecycler);
                labPixzBodyActivity.doneButton = (ImageView) labPixzBodyActivity.findViewById(R.id.undo);
                labPixzBodyActivity.compareButton = (ImageView) labPixzBodyActivity.findViewById(R.id.redo);
                labPixzBodyActivity.scaleImage.setImageBitmap(labPixzBodyActivity.workingBitmap);
                // A freshly loaded image starts out unedited.
                labPixzBodyActivity.edited = false;
                SharedSteps.useLinearLayout(0, labPixzBodyActivity.toolsRecycler);
                labPixzBodyActivity.toolsRecycler.setAdapter(labPixzBodyActivity.toolsAdapter);
                // Declares that adapter changes do not change the RecyclerView's own size, so it
                // can skip relayout of itself.
                labPixzBodyActivity.toolsRecycler.setHasFixedSize(true);
                // One listener, the activity, handles all five buttons, so it has to tell them
                // apart by the clicked view.
                labPixzBodyActivity.backButton.setOnClickListener(labPixzBodyActivity);
                labPixzBodyActivity.undoButton.setOnClickListener(labPixzBodyActivity);
                labPixzBodyActivity.redoButton.setOnClickListener(labPixzBodyActivity);
                labPixzBodyActivity.doneButton.setOnClickListener(labPixzBodyActivity);
                labPixzBodyActivity.compareButton.setOnClickListener(labPixzBodyActivity);
                labPixzBodyActivity.logEvent("Page - Edit zone");
                return;
        }
    }
}
