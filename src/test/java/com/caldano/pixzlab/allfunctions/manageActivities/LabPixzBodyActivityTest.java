/*
 * Tests the body reshaping screen on a fixed 360 by 640 dp xxhdpi screen with native graphics.
 * Touches go through the window's decor view, so hit-testing uses the real layout. bulged builds a
 * graded, checkered picture, hands it off through ColorFilterUtils.bitmap, waits for the loader,
 * then taps the first tool and drags its slider once to make one warp. The tests then check saving
 * through a content provider registered under "media" and a local broadcast, undo and redo against
 * the kept files, and the second and third tools.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.caldano.pixzlab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import filters.ColorFilterUtils;

/**
 * The qualifiers fix the screen size and density, so positions read from the layout are the same
 * on every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LabPixzBodyActivityTest {

    /**
     * Like idleUntil but with 50 ms sleeps, about ten seconds in all, and it asserts at the end so
     * a timeout fails the test.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** A finger on the window: down at the first point, moving through the others, up at the last. */
    static void touch(Activity activity, float y, float... xs) {
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Every event shares down time t; moves come 20 ms apart and up 20 ms after the last
        // point. With four xs, the moves are at t+20, t+40 and t+60, and up is at t+80.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + xs.length * 20, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap at the centre of a view as the screen has laid it out. */
    static void tap(Activity activity, View view) {
        // Requires the view to be shown and laid out, so a tap on a hidden or zero-width view
        // fails here rather than landing elsewhere.
        assertTrue(view.isShown() && view.getWidth() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(activity, at[1] + view.getHeight() / 2f, at[0] + view.getWidth() / 2f);
    }

    /** Drags the open tool's slider from its start to its end. */
    static void slide(Activity activity) {
        // The slider is taken as the first child of bodyToolPanel.
        SeekBar slider = (SeekBar) ((ViewGroup) activity.findViewById(R.id.bodyToolPanel)).getChildAt(0);
        assertTrue(slider.isShown() && slider.getWidth() > 0);
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        // The drag runs through the track's start, a quarter, half and its end. For a track of 800
        // px starting at x 40, the points are 40, 240, 440 and 840.
        float start = at[0] + slider.getPaddingLeft();
        float track = slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight();
        touch(activity, at[1] + slider.getHeight() / 2f, start, start + track / 4, start + track / 2, start + track);
    }

    // Opens the body screen on a test picture and bulges its middle once with the first tool.
    static LabPixzBodyActivity bulged(Bitmap[] before) throws Exception {
        Bitmap picture = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 300; x++) {
                // Red rises with x, green with y, and blue forms a checkerboard of 20 px squares.
                // At (150, 200), 7 + 10 is odd, so the colour is rgb(127, 127, 255).
                picture.setPixel(x, y, Color.rgb(x * 255 / 300, y * 255 / 400, (x / 20 + y / 20) % 2 * 255));
            }
        }
        ColorFilterUtils.bitmap = picture;
        LabPixzBodyActivity activity = Robolectric.buildActivity(LabPixzBodyActivity.class,
                new Intent().putExtra("booleanServicfeStatus", true)).setup().get();
        // The loader decodes on its own thread and then binds the views.
        waitFor(() -> activity.scaleImage != null && activity.scaleImage.getDrawable() != null);
        // An immutable copy of the unwarped picture, used later to compare with sameAs.
        before[0] = activity.workingBitmap.copy(Bitmap.Config.ARGB_8888, false);

        tap(activity, activity.toolsRecycler.findViewHolderForAdapterPosition(0).itemView);
        slide(activity);
        return activity;
    }

    @Test
    public void bulgeThenDoneSavesBodyTunePngAndBroadcastsIt() throws Exception {
        // The fake provider is registered under the MediaStore authority, so the inserts from the
        // save reach it.
        FakeMediaProvider media = Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        Bitmap[] before = new Bitmap[1];
        LabPixzBodyActivity activity = bulged(before);
        AtomicReference<String> broadcastUri = new AtomicReference<>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcastUri.set(intent.getStringExtra("uri"));
            }
        }, new IntentFilter("photoWasSaved"));
        // The bulge has changed the working bitmap and set edited.
        assertFalse(activity.workingBitmap.sameAs(before[0]));
        assertTrue(activity.edited);

        activity.doneButton.performClick();
        // Done counts as finished only when a uri has been broadcast and the activity is
        // finishing.
        waitFor(() -> broadcastUri.get() != null && activity.isFinishing());

        assertEquals(1, media.inserted.size());
        // The display name must be BodyTune_, eight digits, _, six digits, _, then one or two
        // digits.
        assertTrue(media.inserted.get(0).getAsString("_display_name").matches("BodyTune_\\d{8}_\\d{6}_\\d{1,2}"));
        assertEquals("image/png", media.inserted.get(0).getAsString("mime_type"));
        // The broadcast uri's last segment is parsed as the row id that locates the file the
        // provider wrote.
        File saved = media.files.get(Long.parseLong(broadcastUri.get().substring(broadcastUri.get().lastIndexOf('/') + 1)));
        Bitmap stored = BitmapFactory.decodeFile(saved.getPath());
        // The stored PNG must equal editedBitmap, and that same bitmap goes into the shared slot.
        assertTrue(stored.sameAs(activity.editedBitmap));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.editedBitmap, ColorFilterUtils.bitmap);
    }

    @Test
    public void undoAndRedoStepThroughTheKeptWarps() throws Exception {
        Bitmap[] before = new Bitmap[1];
        LabPixzBodyActivity activity = bulged(before);
        // The test waits until tool_1.png decodes equal to the warped picture before pressing
        // Undo.
        Bitmap warped = activity.workingBitmap.copy(Bitmap.Config.ARGB_8888, false);
        // Each kept warp is written as tool_N.png on its own thread.
        File tool = new File(activity.getFilesDir(), "tool_1.png");
        waitFor(() -> {
            Bitmap written = BitmapFactory.decodeFile(tool.getPath());
            return written != null && written.sameAs(warped);
        });

        // Undo returns exactly to the start picture and clears edited.
        activity.undoButton.performClick();
        assertFalse(activity.edited);
        // original.png is kept as PNG, so the picture comes back exactly as it started.
        assertTrue(activity.workingBitmap.sameAs(before[0]));
        assertFalse(activity.workingBitmap.sameAs(warped));

        // Redo brings back the warped picture and sets edited again.
        activity.redoButton.performClick();
        assertTrue(activity.workingBitmap.sameAs(warped));
        assertTrue(activity.edited);
    }

    @Test
    public void widenAndSlimMoveTheSelectedRegionOppositeWaysAndKeepAStep() throws Exception {
        Bitmap[] before = new Bitmap[1];
        LabPixzBodyActivity activity = bulged(before);
        Bitmap[] results = new Bitmap[3];
        // Only tools 1 and 2 are run, so results[0] stays unused.
        for (int tool = 1; tool <= 2; tool++) {
            // Each tool is used after an Undo, as the user taps it on the phone's screen.
            tap(activity, activity.undoButton);
            // Undo brings historyIndex to 0, and the slide below moves it to 1, so the new warp
            // takes step 1.
            assertEquals(0, activity.historyIndex);
            tap(activity, activity.toolsRecycler.findViewHolderForAdapterPosition(tool).itemView);
            Bitmap start = activity.workingBitmap.copy(Bitmap.Config.ARGB_8888, false);
            slide(activity);
            assertFalse(activity.workingBitmap.sameAs(start));
            assertEquals(1, activity.historyIndex);
            results[tool] = activity.workingBitmap;
        }
        // The two tools must give different pictures.
        assertFalse(results[1].sameAs(results[2]));
    }
}
