/*
 * Binds colour swatches from items into rows built as ColorViewHolder2, with selectedIndex
 * deciding which row shows the outline and the on-border colour. Position 0 hides the swatch, icon
 * and badge. Positions 51 and 76 also show the info badge, and every other position shows a plain
 * swatch. The holder's tap handler writes selectedIndex and calls notifyDataSetChanged, so the
 * highlight follows the last tap. context, items and listener are assigned from outside and are
 * dereferenced, so they must be set before the list is shown.
 */
package app.editor.frames;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

import java.util.ArrayList;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ColorPickerCallback listener;

    public Context context;
    public ArrayList<ColorItem> items;
    public int selectedIndex = 0;

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder2 thumbnailHolder = (ColorViewHolder2) holder;
        if (this.selectedIndex == position) {
            thumbnailHolder.outline.setVisibility(View.VISIBLE);
            thumbnailHolder.colorFrame.setBorderColor(this.context.getResources().getColor(R.color.thumbnail_on_border));
        } else {

            thumbnailHolder.outline.setVisibility(View.GONE);
            thumbnailHolder.colorFrame.setBorderColor(this.context.getResources().getColor(R.color.thumbnail_off_border));
        }

        // colorFrame is made visible on every bind so a recycled row starts with its swatch
        // visible. The position-0 branch below then hides it again, so the order of these steps
        // matters.
        thumbnailHolder.colorFrame.setVisibility(View.VISIBLE);

        // topFrame is hidden for every position.
        thumbnailHolder.topFrame.setVisibility(View.GONE);
        ColorItem filter = this.items.get(position);


        View info = thumbnailHolder.badge;
        ImageView icon = thumbnailHolder.icon;
        RoundedFrameLayout thumb = thumbnailHolder.colorFrame;


        // Item 0's colour is never drawn. Its outline can still appear, and because selectedIndex
        // starts at 0, it does appear until another swatch is tapped.
        if (position == 0) {
            thumb.setVisibility(View.GONE  );
            icon.setVisibility(View.GONE);
            info.setVisibility(View.GONE);
        } else if (position == 51 || position == 76) {
            // These two swatches also show the info overlay
            thumb.setClippedBackgroundColor(filter.colorValue);
            // Clearing the icon with resource 0 removes any image left over from the row's
            // previous use.
            icon.setImageResource(0);
            info.setVisibility(View.VISIBLE);

            thumb.setVisibility(View.VISIBLE);
        } else {
                info.setVisibility(View.GONE);
                thumb.setVisibility(View.VISIBLE);
                thumb.setClippedBackgroundColor(filter.colorValue);
                icon.setImageResource(0);
        }
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = com.google.android.gms.measurement.internal.SharedSteps.inflate(parent, R.layout.editor_colorpicker, parent, false);
        return new ColorViewHolder2(this, view);
    }
}
