/*
 * Listens for Google Mobile Ads initialization to complete, then reads one static field chosen by
 * the index given at construction. Indexes 1 to 22 each pick a field of an activity class. Index 0
 * falls out of the switch and reads the application class's static instance, and any other index
 * reads a field of SketchActivity. Each value lands in a local that is never read, so the only
 * effect is the field access itself. A static field access triggers initialization of its class
 * unless the field is a compile-time constant, which javac inlines.
 */
package app.startup;

import android.graphics.Bitmap;

import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.manageActivities.DessyActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.GlitchActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCollageActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCutOutActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDripActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzExposureActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzFilterActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzMotionActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzNeonActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzOverlayActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzPixActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzSilhoutteActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzWorkActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.PhotoEditPortraitActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.PrismaActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ProfileActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SketchActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.glitch.GlitchState;

public final class ActivityPreloader implements OnInitializationCompleteListener {
    /**
     * Fixed at construction, this selects exactly one case each time initialization completes.
     */
    public final int index;
    public ActivityPreloader(int index) {
        this.index = index;
    }

    // Each case only reads a static field, so that the owning class gets initialized.
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Cases 16 and 17, 18 and 19, and 20 and 21 each read the same field, so each pair has the
        // same effect.
        switch (this.index) {
            // Although listed first, default is reached only for indexes outside 0 to 22, such as
            // -1 or 23.
            default: {
                // If this int, like the other int fields read below, is a compile-time constant,
                // the read is inlined and SketchActivity is not initialized by it.
                int count = SketchActivity.DEFAULT_VALUE;
                return;
            }
            case 22: {
                Bitmap bitmap = RemoveBgActivity.sourceBitmap;
                return;
            }
            case 21: {
                Bitmap bitmap = ProfileActivity.profileBitmap;
                return;
            }
            case 20: {
                Bitmap bitmap = ProfileActivity.profileBitmap;
                return;
            }
            case 19: {
                Bitmap bitmap = PrismaActivity.pendingBitmap;
                return;
            }
            case 18: {
                Bitmap bitmap = PrismaActivity.pendingBitmap;
                return;
            }
            case 17: {
                Bitmap bitmap = PhotoEditPortraitActivity.sourceBitmap;
                return;
            }
            case 16: {
                Bitmap bitmap = PhotoEditPortraitActivity.sourceBitmap;
                return;
            }
            case 15: {
                int count = LabPixzWorkActivity.DEFAULT_FLAG;
                return;
            }
            case 14: {
                Bitmap bitmap = LabPixzSilhoutteActivity.segmentInputBitmap;
                return;
            }
            case 13: {
                Bitmap bitmap = LabPixzPixActivity.sourceBitmap;
                return;
            }
            case 12: {
                Bitmap bitmap = LabPixzOverlayActivity.sourceBitmap;
                return;
            }
            case 11: {
                Bitmap bitmap = LabPixzNeonActivity.faceBitmap;
                return;
            }
            case 10: {
                Bitmap bitmap = LabPixzMotionActivity.sourceBitmap;
                return;
            }
            case 9: {
                Bitmap bitmap = LabPixzFilterActivity.sourceBitmap;
                return;
            }
            case 8: {
                Bitmap bitmap = LabPixzExposureActivity.originalBitmap;
                return;
            }
            case 7: {
                Bitmap bitmap = LabPixzEraserBgActivity.resultBitmap;
                return;
            }
            case 6: {
                Bitmap bitmap = LabPixzDripActivity.sourceBitmap;
                return;
            }
            case 5: {
                Bitmap bitmap = LabPixzCutOutActivity.sourceBitmap;
                return;
            }
            case 4: {
                int count = LabPixzCollageActivity.count;
                return;
            }
            case 3: {
                int count = LabPixzActivity.defaultMode;
                return;
            }
            case 2: {
                // This is the only case that reads a GlitchState field rather than a Bitmap or an
                // int.
                GlitchState glitchState = GlitchActivity.engine;
                return;
            }
            case 1: {
                int count = DessyActivity.DEFAULT_VALUE;
                return;
            }
            // Case 0 has an empty body, so it drops out of the switch rather than returning.
            case 0: 
        }
        // Only case 0 reaches this line, since every other case, default included, returns first.
        PixzlLabEditorApp app = PixzlLabEditorApp.instance;
    }
}
