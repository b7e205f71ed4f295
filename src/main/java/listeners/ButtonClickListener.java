package listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;

/**
 * Editor tool bar buttons: 0 back, 1 save (storage permission first where the system needs it,
 * then onPermissionResult), 2 close the open tool, 3 add another text.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /** The request code whose result BaseEditorActivity hands to onPermissionResult. */
    private static final int PERMISSION_REQUEST_CODE = 52;

    public final LabPixzActivity activity;
    public final int mode;

    public ButtonClickListener(LabPixzActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        LabPixzActivity activity = this.activity;
        switch (mode) {
            case 0:
            case 2:
                activity.onBackPressed();
                return;
            case 1:
                if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    activity.onPermissionResult(true);
                } else {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                }
                return;
            default:
                activity.showTextEditor();
        }
    }
}
