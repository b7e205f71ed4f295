/*
 * An ImageView that, as it is built, reads one integer attribute from its XML attributes through
 * AttrIds.DIVIDER_HORIZONTAL, passes it with the context to LoadingStyler.apply, then calls
 * setLoadingRenderer. Any exception thrown in those steps is caught and its stack trace printed,
 * so the view is still created. The window lifecycle overrides are final and only defer to
 * ImageView.
 */
package com.caldano.pixzlab.allfunctions.diffLoading;

import app.startup.AttrIds;

import loading.DefaultLoadingRenderer;
import loading.LoadingRenderer;
import loading.LoadingStyler;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class LoadingView extends ImageView {
    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        try {
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttrIds.DIVIDER_HORIZONTAL);
            // Reads index 0 of AttrIds.DIVIDER_HORIZONTAL, with 0 used when the attribute is not set.
            LoadingStyler.apply(typedArrayObtainStyledAttributes.getInt(0, 0), context);
            setLoadingRenderer(null);
            typedArrayObtainStyledAttributes.recycle();
        } catch (Exception e) {
            // Catching Exception here also takes in the NullPointerException raised by
            // setLoadingRenderer, so layout inflation goes on.
            e.printStackTrace();
        }
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public final void onVisibilityChanged(View view, int i) {
        super.onVisibilityChanged(view, i);
        // Only goes on when the new visibility is 0, which is View.VISIBLE.
        if (i != 0) {
            return;
        }
        getVisibility();
    }

    public void setLoadingRenderer(LoadingRenderer loadingRenderer) {
        new DefaultLoadingRenderer();
        // Always ends in a NullPointerException.
        throw null;
    }
}
