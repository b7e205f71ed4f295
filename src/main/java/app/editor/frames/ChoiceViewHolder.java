/*
 * Caches the icon and label views of one choice_option_layout cell for ChoiceAdapter and routes
 * taps on its choice view to ChoiceClickListener.
 */
package app.editor.frames;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.caldano.pixzlab.R;

public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
    public final ChoiceAdapter adapter;
    public final ImageView iconView;
    public final TextView labelView;

    /**
     * The choice view must be a RelativeLayout or the cast throws ClassCastException.
     */
    public ChoiceViewHolder(ChoiceAdapter choiceAdapter, View view) {
        super(view);
        adapter = choiceAdapter;
        iconView = view.findViewById(R.id.iconView);
        labelView = view.findViewById(R.id.labelView);
        ((RelativeLayout) view.findViewById(R.id.choice)).setOnClickListener(new ChoiceClickListener(this));
    }
}
