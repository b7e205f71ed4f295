/*
 * Share button: turns the saved image file into a content Uri through FileProvider and sends it
 * with an ACTION_SEND chooser limited to one fixed app package. Any failure along the way is only
 * printed.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.caldano.pixzlab.allfunctions.manageActivities.ShareActivity;
import com.safedk.android.utils.Logger;

import java.io.File;

public final class ShareImageClickListener implements View.OnClickListener {

    public final ShareActivity activity;

    public ShareImageClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String photoStr = activity.imageFile.getPath();
        ShareActivity mainActivity = activity;
        Intent intent = new Intent(Intent.ACTION_SEND);
        // setPackage restricts the send intent to that single package.
        intent.setPackage("com.facebook.katana");
        try {
            String packageName = activity.getApplicationContext().getPackageName();

            File locationFile = new File(photoStr);
            // The authority is the app's package name plus .provider and must match a FileProvider
            // declared in the manifest, or getUriForFile throws into the catch below.
            Uri photoURI = FileProvider.getUriForFile(mainActivity, packageName + ".provider",
                    locationFile);

            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            intent.setType("image/*");
            // Grants the receiving app read access to the content Uri, which it could not open
            // otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            safeStartActivity(mainActivity, Intent.createChooser(intent, mainActivity.getString(com.caldano.pixzlab.R.string.share_photo)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void safeStartActivity(Context context, Intent intent) {
        // Logs a fixed debug line, ignores a null intent, then starts it; this matches the helper
        // in OpenHomeClickListener.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
