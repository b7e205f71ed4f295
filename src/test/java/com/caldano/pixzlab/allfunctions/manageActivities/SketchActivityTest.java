/*
 * Checks the sketch screen on a 40x40 photo whose left half is dark grey and right half light
 * grey, so the only edge is where the halves meet. The photo goes in through the static
 * ColorFilterUtils.bitmap slot, and the activity renders a sketch into resultView. The test then
 * picks a style, holds the split button to compare photo and sketch, and saves. shownLeft reads
 * what the photo area actually draws, while direct pixel checks read the sketch bitmap itself.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import filters.ColorFilterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The sketch job: the picked photo is drawn as a pencil sketch and handed back on save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SketchActivityTest {

    /** What the photo area shows at the middle of its left half. */
    private static int shownLeft(SketchActivity activity) {
        // Drawing the parent captures whatever layer lies on top, not just one view.
        View area = (View) activity.resultView.getParent();
        Bitmap screen = Bitmap.createBitmap(area.getWidth(), area.getHeight(), Bitmap.Config.ARGB_8888);
        area.draw(new Canvas(screen));
        // The image is treated as square and fitted by the shorter side, so side / 4 left of
        // centre is the middle of its left half. In a 300x200 area that is x = 150 - 50 = 100.
        int side = Math.min(area.getWidth(), area.getHeight());
        return screen.getPixel(area.getWidth() / 2 - side / 4, area.getHeight() / 2);
    }

    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
    }

    @Test
    public void flatAreasTurnToPaperAndTheEdgeToAStrokeShownOverThePhotoThenSaveHandsTheSketchBack() {
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                // Columns 0 to 19 are dark and 20 to 39 are light, giving flat regions on both
                // sides and one vertical edge between x 19 and x 20.
                photo.setPixel(x, y, x < 20 ? Color.rgb(64, 64, 64) : Color.rgb(192, 192, 192));
            }
        }
        ColorFilterUtils.bitmap = photo;
        SketchActivity activity = Robolectric.buildActivity(SketchActivity.class,
                new Intent().putExtra("openFrom", "openFromTool")).setup().get();

        Bitmap sketch = ((BitmapDrawable) activity.resultView.getDrawable()).getBitmap();
        // Flat areas far from the edge, on either side, become white paper.
        assertEquals(Color.WHITE, sketch.getPixel(2, 20));
        assertEquals(Color.WHITE, sketch.getPixel(37, 20));
        // The column beside the edge carries the pencil stroke, with red below 160.
        assertTrue(Color.red(sketch.getPixel(19, 20)) < 160);

        // A picked style shows at once: the sketch lies over the photo, which only a press reveals.
        shadowOf(Looper.getMainLooper()).idle();
        activity.frameRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        sketch = ((BitmapDrawable) activity.resultView.getDrawable()).getBitmap();
        // After the pick, the left half shows the white sketch, not the dark photo beneath it.
        assertEquals(Color.WHITE, shownLeft(activity));
        View split = activity.findViewById(com.caldano.pixzlab.R.id.ivSplit);
        touch(split, MotionEvent.ACTION_DOWN);
        // While the split button is pressed the original photo shows, and releasing it brings the
        // sketch back.
        assertEquals(Color.rgb(64, 64, 64), shownLeft(activity));
        touch(split, MotionEvent.ACTION_UP);
        assertEquals(Color.WHITE, shownLeft(activity));

        activity.findViewById(com.caldano.pixzlab.R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Save stores the displayed sketch bitmap object itself in the slot.
        assertSame(sketch, ColorFilterUtils.bitmap);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
    }
}
