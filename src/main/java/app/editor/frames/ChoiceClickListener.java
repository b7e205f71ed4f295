/*
 * Reports a tap on a ChoiceAdapter row: it saves the row's layout position as selectedPosition,
 * hands that item's actionId to the adapter's listener and rebinds all rows.
 */
package app.editor.frames;

import android.view.View;

public final class ChoiceClickListener implements View.OnClickListener {
    public final ChoiceViewHolder holder;

    public ChoiceClickListener(ChoiceViewHolder choiceViewHolder) {
        holder = choiceViewHolder;
    }

    @Override
    public void onClick(View view) {
        ChoiceViewHolder choiceViewHolder = holder;
        choiceViewHolder.adapter.selectedPosition = choiceViewHolder.getLayoutPosition();
        ChoiceAdapter choiceAdapter = choiceViewHolder.adapter;
        // The value passed on is the item's actionId, not its position.
        choiceAdapter.listener.onPositionClick(((ChoiceItem) choiceAdapter.items.get(choiceAdapter.selectedPosition)).actionId);
        choiceViewHolder.adapter.notifyDataSetChanged();
    }
}
