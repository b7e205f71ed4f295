/*
 * Base activity for editor screens. It wraps the incoming context through LocaleHelper before
 * attaching it. It also turns a permission result for its own request code into a single boolean
 * callback for subclasses. The remaining members are helpers for immersive system UI, for setting
 * the title from the manifest label and for stopping a segmentation analyzer. Subclasses override
 * onPermissionResult to react; this class does not issue the permission request itself.
 */
package app.listeners;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import java.io.IOException;

import locale.LocaleHelper;

public abstract class BaseEditorActivity extends AppCompatActivity {
    @Override
    public void attachBaseContext(Context newBase) {
        // Delegates to attachContext, which hands the LocaleHelper-wrapped context to the
        // framework so resources resolve through the wrapper from the start.
        attachContext(newBase);
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first entry is checked; an empty grantResults array, which the framework
            // delivers when the request is interrupted, counts as denied.
            final boolean result = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            final String permissionRequested = permissions.length > 0 ? permissions[0] : null;
            onPermissionResult(result);
        }
    }

    /**
     * Default does nothing, so subclasses that never request permissions need not override it.
     */
    public void onPermissionResult(final boolean result) {
        // override me
    }

    public final void hideSystemUi() {
        final View root = getWindow().getDecorView();
        root.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        // Keep the layout stable while the bars change
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        // Hide the status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // Dim the remaining system bars
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    /** Sets the Activity title to the label defined in the manifest */
    public final void setupTitle(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            final int labelRes = getPackageManager().getActivityInfo(getComponentName(), 128).labelRes;
            // A labelRes of 0 means the manifest gives no label resource for this activity, so the
            // title is left as it was.
            if (labelRes != 0) {
                setTitle(labelRes);
            }
        } catch (final PackageManager.NameNotFoundException e) {
        }
    }

    /** Releases a screen's segmentation analyzer, if it made one; for onDestroy. */
    public static void stopAnalyzer(MLImageSegmentationAnalyzer analyzer) {
        // A null analyzer, for a screen that never created one, is ignored; an IOException from
        // stop is only printed.
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Request code matched in onRequestPermissionsResult; results for any other code go only to
     * super.
     */
    private static final int PERMISSION_REQUEST_CODE = 52;

    public final void attachContext(Context base) {
        super.attachBaseContext(LocaleHelper.instance.wrapContext(base));
    }
}
