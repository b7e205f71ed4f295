/*
 * Runnable that sets the bottom margin of a ColorPickerFragment's container to a fixed value,
 * reapplies the params so a new layout is requested, redraws the container and panel, and logs the
 * margin.
 */
package app.image;

import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MarginUpdater implements Runnable {
    public final int margin;
    public final ColorPickerFragment owner;

    public MarginUpdater(ColorPickerFragment colorPickerFragment, int margin) {
        this.owner = colorPickerFragment;
        this.margin = margin;
    }

    @Override
    public final void run() {
        ColorPickerFragment colorFragment = this.owner;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) colorFragment.container.getLayoutParams();
        int bottom = params.bottomMargin = this.margin;
        colorFragment.container.setLayoutParams(params);
        colorFragment.container.invalidate();
        colorFragment.panel.invalidate();
        Log.i("HIHIH", "" + bottom);
    }
}
