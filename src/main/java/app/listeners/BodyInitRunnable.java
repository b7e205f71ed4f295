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

/**
 * Mode 0 saves originalBitmap to a private file and runs on its own thread. Other modes bind the
 * body screen's views and must run on the UI thread.
 */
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
                    // Mode 0 (private) replaces any earlier copy of the file.
                    FileOutputStream openFileOutput = imageLoadRunnable.activity.openFileOutput("original.png", 0);
                    LabPixzBodyActivity.originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, openFileOutput);
                    openFileOutput.close();
                } catch (Exception e) {
                    Log.d("My", "Error (save Original): " + e.getMessage());
                }
                return;
            default:
                LabPixzBodyActivity labPixzBodyActivity = imageLoadRunnable.activity;
                labPixzBodyActivity.scaleImage = (ScaleImage) labPixzBodyActivity.findViewById(2131362454);
                labPixzBodyActivity.rootLayout = (ConstraintLayout) labPixzBodyActivity.findViewById(2131361949);
                labPixzBodyActivity.backButton = (ImageView) labPixzBodyActivity.findViewById(2131362231);
                labPixzBodyActivity.undoButton = (ImageView) labPixzBodyActivity.findViewById(2131362213);
                labPixzBodyActivity.redoButton = (ImageView) labPixzBodyActivity.findViewById(2131362218);
                labPixzBodyActivity.toolsRecycler = (RecyclerView) labPixzBodyActivity.findViewById(2131362487);
                labPixzBodyActivity.doneButton = (ImageView) labPixzBodyActivity.findViewById(2131362238);
                labPixzBodyActivity.compareButton = (ImageView) labPixzBodyActivity.findViewById(2131362230);
                // Shows the working copy and marks the freshly loaded image as unedited.
                labPixzBodyActivity.scaleImage.setImageBitmap(labPixzBodyActivity.workingBitmap);
                labPixzBodyActivity.edited = false;
                SharedSteps.useLinearLayout(0, labPixzBodyActivity.toolsRecycler);
                labPixzBodyActivity.toolsRecycler.setAdapter(labPixzBodyActivity.toolsAdapter);
                labPixzBodyActivity.toolsRecycler.setHasFixedSize(true);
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
