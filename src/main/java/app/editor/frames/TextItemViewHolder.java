package app.editor.frames;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public final TextItemAdapter adapter;
    public final TextView textView;

    public TextItemViewHolder(TextItemAdapter textItemAdapter, View view) {
        super(view);
        this.adapter = textItemAdapter;
        this.textView = (TextView) view.findViewById(2131362924);
        ((LinearLayout) view.findViewById(2131362670)).setOnClickListener(new ToolClickListener(this));
    }
}
