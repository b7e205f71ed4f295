/*
 * A ViewFlipper whose detach step catches an IllegalArgumentException thrown by the superclass and
 * calls stopFlipping instead.
 */
package com.caldano.pixzlab.allfunctions.funCollagePics.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class photoCustomViewFlipper extends ViewFlipper {
    public photoCustomViewFlipper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.widget.ViewFlipper, android.widget.ViewAnimator, android.view.ViewGroup, android.view.View
    public final void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            // Reached only when the superclass detach throws, and the exception is not rethrown.
            stopFlipping();
        }
    }
}
