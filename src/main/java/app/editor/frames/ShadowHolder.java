/*
 * Handles taps on a shadow style row. The style at the tapped position is applied to the colour
 * picker's text preview and stored in its style, and then the row is marked selected. When the
 * adapter's callback is set it must be a ColorPickerFragment, because the click casts it.
 */
package app.editor.frames;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ColorPickerFragment;

import shapes.ShadowStyle;
import shapes.ShadowStyles;
import com.caldano.pixzlab.R;

public final class ShadowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ShadowStyleAdapter adapter;
    public final ConstraintLayout layout;
    public final TextView title;

    public ShadowHolder(ShadowStyleAdapter shadowStyleAdapter, View view) {
        super(view);
        this.adapter = shadowStyleAdapter;
        this.title = (TextView) view.findViewById(R.id.title_0469);
        this.layout = (ConstraintLayout) view.findViewById(R.id.layout);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        ShadowStyleAdapter shadowStyleAdapter = this.adapter;
        ShadowListener shadowStyleCallback = shadowStyleAdapter.callback;
        if (shadowStyleCallback != null) {
            int adapterPosition = getAdapterPosition();
            ColorPickerFragment colorPickerDialog = (ColorPickerFragment) shadowStyleCallback;
            // Looks up the style by adapter position in ShadowStyles.getStyles(), so the adapter's
            // rows must follow that list's order.
            ShadowStyle shadowStyle = (ShadowStyle) ShadowStyles.getStyles().get(adapterPosition);
            colorPickerDialog.textView.setShadowLayer(shadowStyle.radius, shadowStyle.dx, shadowStyle.dy, shadowStyle.color);
            colorPickerDialog.textView.invalidate();
            colorPickerDialog.style.shadow = shadowStyle;
        }
        // The selection is updated and every row rebound even when no callback is set.
        shadowStyleAdapter.selectedPosition = getAdapterPosition();
        shadowStyleAdapter.notifyDataSetChanged();
    }
}
