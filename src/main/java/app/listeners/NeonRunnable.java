package app.listeners;

import app.render.PostedRunnable;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzNeonActivity;

/**
 * Mode 0 posts a PostedRunnable to the foreground view, so it runs after work already queued there.
 * Other modes start segmentation.
 */
public final class NeonRunnable implements Runnable {
    public final int mode;
    public final LabPixzNeonActivity neon;

    public NeonRunnable(LabPixzNeonActivity neon, int mode) {
        this.mode = mode;
        this.neon = neon;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        LabPixzNeonActivity neon = this.neon;
        switch (currentMode) {
            case 0:
                neon.baseImageView.post(new PostedRunnable(this, 25));
                break;
            default:
                LabPixzNeonActivity.initBitmap(neon);
                break;
        }
    }
}
