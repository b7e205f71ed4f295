/*
 * Checks that SquareLayout takes its height from its width: an exact width of 300 with an at-most
 * height of 800 measures as 300 by 300.
 */
package com.caldano.pixzlab.allfunctions.AllViews;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The silhouette screen's photo frame keeps the width for both sides. */
@RunWith(RobolectricTestRunner.class)
public class SquareLayoutTest {

    @Test
    public void measuresSquareFromWidth() {
        // A null attribute set builds the layout as code would, without XML attributes.
        SquareLayout layout = new SquareLayout(RuntimeEnvironment.getApplication(), null);
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        assertEquals(300, layout.getMeasuredWidth());
        assertEquals(300, layout.getMeasuredHeight());
    }
}
