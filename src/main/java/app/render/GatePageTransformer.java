/*
 * Makes a ViewPager page change look like a rotating cube. Each page is kept in place and turned
 * about its left or right edge by up to 90 degrees. The kind and tag fields only affect toString.
 */
package app.render;

import android.view.View;

import androidx.viewpager.widget.ViewPager.PageTransformer;

public final class GatePageTransformer implements PageTransformer {
    public final int kind;
    public String tag;

    @Override
    public void transformPage(View view, float position) {
        // Cancels the pager's horizontal scroll so the visible pages overlap. Example: at position
        // -0.5 the shift is +0.5 times the width.
        view.setTranslationX(-view.getWidth() * position);

        // Pages more than one width away from centre are hidden.
        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 0) {
            view.setAlpha(1);
            view.setPivotX(0);
            // The outgoing left page turns about its left edge. Example: position -0.5 gives 45
            // degrees, and -1 gives 90.
            view.setRotationY(Math.abs(position) * 90);
        } else if (position <= 1) {
            view.setAlpha(1);
            // The incoming right page turns about its right edge with the opposite sign, so it
            // rotates from -90 degrees at position 1 to 0 degrees at the centre.
            view.setPivotX(view.getWidth());
            view.setRotationY(Math.abs(position) * -90);
        } else {
            view.setAlpha(0);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                return "<" + this.tag + ">";
            default:
                return super.toString();
        }
    }

    /**
     * Only kind 3 sets a default tag. Other kinds leave tag null.
     */
    public GatePageTransformer(int i) {
        this.kind = i;
        if (i != 3) {
            return;
        }
        this.tag = "GateAnimationn";
    }

    public GatePageTransformer(String tag) {
        this.kind = 4;
        this.tag = tag;
    }
}
