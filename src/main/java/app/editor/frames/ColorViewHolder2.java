/*
 * Holds one ColorAdapter swatch row and, on tap, applies that row's colour to the
 * ColorPickerFragment that acts as the adapter's listener. The tap writes selectedIndex, copies
 * the colour into the fragment's style, enables the apply button and switches the toggle on. It
 * then rebuilds the preview background from the colour's RGB, the style's alpha and its corner
 * radius. It ends with notifyDataSetChanged so every row rebinds and the outline moves to the new
 * swatch.
 */
package app.editor.frames;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

import app.image.ColorPickerFragment;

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
        // While the row is detached or the data is changing there is no item to read, so the tap
        // is ignored.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        this.owner.selectedIndex = getAdapterPosition();
        ColorPickerCallback filterListener = this.owner.listener;
        ColorItem filter = this.owner.items.get(getAdapterPosition());
        // The listener is cast to ColorPickerFragment, so it must be that type; any other
        // ColorPickerCallback makes this cast throw.
        ColorPickerFragment fragment = (ColorPickerFragment) filterListener;
        fragment.textView.setBackgroundColor(filter.colorValue);
        fragment.style.backgroundColor=filter.colorValue;

        fragment.applyButton.setEnabled(true);

        fragment.style.hasBackground = true;
        // setChecked is called only to switch the toggle on; a toggle that is already on is left
        // untouched.
        if (!fragment.toggle.isChecked()) {
            fragment.toggle.setChecked(true);
        }

        // The swatch's own alpha is dropped here: only red, green and blue come from the colour,
        // and alpha comes from style.backgroundAlpha. For example, 0xFF336699 with backgroundAlpha
        // 128 gives 0x80336699.
        int r = Color.red(fragment.style.backgroundColor);
        int g = Color.green(fragment.style.backgroundColor);
        int b = Color.blue(fragment.style.backgroundColor);
        GradientDrawable storeBackground = new GradientDrawable();
        storeBackground.setColor(Color.argb(fragment.style.backgroundAlpha, r, g, b));
        // The value ScreenHelpers.dpToPx returns for cornerRadiusDp becomes the preview's corner radius.
        float r2 = com.bumptech.glide.ScreenHelpers.dpToPx(fragment.requireContext(), fragment.style.cornerRadius);
        storeBackground.setCornerRadius(r2);
        fragment.textView.setBackground(storeBackground);

        // Every row is rebound, not just the two affected ones, so the previous swatch's outline
        // is cleared without tracking its index.
        this.owner.notifyDataSetChanged();
    }
}
