package app.editor.frames;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class TemplateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView thumbnail;
    public final View overlayOne;
    public final View overlayTwo;
    public final RoundedFrameLayout frameOne;
    public final RoundedFrameLayout frameTwo;
    public final ColorPickerAdapter adapter;

    public TemplateViewHolder(ColorPickerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ImageView extra = (ImageView) view.findViewById(2131362315);
        this.thumbnail = (ImageView) view.findViewById(2131362990);
        this.overlayOne = view.findViewById(2131362991);
        this.overlayTwo = view.findViewById(2131362986);
        this.frameOne = (RoundedFrameLayout) view.findViewById(2131362680);
        this.frameTwo = (RoundedFrameLayout) view.findViewById(2131362684);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ColorPickerAdapter adapter = this.adapter;
        adapter.selectedPosition = position;
        adapter.listener.onTemplateSelected(position, (SelectionInfo) adapter.colorList.get(position));
        adapter.notifyDataSetChanged();
    }
}
