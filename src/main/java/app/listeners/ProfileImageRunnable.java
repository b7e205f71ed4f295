/*
 * Updates the profile screen's touchImageView in one of two ways chosen by kind: kind 0 posts a
 * BackgroundTaskRunnable with code 5 to the view's message queue, and every other kind shows a
 * scaled copy of the static profileBitmap.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.caldano.pixzlab.allfunctions.manageActivities.ProfileActivity;

public final class ProfileImageRunnable implements Runnable {
    public final int kind;
    public final ProfileActivity activity;

    public ProfileImageRunnable(ProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ProfileActivity profileActivity = this.activity;
        switch (kind) {
            case 0: {
                // post defers that work to the main thread, after the view's pending messages,
                // instead of running it here.
                profileActivity.touchImageView.post(new BackgroundTaskRunnable(this, 5));
                return;
            }
            default: {
                Bitmap bitmap = ProfileActivity.profileBitmap;
                Bitmap source = ProfileActivity.profileBitmap;
                if (source != null) {
                    // The bitmap is passed to BitmapHelpers.scaleToFit with 1024, 1024. A null profileBitmap leaves the
                    // view unchanged.
                    Bitmap scaled = com.bumptech.glide.BitmapHelpers.scaleToFit(source, 1024, 1024);
                    profileActivity.touchImageView.setImageBitmap(scaled);
                }
            }
        }
    }
}
