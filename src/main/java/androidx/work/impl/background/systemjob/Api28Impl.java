/*
 * Static helpers that each make one API level 28 platform call. They read the music stream's
 * minimum volume, set a job's required network, read a display cutout's bottom inset, and set how
 * a window lays out around a cutout.
 */
package androidx.work.impl.background.systemjob;

import android.app.job.JobInfo;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class Api28Impl {

    public static int getMusicStreamMinVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setRequiredNetwork(JobInfo.Builder jobInfo, NetworkRequest network) {
        jobInfo.setRequiredNetwork(network);
    }

    public static void readSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    /**
     * The adjust and mosaic dialogs call this before building their views, so their windows extend
     * into the cutout on the short edges.
     */
    public static void setShortEdgesCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int cutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = cutoutMode;
    }
}
