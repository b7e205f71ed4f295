/*
 * Backs a RecyclerView list of ChoiceItem entries, binding each one's label and icon into a
 * ChoiceViewHolder inflated from choice_option_layout. ChoiceClickListener writes selectedPosition
 * and reports the tapped item's actionId to listener.
 */
package app.editor.frames;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

import java.util.ArrayList;

public final class ChoiceAdapter extends RecyclerView.Adapter {
    public int selectedPosition;
    public ArrayList items;
    public OnPositionClickListener listener;

    @Override
    public final int getItemCount() {
        // items must be set before the list is attached; a null list throws NullPointerException
        // here.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChoiceViewHolder choiceViewHolder = (ChoiceViewHolder) viewHolder;
        ChoiceItem choiceItem = (ChoiceItem) items.get(i);
        choiceViewHolder.labelView.setText(choiceItem.labelRes);
        choiceViewHolder.iconView.setImageResource(choiceItem.iconRes);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ChoiceViewHolder(this, com.google.android.gms.measurement.internal.SharedSteps.inflate(viewGroup, R.layout.choice_option_layout, viewGroup, false));
    }
}
