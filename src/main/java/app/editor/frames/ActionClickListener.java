/*
 * Handles a tap on one ActionAdapter row. It records the row as the adapter's selection, reads the
 * row's actionId, maps it through ToolActions.indexOf and, on the HomeActivity host, stores a tool
 * code in selectedTool and starts a permission request. Most mapped values go through
 * requestStoragePermission; the value 2 instead asks Dexter for camera access. Every path ends by
 * rebinding the whole list.
 */
package app.editor.frames;

import android.os.Build;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.karumi.dexter.Dexter;

import app.listeners.HomeCallback;
import app.listeners.PermissionListener;
import tools.ToolActions;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionViewHolder adapter;

    public ActionClickListener(ActionViewHolder actionViewHolder) {
        adapter = actionViewHolder;
    }

    @Override
    public void onClick(View view) {
        ActionViewHolder actionViewHolder = adapter;
        // getLayoutPosition is the row as currently drawn; it becomes the index used to read items
        // just below.
        actionViewHolder.adapter.selectedPosition = actionViewHolder.getLayoutPosition();
        ActionAdapter actionAdapter = actionViewHolder.adapter;
        ImageEditorHost photoEditorHost = actionAdapter.listener;
        int actionId = ((ActionItem) actionAdapter.items.get(actionAdapter.selectedPosition)).actionId;
        // The host is cast to HomeActivity, so any other ImageEditorHost raises ClassCastException
        // on click.
        HomeActivity storagePermission = (HomeActivity) photoEditorHost;
        // The stored tool code is not the index itself: an index of 3 stores selectedTool 4 and an
        // index of 6 stores 3. An index outside 1..8 sets nothing, and the list is only rebound.
        switch (ToolActions.indexOf(actionId)) {
            case 1:
                storagePermission.selectedTool = 1;
                storagePermission.requestStoragePermission();
                break;
            case 2:
                storagePermission.selectedTool = 2;
                String[] strArr = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                // From API 29 only CAMERA is requested, so on such devices the two storage
                // permissions are left out of the Dexter check.
                if (Build.VERSION.SDK_INT >= 29) {
                    strArr = new String[]{"android.permission.CAMERA"};
                }
                // Dexter reports results to PermissionListener and errors to HomeCallback;
                // onSameThread delivers those callbacks on the thread that calls check.
                Dexter
                        .withContext(storagePermission)
                        .withPermissions(strArr)
                        .withListener(new PermissionListener(storagePermission, 0))
                        .withErrorListener(new HomeCallback(storagePermission, 3))
                        .onSameThread()
                        .check();
                break;
            case 3:
                storagePermission.selectedTool = 4;
                storagePermission.requestStoragePermission();
                break;
            case 4:
                storagePermission.selectedTool = 5;
                storagePermission.requestStoragePermission();
                break;
            case 5:
                storagePermission.selectedTool = 8;
                storagePermission.requestStoragePermission();
                break;
            case 6:
                storagePermission.selectedTool = 3;
                storagePermission.requestStoragePermission();
                break;
            case 7:
                storagePermission.selectedTool = 6;
                storagePermission.requestStoragePermission();
                break;
            case 8:
                storagePermission.selectedTool = 7;
                storagePermission.requestStoragePermission();
                break;
        }
        // Rebinds every row so the new selection is drawn.
        actionViewHolder.adapter.notifyDataSetChanged();
    }
}
