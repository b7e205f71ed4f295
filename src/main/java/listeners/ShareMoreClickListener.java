/*
 * Offers the saved image as a content URI to every app that accepts an image send, with no target
 * package, through a chooser.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.caldano.pixzlab.allfunctions.manageActivities.ShareActivity;

/**
 * Shares the saved image to any app the user picks.
 */
public final class ShareMoreClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareMoreClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Needs imageFile inside a path the ".provider" FileProvider exposes, otherwise
        // getUriForFile throws before the try block.
        Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", activity.imageFile);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, photoUri);
        intent.setType("image/*");
        // Grants the chosen app read access to the URI for this share.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(com.caldano.pixzlab.R.string.share_photo)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
