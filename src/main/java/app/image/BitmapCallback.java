/*
 * A Glide target that hands a loaded Bitmap to one of several screens, picked by the kind code
 * given at construction. onResourceReady casts the resource to Bitmap and passes it to
 * applyBitmap, whose switch casts target to the matching type and updates that screen's views.
 * Kind and target type must match, or the cast throws a ClassCastException.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.dispatch.TaggedDispatcher;
import app.render.GraphicsHelper;
import app.sticker.DrawableSticker;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.caldano.pixzlab.allfunctions.manageActivities.FrameActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzPixActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzSilhoutteActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ProfileActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;

public final class BitmapCallback extends CustomTarget<Object> {
    /**
     * Values 0 to 6 pick the branches below; any other value reaches the RemoveBgActivity branch.
     */
    public final int kind;
    public final Object target;

    public BitmapCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The cast requires the request to load a Bitmap.
        applyBitmap((Bitmap)obj);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {}

    public final void applyBitmap(Bitmap bitmap) {
        switch(kind) {
            case 0: {
                // Kind 0 reaches the RatioFragment through the dispatcher's target, sets the
                // bitmap as previewFrame's background and hides bottomImage; getActivity() must be
                // non-null, so the fragment has to be attached when the load finishes.
                TaggedDispatcher dispatcher = (TaggedDispatcher)target;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(
                        ((RatioFragment)dispatcher.target)
                                .getActivity().getResources(), bitmap);
                ((RatioFragment) dispatcher.target).
                        previewFrame.setBackground(bitmapDrawable);
                ((RatioFragment)dispatcher.target).bottomImage.setVisibility(View.GONE);
                return;
            }
            case 1: {
                ((FrameActivity)target).galleryImage.setImageBitmap(bitmap);
                return;
            }
            // Kind 2 ignores the bitmap.
            case 2:
                return;
            case 3: {
                // Kind 3 adds the bitmap to the LabPixzActivity's photoEditor as a
                // DrawableSticker, then slides controlsLayout down and shows closeIcon.
                GraphicsHelper helper = (GraphicsHelper)target;
                ((LabPixzActivity) helper.data)
                    .photoEditor.addSticker(new DrawableSticker(new
                            BitmapDrawable(((LabPixzActivity) helper.data).getResources(), bitmap)));
                ((LabPixzActivity) helper.data)
                        .slideDown(((LabPixzActivity) helper.data).controlsLayout);
                ((LabPixzActivity) helper.data).closeIcon.setVisibility(View.VISIBLE);
                return;
            }
            case 4: {
                LabPixzPixActivity squeezeActivity =
                        (LabPixzPixActivity)target;
                squeezeActivity.colorPreview.setImageBitmap(bitmap);
                return;

            }
            case 5: {
                ((LabPixzSilhoutteActivity)target).pickedImageView.setImageBitmap(bitmap);
                return;
            }
            case 6: {
                ((ProfileActivity)target).gallery_image.setImageBitmap(bitmap);
                return;
            }
            default: {
                // Every unmatched kind lands here: the bitmap is first kept in the static
                // RemoveBgActivity.tempBitmap, so it stays referenced after this target is gone.
                RemoveBgActivity.tempBitmap = bitmap;
                ((RemoveBgActivity)target).galleryImage.setImageBitmap(bitmap);
            }
        }
    }
}
