/*
 * Binds a list of RatioItem entries to rows that each show an icon and a label. The row at
 * selectedPosition gets its selected icon and the accent color, and every other row gets its plain
 * icon and a color that depends on the theme. FilterViewHolder writes selectedPosition and
 * selectedItem when a row is tapped and then asks for a full rebind, so this adapter only reads
 * them.
 */
package app.editor.frames;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flags.AppConfig;
import model.RatioItem;

import java.util.List;
import com.caldano.pixzlab.R;

public final class FilterAdapter extends RecyclerView.Adapter {
    public Context context;
    public List items;
    public OnItemSelectedListener listener;
    /**
     * Defaults to 0, so the first row is drawn as selected until a tap moves the selection.
     */
    public int selectedPosition;
    public RatioItem selectedItem;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder viewHolder = (FilterViewHolder) holder;
        RatioItem item = (RatioItem) this.items.get(position);

        // Only one position can match, so exactly one row shows selectedIconRes and the accent
        // color.
        if (position == this.selectedPosition) {
            viewHolder.iconView.setImageResource(item.selectedIconRes);
            String text = item.label;
            TextView labelView = viewHolder.labelView;
            labelView.setText(text);

            labelView.setTextColor(this.context.getResources().getColor(R.color.selected_accent));
        } else {
            viewHolder.iconView.setImageResource(item.iconRes);
            String text = item.label;
            TextView labelView = viewHolder.labelView;
            labelView.setText(text);

            // The dark mode flag is read at bind time, so a theme switch only shows after the rows
            // are bound again.
            if (AppConfig.darkMode) {
                labelView.setTextColor(this.context.getResources().getColor(R.color.unselected_dark));
            } else {
                labelView.setTextColor(this.context.getResources().getColor(R.color.unselected_light));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder keeps this adapter so that its click handler can update the selection fields
        // here.
        return new FilterViewHolder(
                this,
                com.google.android.gms.measurement.internal.SharedSteps.inflate(parent, R.layout.item_ratio, parent, false));
    }
}
