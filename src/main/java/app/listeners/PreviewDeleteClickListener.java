/*
 * Deletes the image file whose path arrives in the "uriImage" intent extra, shows a short toast
 * and sets RESULT_OK with an empty intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.caldano.pixzlab.allfunctions.manageActivities.PreviewActivity;

import java.io.File;
import com.caldano.pixzlab.R;

public final class PreviewDeleteClickListener implements View.OnClickListener {
    private final PreviewActivity activity;

    public PreviewDeleteClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PreviewActivity activity2 = this.activity;
        // The boolean from delete is not read, so the toast and result happen either way. A
        // missing extra passes null to new File, which throws a NullPointerException.
        new File(activity2.getIntent().getStringExtra("uriImage")).delete();
        Toast.makeText(activity2, activity2.getString(R.string.deleted), 0).show();
        activity2.setResult(-1, new Intent());
    }
}
