/*
 * Reacts to Dexter's multi-permission results for the home screen, with requestType choosing what
 * a full grant launches. Type 0 opens the file helper's intent. Every other type opens the scrap
 * collage or an image chooser according to the activity's selectedTool. In every type a permanent
 * denial shows the settings prompt, and the rationale callback continues the request without any
 * UI of its own.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.util.List;

public final class PermissionListener implements MultiplePermissionsListener {
    public final int requestType;
    public final HomeActivity activity;

    public PermissionListener(HomeActivity homeActivity, int requestType) {
        this.requestType = requestType;
        this.activity = homeActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // All three branches continue the request, so it goes on to the system dialog with no
        // rationale shown first.
        switch (this.requestType) {
            case 0: 
                permissionToken.continuePermissionRequest();
                return;
            case 1: 
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        HomeActivity activity = this.activity;
        switch (this.requestType) {
            case 0:
                // Type 0 launches the fileHelper intent with request code 1. IO or
                // missing-activity failures are printed and shown to the user in a toast.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    try {
                        startActivityForResultSafe(activity, activity.fileHelper.createIntent(), 1);
                    } catch (IOException | ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                }
                // This test runs after the grant test rather than instead of it. A report with a
                // permanent denial is never all-granted, so at most one of the two paths acts.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    com.bumptech.glide.ScreenHelpers.showSettingsPrompt(activity);
                    return;
                }
                return;
            // Case 1 and the default act alike on a full grant. Tool 4 opens the scrap collage
            // with false and tool 5 with true. Tools 1, 3 and 6 through 18 open an image chooser
            // with request code 3.
            case 1:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    int tool = activity.selectedTool;
                    if (tool == 4) { 
                        activity.openScrapCollage(false);
                    } else if (tool == 5) { 
                        activity.openScrapCollage(true);
                    } else if (tool == 1 || tool == 3 || tool == 7 || tool == 6 || tool == 8 || tool == 9 || tool == 10 || tool == 11 || tool == 12 || tool == 16 || tool == 13 || tool == 18 || tool == 15 || tool == 14 || tool == 17) {
                        Intent pickIntent = new Intent("android.intent.action.PICK");
                        pickIntent.setType("image/*");
                        // The MIME extra repeats the image-only type, so chooser targets that read
                        // it also limit the pick to images.
                        pickIntent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*"});
                        // The chooser wraps the pick intent under the add_image_from title, so the
                        // user chooses the picking app each time.
                        startActivityForResultSafe(activity, Intent.createChooser(pickIntent, activity.getString(R.string.add_image_from)), 3);
                    }
                }
                // The settings prompt depends only on a permanent denial, whether or not the grant
                // branch above did anything.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    com.bumptech.glide.ScreenHelpers.showSettingsPrompt(activity);
                    return;
                }
                return;
            default:
                // Same tool routing and denial handling as case 1.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    int tool = activity.selectedTool;
                    if (tool == 4) {
                        activity.openScrapCollage(false);
                    } else if (tool == 5) {
                        activity.openScrapCollage(true);
                    } else if (tool == 1 || tool == 3 || tool == 7 || tool == 6 || tool == 8 || tool == 9 || tool == 10 || tool == 11 || tool == 12 || tool == 16 || tool == 13 || tool == 18 || tool == 15 || tool == 14 || tool == 17) {
                        Intent pickIntent = new Intent("android.intent.action.PICK");
                        pickIntent.setType("image/*");
                        pickIntent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*"});
                        startActivityForResultSafe(activity, Intent.createChooser(pickIntent, activity.getString(R.string.add_image_from)), 3);
                    }
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    com.bumptech.glide.ScreenHelpers.showSettingsPrompt(activity);
                    return;
                }
                return;
        }
    }

    // Logs the call and skips a null intent.
    public static void startActivityForResultSafe(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) return;
        activity.startActivityForResult(intent, requestCode);
    }
    
}
