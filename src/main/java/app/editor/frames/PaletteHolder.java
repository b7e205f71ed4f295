/*
 * Handles taps on a palette row and pushes the chosen colours to the hosting
 * PhotoEditPortraitActivity. A tap moves the adapter's selectedPosition and refreshes only the old
 * and new rows. On the first row it flips the activity's mode and installs a new PaletteAdapter.
 * On any other row it colours the frame image, the preview image and the container background from
 * the row's colour pair. The adapter's listener must be that activity, because the click casts it.
 */
package app.editor.frames;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.allfunctions.manageActivities.PhotoEditPortraitActivity;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;
import com.caldano.pixzlab.R;

public final class PaletteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final PaletteAdapter adapter;
    public final ImageView icon;
    public final ImageView primaryTintBadge;
    public final View roundedFrameLayout;
    public final RoundedFrameLayout roundedFrameLayout4;
    public final ImageView tintImageView;

    public PaletteHolder(PaletteAdapter paletteAdapter, View view) {
        super(view);
        this.adapter = paletteAdapter;
        this.primaryTintBadge = (ImageView) view.findViewById(R.id.primaryTintBadge);
        this.roundedFrameLayout = view.findViewById(R.id.roundedFrameLayout);
        this.icon = (ImageView) view.findViewById(R.id.icon);
        this.tintImageView = (ImageView) view.findViewById(R.id.tintImageView);
        this.roundedFrameLayout4 = (RoundedFrameLayout) view.findViewById(R.id.container_037a);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An unbound holder reports NO_POSITION; returning here keeps -1 out of selectedPosition
        // and out of the list lookups.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        PaletteAdapter paletteAdapter = this.adapter;
        int previousPosition = paletteAdapter.selectedPosition;
        PaletteAdapter paletteAdapter2 = this.adapter;
        paletteAdapter2.selectedPosition = getAdapterPosition();
        // Notifying just the previous and the new positions rebinds two rows instead of the whole
        // list.
        paletteAdapter.notifyItemChanged(previousPosition);
        paletteAdapter.notifyItemChanged(paletteAdapter.selectedPosition);
        PaletteHost paletteHost = paletteAdapter.listener;
        // Both colours are read before the branch, including for position 0, so colors and tints
        // must also have an entry at index 0.
        PrimaryColor primaryColor = (PrimaryColor) paletteAdapter.colors.get(paletteAdapter.selectedPosition);
        PrimaryColor secondaryColor = (PrimaryColor) paletteAdapter.tints.get(paletteAdapter.selectedPosition);
        int adapterPosition = getAdapterPosition();
        PhotoEditPortraitActivity photoEditPortraitActivity = (PhotoEditPortraitActivity) paletteHost;
        if (adapterPosition == 0) {
            // the first item switches between the two colour modes and rebuilds the palette
            if (photoEditPortraitActivity.loaded) {
                photoEditPortraitActivity.loaded = false;
                photoEditPortraitActivity.scaleValue = 45;
                photoEditPortraitActivity.toolRecyclerView.setAdapter(new PaletteAdapter(photoEditPortraitActivity, photoEditPortraitActivity, true));
            } else {
                photoEditPortraitActivity.loaded = true;
                photoEditPortraitActivity.scaleValue = 46;
                photoEditPortraitActivity.toolRecyclerView.setAdapter(new PaletteAdapter(photoEditPortraitActivity, photoEditPortraitActivity, false));
            }
        } else {
            int scaleValue = photoEditPortraitActivity.scaleValue;
            // With 45 the main colour filters both images and the partner fills the background;
            // with 46 they swap, and any other value changes nothing. previewImageView is static,
            // so it is reached through the class.
            if (scaleValue == 45) {
                photoEditPortraitActivity.frameImageView.setColorFilter(primaryColor.color);
                PhotoEditPortraitActivity.previewImageView.setColorFilter(primaryColor.color);
                photoEditPortraitActivity.containerLayout.setBackgroundColor(secondaryColor.color);
            } else if (scaleValue == 46) {
                photoEditPortraitActivity.frameImageView.setColorFilter(secondaryColor.color);
                PhotoEditPortraitActivity.previewImageView.setColorFilter(secondaryColor.color);
                photoEditPortraitActivity.containerLayout.setBackgroundColor(primaryColor.color);
            }
        }
    }
}
