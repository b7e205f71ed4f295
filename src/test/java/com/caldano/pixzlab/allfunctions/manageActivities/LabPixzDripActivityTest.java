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

import com.caldano.pixzlab.R;

import filters.ColorFilterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The drip job: the person is segmented, the first drip item sends the cut-out to the eraser and
 * takes the erased image back, and Done hands the composed screen back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzDripActivityTest {

    private static int dripColor(LabPixzDripActivity activity) {
        return activity.imageView.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap().getPixel(12, 12) : 0;
    }

    @Test
    public void segmentedPersonGoesThroughTheEraserGetsTheTappedDripAndDoneHandsTheResultBack() throws Exception {
        ColorFilterUtils.bitmap = LabPixzCutOutActivityTest.photo();
        LabPixzDripActivity activity = Robolectric.buildActivity(LabPixzDripActivity.class, new Intent()
                .putExtra("openFrom", "openDripItem").putExtra("booleanServicfeStatus", false)).setup().get();
        LabPixzCutOutActivityTest.await(() -> activity.currentBitmap != null && activity.recyclerView.getChildCount() > 0);

        Bitmap person = activity.currentBitmap;
        assertEquals(Color.RED, person.getPixel(20, 20));
        assertEquals(0, Color.alpha(person.getPixel(2, 2)));
        assertSame(person, ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap());

        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent eraser = shadowOf(activity).getNextStartedActivity();
        assertEquals(LabPixzEraserBgActivity.class.getName(), eraser.getComponent().getClassName());
        assertEquals("openFromDrip", eraser.getStringExtra("openFrom"));
        assertSame(person, LabPixzEraserBgActivity.cachedBackground);
        Bitmap erased = person.copy(Bitmap.Config.ARGB_8888, true);
        erased.setPixel(20, 20, Color.TRANSPARENT);
        LabPixzDripActivity.resultBitmap = erased;
        shadowOf(activity).receiveResult(eraser, Activity.RESULT_OK, null);
        assertSame(erased, activity.currentBitmap);
        assertSame(erased, ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap());

        // Tapped drips arrive from the image host as the layer over the person.
        FrameActivityTest.tap(activity.recyclerView, 3);
        LabPixzBodyActivityTest.waitFor(() -> dripColor(activity) == Color.YELLOW);
        FrameActivityTest.tap(activity.recyclerView, 4);
        LabPixzBodyActivityTest.waitFor(() -> dripColor(activity) == Color.MAGENTA);

        activity.findViewById(R.id.img_done).performClick();
        LabPixzCutOutActivityTest.await(activity::isFinishing);
        assertEquals(activity.rootLayout.getWidth(), ColorFilterUtils.bitmap.getWidth());
        assertEquals(activity.rootLayout.getHeight(), ColorFilterUtils.bitmap.getHeight());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
    }
}
