package app.editor.frames;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

import app.image.ColorPickerFragment;

/**
 * The adapter's listener is cast to ColorPickerFragment, so this holder only works when that
 * fragment is the listener.
 */
public final class ColorViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final View outline;
    public final View badge;

    public final RoundedFrameLayout topFrame;

    public final RoundedFrameLayout colorFrame;
    public final ImageView icon;

    public final ColorAdapter owner;

    public ColorViewHolder2(ColorAdapter adapter, View view) {
        super(view);
        this.owner = adapter;
        ImageView thumb = (ImageView) view.findViewById(R.id.thumbnailImage);
        this.icon = (ImageView) view.findViewById(R.id.iconImage);
        this.outline = view.findViewById(R.id.outlineBorder);
        this.badge = view.findViewById(R.id.infoOverlay);
        this.topFrame = (RoundedFrameLayout) view.findViewById(R.id.bottomRoundedFrameLayout);
        this.colorFrame = (RoundedFrameLayout) view.findViewById(R.id.topRoundedFrameLayout);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No per-row notify is made here. The notifyDataSetChanged at the end repaints every
        // swatch, including the one losing its outline.
        this.owner.selectedIndex = getAdapterPosition();
        ColorPickerCallback filterListener = this.owner.listener;
        ColorItem filter = this.owner.items.get(getAdapterPosition());
        ColorPickerFragment fragment = (ColorPickerFragment) filterListener;
        fragment.previewView.setBackgroundColor(filter.colorValue);
        // A tap stores the colour, enables Apply and marks the state changed. It also switches the
        // colour toggle on if it was off.
        fragment.state.color=filter.colorValue;

        fragment.applyButton.setEnabled(true);

        fragment.state.changed = true;
        if (!fragment.colorToggle.isChecked()) {
            fragment.colorToggle.setChecked(true);
        }

        // The preview keeps the fragment's own alpha and takes only RGB from the swatch. For
        // example, swatch 0xFF336699 with alpha 128 gives argb(128, 0x33, 0x66, 0x99).
        int r = Color.red(fragment.state.color);
        int g = Color.green(fragment.state.color);
        int b = Color.blue(fragment.state.color);
        GradientDrawable storeBackground = new GradientDrawable();
        storeBackground.setColor(Color.argb(fragment.state.alpha, r, g, b));
        // The value c_2.i returns for cornerRadiusDp becomes the preview's corner radius.
        float r2 = com.bumptech.glide.c_2.i(fragment.requireContext(), fragment.state.cornerRadiusDp);
        storeBackground.setCornerRadius(r2);
        fragment.previewView.setBackground(storeBackground);

        this.owner.notifyDataSetChanged();
    }
}
