/*
 * Lists ResIdItem labels as text rows, coloring the row at selectedIndex with the accent color and
 * the others by theme. Clicks are handled by ToolClickListener, which sets selectedIndex, applies
 * an effect through the listener and rebinds every row.
 */
package app.editor.frames;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flags.AppConfig;

import java.util.ArrayList;
import com.caldano.pixzlab.R;

public final class TextItemAdapter extends RecyclerView.Adapter {
    public Context context;
    public EffectItemListener listener;
    public ArrayList items;
    /**
     * Defaults to 0, so the first row is highlighted until a tap changes it.
     */
    public int selectedIndex;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        TextItemViewHolder textItemViewHolder = (TextItemViewHolder) viewHolder;
        ResIdItem resIdItem = (ResIdItem) this.items.get(position);
        // setText(int) looks the id up as a string resource, so each resId must name one.
        textItemViewHolder.textView.setText(resIdItem.resId);
        int selectedIndex = this.selectedIndex;
        TextView textView = textItemViewHolder.textView;
        Context context = this.context;
        if (selectedIndex == position) {
            textView.setTextColor(context.getResources().getColor(R.color.selected_accent));
        } else if (AppConfig.darkMode) {
            textView.setTextColor(context.getResources().getColor(R.color.unselected_dark));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.unselected_light));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TextItemViewHolder(
                this,
                com.google.android.gms.measurement.internal.SharedSteps.inflate(viewGroup, R.layout.item_blend_mode, viewGroup, false));
    }
}
