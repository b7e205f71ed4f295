/*
 * A RelativeLayout that makes its height equal to its measured width, so it and its children are
 * laid out in a square.
 */
package com.caldano.pixzlab.allfunctions.AllViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize takes the spec size for EXACTLY or AT_MOST and 0 for
        // UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // Use the measured width for both dimensions to keep the layout square
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = widthMeasureSpec;
        // With width spec EXACTLY 600 and height 900, children are measured and the layout ends up
        // as 600 by 600.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
