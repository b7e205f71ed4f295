/*
 * Wraps the previewed file in a content URI from the app's FileProvider and offers it through a
 * chooser to every app that accepts an image send.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.caldano.pixzlab.allfunctions.manageActivities.PreviewActivity;

import java.io.File;

/**
 * Shares the previewed file (the "uriImage" extra is a file path) to any app the user picks.
 */
public final class PreviewShareClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public PreviewShareClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        File file = new File(activity.getIntent().getStringExtra("uriImage"));
        // The authority, the package name plus ".provider", must match the declared provider. A
        // file outside its configured paths makes getUriForFile throw IllegalArgumentException.
        Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, photoUri);
        intent.setType("image/*");
        // Lets the receiving app read the content URI without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(com.caldano.pixzlab.R.string.share_photo)));
    }
}
