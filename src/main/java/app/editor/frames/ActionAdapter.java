/*
 * Backs a RecyclerView list of ActionItem entries. Each cell is an ActionViewHolder inflated from
 * choice_action_layout and filled with the item's label and icon resources. Taps go to
 * ActionClickListener, which writes selectedPosition here and uses listener, so items and listener
 * must be assigned before the list is shown.
 */
package app.editor.frames;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

import java.util.ArrayList;

public final class ActionAdapter extends RecyclerView.Adapter {
    public int selectedPosition;
    public ArrayList items;
    public ImageEditorHost listener;

    @Override
    public final int getItemCount() {
        // items must be assigned before the RecyclerView queries the adapter; a null list throws
        // NullPointerException here.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ActionViewHolder actionViewHolder = (ActionViewHolder) viewHolder;
        ActionItem actionItem = (ActionItem) items.get(i);
        if (i == -1) {
            actionViewHolder.rowLayout.setVisibility(View.VISIBLE);
            actionViewHolder.itemLayout.setVisibility(View.GONE);
            actionViewHolder.headerText.setText(actionItem.labelRes);
            actionViewHolder.headerIcon.setImageResource(actionItem.iconRes);
            return;
        }
        // Item cells show itemLayout and hide rowLayout. Both visibilities are set on every bind
        // because holders are recycled.
        actionViewHolder.rowLayout.setVisibility(View.GONE);
        actionViewHolder.itemLayout.setVisibility(View.VISIBLE);
        actionViewHolder.itemText.setText(actionItem.labelRes);
        actionViewHolder.itemIcon.setImageResource(actionItem.iconRes);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ActionViewHolder(this, com.google.android.gms.measurement.internal.SharedSteps.inflate(viewGroup, R.layout.choice_action_layout, viewGroup, false));
    }
}
