/*
 * Binds MosaicItem entries as effect tiles in a RecyclerView. The first two positions are drawn as
 * fixed tool tiles, and the rest as thumbnails loaded with Glide. context, items and listener are
 * public fields assigned from outside, and there is no constructor, so they must be set before the
 * RecyclerView asks for a count or a bind. EffectHolder writes selectedIndex on a click and then
 * triggers a full rebind, so the highlight moves.
 */
package app.editor.frames;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import flags.AppConfig;

import java.util.ArrayList;
import com.caldano.pixzlab.R;

public final class EffectAdapter extends RecyclerView.Adapter {
    public Context context;
    public int padding;
    public ArrayList items;
    public MosaicHost listener;
    /**
     * Defaults to 0, so the first tile is highlighted until a click changes it.
     */
    public int selectedIndex;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new EffectHolder(this, com.google.android.gms.measurement.internal.SharedSteps.inflate(viewGroup, R.layout.item_effect, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EffectHolder viewHolder = (EffectHolder) holder;
        // The selected tile gets the accent colour on its label and on all three frames; other
        // tiles get the unselected border and a label colour chosen by AppConfig.darkMode.
        if (this.selectedIndex == position) {
            viewHolder.label.setTextColor(this.context.getResources().getColor(R.color.selected_accent));
            viewHolder.frame1.setBorderColor(this.context.getResources().getColor(R.color.selected_accent));
            viewHolder.frame2.setBorderColor(this.context.getResources().getColor(R.color.selected_accent));
            viewHolder.frame3.setBorderColor(this.context.getResources().getColor(R.color.selected_accent));
        } else {
            viewHolder.frame1.setBorderColor(this.context.getResources().getColor(R.color.border_unselected));
            viewHolder.frame2.setBorderColor(this.context.getResources().getColor(R.color.border_unselected));
            viewHolder.frame3.setBorderColor(this.context.getResources().getColor(R.color.border_unselected));
            if (AppConfig.darkMode) {
                viewHolder.label.setTextColor(this.context.getResources().getColor(R.color.label_dark));
            } else {
                viewHolder.label.setTextColor(this.context.getResources().getColor(R.color.label_light));
            }
        }
        // Re-read from resources on each bind and applied to whichever icon the fixed tiles show.
        this.padding = (int) this.context.getResources().getDimension(R.dimen.effect_icon_padding);
        // Hiding frame3, decor and frame2 first resets a recycled holder before the branch for the
        // position shows what it needs.
        viewHolder.frame3.setVisibility(8);
        viewHolder.decor.setVisibility(8);
        viewHolder.frame2.setVisibility(8);
        // Position 0 shows only frame2 with the right icon; it never reads items.get(0), and its
        // label text is not set here.
        if (position == 0) {
            viewHolder.topBar.setVisibility(8);
            viewHolder.decor.setVisibility(8);
            viewHolder.frame2.setVisibility(View.VISIBLE);
            viewHolder.container.setVisibility(8);
            viewHolder.rightIcon.setImageResource(2131231317);
            ImageView previousDemoImageView = viewHolder.rightIcon;
            int padding = this.padding;
            previousDemoImageView.setPadding(padding, padding, padding, padding);
        } else {
            ImageView demoImageView;
            // Position 1 shows the top bar and frame3 with the mosaic tool icon, then returns
            // early so the thumbnail path below is skipped.
            if (position == 1) {
                viewHolder.decor.setVisibility(8);
                viewHolder.topBar.setVisibility(View.VISIBLE);
                viewHolder.frame3.setVisibility(View.VISIBLE);
                viewHolder.container.setVisibility(8);
                viewHolder.leftIcon.setImageResource(R.drawable.ic_mosaic_tool);
                demoImageView = viewHolder.leftIcon;
                int padding2 = this.padding;
                demoImageView.setPadding(padding2, padding2, padding2, padding2);
                return;
            }
            viewHolder.frame3.setVisibility(8);
            viewHolder.decor.setVisibility(8);
            viewHolder.frame2.setVisibility(8);
            viewHolder.container.setVisibility(View.VISIBLE);
            viewHolder.topBar.setVisibility(8);
            viewHolder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Thumbnail tiles load the item's imageUrl into thumb with centre-crop scaling;
            // Glide's into() cancels any earlier request on that view, so a recycled holder does
            // not keep a stale image.
            Glide.with(this.context).load(((MosaicItem) this.items.get(position)).imageUrl).into(viewHolder.thumb);
            viewHolder.label.setText(((MosaicItem) this.items.get(position)).label);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
