package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import filters.ColorFilterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sketch job: the picked photo is drawn as a pencil sketch and handed back on save. */
@RunWith(RobolectricTestRunner.class)
public class SketchActivityTest {

    @Test
    public void flatAreasTurnToPaperAndTheEdgeToAStrokeThenSaveHandsTheSketchBack() {
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                photo.setPixel(x, y, x < 20 ? Color.rgb(64, 64, 64) : Color.rgb(192, 192, 192));
            }
        }
        ColorFilterUtils.bitmap = photo;
        SketchActivity activity = Robolectric.buildActivity(SketchActivity.class,
                new Intent().putExtra("openFrom", "openFromTool")).setup().get();

        Bitmap sketch = ((BitmapDrawable) activity.resultView.getDrawable()).getBitmap();
        assertEquals(Color.WHITE, sketch.getPixel(2, 20));
        assertEquals(Color.WHITE, sketch.getPixel(37, 20));
        assertTrue(Color.red(sketch.getPixel(19, 20)) < 160);

        activity.findViewById(com.caldano.pixzlab.R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(sketch, ColorFilterUtils.bitmap);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
    }
}
