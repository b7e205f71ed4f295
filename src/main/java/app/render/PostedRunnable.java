/*
 * Runs one of several UI steps for the editor screens, chosen by caseId in run(); the constructor
 * only stores the pair, so the step happens wherever and whenever the Runnable is posted. target
 * is cast differently per case: sometimes it is the screen itself, sometimes a helper holding the
 * screen in a field. Guarded steps test a per-screen boolean, set it false, then do their work, so
 * repeated posts do nothing after the first.
 */
package app.render;

import android.view.View;

import app.bridge.TaskDispatcher;
import app.image.AdjustDialogFragment;
import app.listeners.ActivityRunnable;
import app.listeners.AdDismissCallback;
import app.listeners.BlackAndWhiteThread;
import app.listeners.BlurTask;
import app.listeners.CutOutActivityRunnable;
import app.listeners.DripActivityRunnable;
import app.listeners.ExposureActionListener;
import app.listeners.FrameActivityRunnable;
import app.listeners.FrameSelectListener;
import app.listeners.InterstitialAdCallback;
import app.listeners.NeonRunnable;
import app.listeners.SilhouetteRunnable;
import app.threading.TaskThread;

import com.caldano.pixzlab.allfunctions.manageActivities.DessyActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.FrameActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzBlurActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCutOutActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDoubleActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDripActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzExposureActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzNeonActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzOverlayActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzSilhoutteActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

/**
 * UI steps posted to a view or the main thread; caseId selects the step and what target is.
 * The screens' first-layout steps run once: each clears its screen's one-shot flag first.
 */
public final class PostedRunnable implements Runnable {
    /**
     * Its runtime type must match caseId: each case casts it unchecked, so a mismatched pair fails
     * with ClassCastException when run.
     */
    public final Object target;
    /**
     * Values handled: 5, 11 through 19, 24, 25, 27 and 28; every other value goes to the default
     * branch.
     */
    public final int caseId;

    public PostedRunnable(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 5: {
                // Adjust dialog: the handed-in bitmap is shown once the views exist.
                AdjustDialogFragment fragment = (AdjustDialogFragment) target;
                // Cleared before use, so only the first run sets the image; later runs leave the
                // preview as it is.
                if (fragment.firstShow) {
                    fragment.firstShow = false;
                    fragment.previewView.setImageBitmap(fragment.snapshotBitmap);
                }
                return;
            }
            case 11: {
                // Black-and-white screen: the source shows while its pixels are read.
                DessyActivity activity = (DessyActivity) ((TaskThread) target).data;
                // Here target is a TaskThread and the screen sits in its data field, not in target
                // itself.
                activity.previewView.setImageBitmap(activity.sourceBitmap);
                return;
            }
            case 12: {
                // No one-shot flag: each post shows whatever bitmap the thread holds at that
                // moment.
                BlackAndWhiteThread thread = (BlackAndWhiteThread) target;
                thread.imageView.setImageBitmap(thread.bitmap);
                return;
            }
            case 13: {
                FrameActivity activity = ((FrameActivityRunnable) target).activity;
                // ready is cleared first, so refreshPreview runs once for each time the flag is
                // set true.
                if (activity.ready) {
                    activity.ready = false;
                    FrameActivity.refreshPreview(activity);
                }
                return;
            }
            case 14: {
                // Blur screen, effect with one slider.
                LabPixzBlurActivity activity = ((BlurTask) target).activity;
                // GONE also frees the slider's layout space, unlike INVISIBLE; invalidate then
                // redraws with the current effect.
                activity.secondSeekBar.setVisibility(View.GONE);
                activity.drawingView.invalidate();
                return;
            }
            case 15: {
                // Blur screen, effect with both sliders.
                LabPixzBlurActivity activity = ((BlurTask) target).activity;
                activity.secondSeekBar.setVisibility(View.VISIBLE);
                activity.drawingView.invalidate();
                return;
            }
            // Redraw only, with no slider change.
            case 16: {
                ((BlurTask) target).activity.drawingView.invalidate();
                return;
            }
            case 17: {
                LabPixzCutOutActivity activity = ((CutOutActivityRunnable) target).activity;
                // Clearing the flag before the call keeps repeated posts from starting another
                // segmentation run.
                if (activity.enabled) {
                    activity.enabled = false;
                    LabPixzCutOutActivity.runSegmentation(activity);
                }
                return;
            }
            case 18: {
                LabPixzDoubleActivity activity = ((ActivityRunnable) target).activity;
                // Same one-shot guard as the cut-out screen, on this screen's own enabled flag.
                if (activity.enabled) {
                    activity.enabled = false;
                    LabPixzDoubleActivity.runSegmentation(activity);
                }
                return;
            }
            case 19: {
                LabPixzDripActivity activity = ((DripActivityRunnable) target).activity;
                // analyzeImage runs on the first post only; isFirstLoad stays false afterwards
                // unless the screen sets it again.
                if (activity.isFirstLoad) {
                    activity.isFirstLoad = false;
                    LabPixzDripActivity.analyzeImage(activity);
                }
                return;
            }
            case 24: {
                LabPixzExposureActivity activity = (LabPixzExposureActivity) target;
                if (activity.firstLaunch) {
                    // Both views start from the same static original, shared by every instance of
                    // the screen, so the comparison begins with no visible difference.
                    activity.firstLaunch = false;
                    activity.mainImage.setImageBitmap(LabPixzExposureActivity.originalBitmap);
                    activity.compareImage.setImageBitmap(LabPixzExposureActivity.originalBitmap);
                    // The person is segmented once laid out; ExposureActionListener takes the
                    // result and TaskDispatcher 24 the failure.
                    activity.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create());
                    // The analyzer is kept on the activity so it outlives this method; the frame
                    // is built from the same original bitmap the two views show.
                    activity.segmentationAnalyzer.asyncAnalyseFrame(new MLFrame.Creator().setBitmap(LabPixzExposureActivity.originalBitmap).create())
                            .b(new ExposureActionListener(activity)).a(new TaskDispatcher(activity, 24));
                }
                return;
            }
            case 25: {
                LabPixzNeonActivity activity = ((NeonRunnable) target).neon;
                // isActive doubles as the one-shot flag: clearing it means later posts skip
                // initBitmap.
                if (activity.isActive) {
                    activity.isActive = false;
                    LabPixzNeonActivity.initBitmap(activity);
                }
                return;
            }
            case 27: {
                LabPixzOverlayActivity activity = (LabPixzOverlayActivity) target;
                if (activity.enabled) {
                    activity.enabled = false;
                    // Only the source view is filled here; the static sourceBitmap is read when
                    // run executes, not when this was posted.
                    activity.sourceView.setImageBitmap(LabPixzOverlayActivity.sourceBitmap);
                }
                return;
            }
            case 28: {
                LabPixzSilhoutteActivity activity = ((SilhouetteRunnable) target).activity;
                if (activity.firstLoad) {
                    // Cleared before runSegmentation, as on the other segmentation screens.
                    activity.firstLoad = false;
                    LabPixzSilhoutteActivity.runSegmentation(activity);
                }
                return;
            }
            default: {
                // 29: a minute after an interstitial closed on the silhouette screen, the next one
                // is loaded.
                LabPixzSilhoutteActivity activity = ((FrameSelectListener) ((AdDismissCallback) target).owner).activity;
                // Reached by any caseId not listed above, so target must be an AdDismissCallback
                // whose owner is a FrameSelectListener; the load callback is given the screen and
                // kind 0.
                InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdCallback(activity, 0));
            }
        }
    }
}
