// Stand-in for RoundedFrameLayout (com.quarkworks, not served by a registry): a FrameLayout whose
// background colour and border are drawn inside its rounded outline, and whose children are
// clipped to it.
package com.quarkworks.roundedframelayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedFrameLayout extends FrameLayout {
    private final GradientDrawable clippedBackground = new GradientDrawable();

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        clippedBackground.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        setBackground(clippedBackground);
        setClipToOutline(true);
    }

    public void setClippedBackgroundColor(int color) {
        clippedBackground.setColor(color);
    }

    public void setBorderColor(int color) {
        clippedBackground.setStroke(Math.round(2 * getResources().getDisplayMetrics().density), color);
    }
}
