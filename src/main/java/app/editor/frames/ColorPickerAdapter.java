/*
 * Shows color swatches. The constructor parses palette strings into SelectionInfo entries.
 * onBindViewHolder paints each TemplateViewHolder cell with its color, a border that marks the
 * selected cell, and overlays at a few fixed positions. showHeader decides what position 0 shows:
 * with it, a fixed image over a header background; without it, an empty cell. Resource colors and
 * AppConfig.darkMode are read through context on every bind.
 */
package app.editor.frames;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

import java.util.ArrayList;

import flags.AppConfig;

public final class ColorPickerAdapter extends RecyclerView.Adapter {
    /**
     * Starts at 0, so the first swatch is drawn as selected until the field is changed.
     */
    public int selectedPosition;
    public final ArrayList colorList = new ArrayList();
    public final Context context;
    public final OnTemplateSelectedListener listener;
    /**
     * True makes position 0 an icon cell; false leaves it blank, and that position's color entry
     * is not shown.
     */
    public final boolean showHeader;

    public ColorPickerAdapter(Context context, OnTemplateSelectedListener listener, boolean showHeader) {
        this.context = context;
        this.listener = listener;
        this.showHeader = showHeader;
        ArrayList colorCodes = com.bumptech.glide.BitmapHelpers.paletteColors();
        // Every code except the last two becomes a swatch: 80 codes yield 78 entries, three codes
        // yield one, and fewer yield none. A string Color.parseColor cannot read throws
        // IllegalArgumentException.
        for (int i = 0; i < colorCodes.size() - 2; i++) {
            SelectionInfo selectionInfo = new SelectionInfo();
            // resourceId holds the parsed ARGB color, not a resource id.
            selectionInfo.resourceId = Color.parseColor((String) colorCodes.get(i));
            colorList.add(selectionInfo);
        }
    }

    @Override
    public final int getItemCount() {
        return colorList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TemplateViewHolder templateViewHolder = (TemplateViewHolder) viewHolder;
        // The border is chosen on every bind because holders are recycled. Unselected cells follow
        // AppConfig.darkMode as read at bind time.
        if (selectedPosition == i) {
            templateViewHolder.overlayOne.setVisibility(View.VISIBLE);
            templateViewHolder.frameTwo.setBorderColor(context.getResources().getColor(R.color.white));
        } else {
            templateViewHolder.overlayOne.setVisibility(View.GONE);
            if (AppConfig.darkMode) {
                templateViewHolder.frameTwo.setBorderColor(context.getResources().getColor(R.color.border_dark));
            } else {
                templateViewHolder.frameTwo.setBorderColor(context.getResources().getColor(R.color.border_light));
            }
        }
        ArrayList arrayList = colorList;
        // Each bind first resets frameTwo to visible and frameOne to hidden, so the branches below
        // start from the same state.
        templateViewHolder.frameTwo.setVisibility(View.VISIBLE);
        templateViewHolder.frameOne.setVisibility(View.GONE);
        if (showHeader) {
            if (i == 0) {
                View view = templateViewHolder.overlayTwo;
                view.setVisibility(View.VISIBLE);
                // Header cell: the fixed drawable is tinted white over swatch_header_background,
                // and the palette color at position 0 is not shown.
                templateViewHolder.thumbnail.setImageResource(2131231536);
                templateViewHolder.thumbnail.setColorFilter(context.getResources().getColor(R.color.white));
                templateViewHolder.frameTwo.setClippedBackgroundColor(context.getResources().getColor(R.color.swatch_header_background));
            } else if (i == 51 || i == 76) {
                templateViewHolder.frameTwo.setClippedBackgroundColor(((SelectionInfo) arrayList.get(i)).resourceId);
                templateViewHolder.thumbnail.setImageResource(0);
                templateViewHolder.overlayTwo.setVisibility(View.VISIBLE);
            } else {
                // Ordinary swatch: only the fill color, with no image or overlay.
                SelectionInfo itemsInfo = (SelectionInfo) arrayList.get(i);
                templateViewHolder.overlayTwo.setVisibility(View.GONE);
                templateViewHolder.frameTwo.setClippedBackgroundColor(itemsInfo.resourceId);
                templateViewHolder.thumbnail.setImageResource(0);
            }
        } else if (!showHeader) {
            SelectionInfo itemsInfo2 = (SelectionInfo) arrayList.get(i);
            if (i == 0) {
                // Without a header, position 0 hides its frame, thumbnail and overlay, leaving an
                // empty cell.
                templateViewHolder.frameTwo.setVisibility(View.GONE);
                templateViewHolder.thumbnail.setVisibility(View.GONE);
                templateViewHolder.overlayTwo.setVisibility(View.GONE);
            } else if (i == 51 || i == 76) {
                templateViewHolder.frameTwo.setClippedBackgroundColor(itemsInfo2.resourceId);
                templateViewHolder.thumbnail.setImageResource(0);
                templateViewHolder.overlayTwo.setVisibility(View.VISIBLE);
                templateViewHolder.frameTwo.setVisibility(View.VISIBLE);
            } else {
                templateViewHolder.overlayTwo.setVisibility(View.GONE);
                templateViewHolder.frameTwo.setVisibility(View.VISIBLE);
                templateViewHolder.frameTwo.setClippedBackgroundColor(itemsInfo2.resourceId);
                templateViewHolder.thumbnail.setImageResource(0);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TemplateViewHolder(this, com.google.android.gms.measurement.internal.SharedSteps.inflate(viewGroup, R.layout.thumbnail_layout, viewGroup, false));
    }
}
