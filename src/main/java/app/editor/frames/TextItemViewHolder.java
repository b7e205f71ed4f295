/*
 * Holds one text row's TextView and attaches a ToolClickListener built with this holder to the
 * row's choice container, so taps reach the adapter through that listener.
 */
package app.editor.frames;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.caldano.pixzlab.R;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public final TextItemAdapter adapter;
    public final TextView textView;

    public TextItemViewHolder(TextItemAdapter textItemAdapter, View view) {
        super(view);
        this.adapter = textItemAdapter;
        this.textView = (TextView) view.findViewById(R.id.labelView);
        ((LinearLayout) view.findViewById(R.id.choice)).setOnClickListener(new ToolClickListener(this));
    }
}
