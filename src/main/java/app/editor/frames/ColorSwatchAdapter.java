/*
 * Builds colour swatches from BitmapHelpers.paletteColors() and binds them into a RecyclerView,
 * where each row's look depends on the openFrom extra read from the hosting Activity's intent. The
 * constructor parses the colour strings once into ColorItem2 entries. onBindViewHolder then
 * applies selection styling from selectedPosition and AppConfig.darkMode before choosing a layout
 * for the openFrom value. The context passed in must be an Activity, because every bind casts it
 * to read the intent.
 */
package app.editor.frames;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarkworks.roundedframelayout.RoundedFrameLayout;

import flags.AppConfig;

import java.util.ArrayList;
import com.caldano.pixzlab.R;

public final class ColorSwatchAdapter extends RecyclerView.Adapter {
    /**
     * Parsed swatches in palette order; the positions passed to onBindViewHolder index straight
     * into this list, and its size is the item count.
     */
    public final ArrayList colors = new ArrayList();
    public final Context context;
    /**
     * Reassigned on every bind from the intent extra, so it follows whatever the Activity's intent
     * holds at that moment.
     */
    public String openFrom;
    public final OnPickListener onPickListener;
    /**
     * Compared with the bound position only; nothing in this class writes it.
     */
    public int selectedPosition;

    public ColorSwatchAdapter(Context context, OnPickListener listener) {
        this.context = context;
        this.onPickListener = listener;
        ArrayList colorList = com.bumptech.glide.BitmapHelpers.paletteColors();
        // the last two entries of the list are left out
        for (int i = 0; i < colorList.size() - 2; i++) {
            String str = (String) colorList.get(i);
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, which
            // would abort construction; with two or fewer entries the loop adds nothing, since
            // size() - 2 is then at most 0.
            int parseColor = Color.parseColor(str);
            ColorItem2 colorItem2 = new ColorItem2();
            colorItem2.color = parseColor;
            this.colors.add(colorItem2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FrameViewHolder(this, com.google.android.gms.measurement.internal.SharedSteps.inflate(viewGroup, R.layout.item_color_swatch, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder viewHolder = (FrameViewHolder) holder;
        // Casting the context to Activity throws ClassCastException if the adapter was built with
        // any other kind of Context.
        this.openFrom = ((Activity) this.context).getIntent().getStringExtra("openFrom");
        // selectedPosition defaults to 0, so the first swatch carries the badge and the selected
        // border until it is changed. The border colour pair depends on AppConfig.darkMode.
        if (this.selectedPosition == position) {
            viewHolder.primaryTintBadge.setVisibility(View.VISIBLE);
            if (AppConfig.darkMode) {
                viewHolder.roundedFrameLayout.setBorderColor(this.context.getResources().getColor(R.color.white));
            } else {
                viewHolder.roundedFrameLayout.setBorderColor(this.context.getResources().getColor(R.color.text_on_light));
            }
        } else {
            viewHolder.primaryTintBadge.setVisibility(View.GONE);
            if (AppConfig.darkMode) {
                viewHolder.roundedFrameLayout.setBorderColor(this.context.getResources().getColor(R.color.border_dark));
            } else {
                viewHolder.roundedFrameLayout.setBorderColor(this.context.getResources().getColor(R.color.border_light));
            }
        }
        // A missing extra falls back to the drip mode, so the equalsIgnoreCase calls below never
        // run on null.
        if (this.openFrom == null) {
            this.openFrom = "openDripItem";
        }
        // This check stands apart from the chain below: for openDripItem that chain matches
        // nothing, so only this block styles the row, and an openFrom value matched nowhere keeps
        // only the badge and border styling set above.
        if (this.openFrom.equalsIgnoreCase("openDripItem")) {
            ColorItem2 color = (ColorItem2) this.colors.get(position);
            viewHolder.tintImageView.setColorFilter(color.color);
            viewHolder.icon.setVisibility(8);
            viewHolder.roundedFrameLayout.setVisibility(8);
        }
        // The silhouette, frame and pix modes bind the same way as the drip mode: the swatch
        // colour tints tintImageView and both the icon and the rounded frame are hidden, so the
        // border colour chosen above does not show in these modes.
        if (this.openFrom.equalsIgnoreCase("openSilhouette")) {
            ColorItem2 color = (ColorItem2) this.colors.get(position);
            viewHolder.tintImageView.setColorFilter(color.color);
            viewHolder.icon.setVisibility(8);
            viewHolder.roundedFrameLayout.setVisibility(8);
        } else if (this.openFrom.equalsIgnoreCase("openFrame")) {
            ColorItem2 color2 = (ColorItem2) this.colors.get(position);
            viewHolder.tintImageView.setColorFilter(color2.color);
            viewHolder.icon.setVisibility(8);
            viewHolder.roundedFrameLayout.setVisibility(8);
        } else if (this.openFrom.equalsIgnoreCase("openPix")) {
            ColorItem2 color3 = (ColorItem2) this.colors.get(position);
            viewHolder.tintImageView.setColorFilter(color3.color);
            viewHolder.icon.setVisibility(8);
            viewHolder.roundedFrameLayout.setVisibility(8);
        } else if (this.openFrom.equalsIgnoreCase("openPaint")) {
            // Paint mode shows the rounded frame and fills its clipped background instead of
            // tinting tintImageView, and hides roundedFrameLayout4.
            viewHolder.roundedFrameLayout.setVisibility(View.VISIBLE);
            viewHolder.roundedFrameLayout4.setVisibility(8);
            ImageView imageView = viewHolder.imageView;
            RoundedFrameLayout roundedFrameLayout12 = viewHolder.roundedFrameLayout;
            // Position 0 is a header cell with a fixed background colour and a drawable, so
            // colors.get(0) is never drawn in this mode.
            if (position == 0) {
                viewHolder.icon.setVisibility(View.VISIBLE);
                roundedFrameLayout12.setClippedBackgroundColor(this.context.getResources().getColor(R.color.swatch_header_background));
                imageView.setImageResource(R.drawable.ic_adjust_sharpen_adjust);
            } else if (position == 51 || position == 76) {
                // these two swatches keep their marker visible
                ColorItem2 item = (ColorItem2) this.colors.get(position);
                roundedFrameLayout12.setClippedBackgroundColor(item.color);
                imageView.setImageResource(0);
                viewHolder.icon.setVisibility(View.VISIBLE);
            } else {
                // Every other swatch clears the image and hides the icon, which also resets a
                // recycled holder that last showed the header or a marked swatch.
                ColorItem2 item = (ColorItem2) this.colors.get(position);
                viewHolder.icon.setVisibility(8);
                roundedFrameLayout12.setClippedBackgroundColor(item.color);
                imageView.setImageResource(0);
            }
        }
    }
}
