/*
 * Drives the photo editor activity under Robolectric with native graphics, checking what it shows,
 * what it saves and what its brush tools draw. The editor is opened either directly, through the
 * static slot ColorFilterUtils.bitmap plus intent extras, or through the home screen's tile and
 * gallery result. Helpers make flat test bitmaps, pump the main looper until a condition holds,
 * lay out a RecyclerView so a row can be tapped, and send three-event strokes. Because the slot is
 * static and shared across tests, each opener sets it just before building the activity. Tests
 * that need the saved picture go through save, which decodes the file named by the next started
 * intent.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

import filters.ColorFilterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.editor.frames.ChoiceAdapter;
import app.editor.frames.ChoiceItem;
import shapes.BrushView;

/** The main editor: opening a photo, saving it for the share screen, brush and magic brush. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzActivityTest {

    /**
     * Polls at most 200 times, draining the main looper and then sleeping 25 ms each time, which
     * gives background work about five seconds. On timeout it returns without failing, so callers
     * assert the condition afterwards.
     */
    static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The sleep lets work on other threads move on between idles, because idle() only
                // runs what is already queued.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle runs any callbacks posted by the work that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Makes a single-colour ARGB_8888 bitmap, so any pixel can be compared with the colour:
     * flat(40, 30, RED).getPixel(20, 15) is RED.
     */
    static Bitmap flat(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Home's hand-off: the picked photo in ColorFilterUtils.bitmap and MESSAGE=done. */
    static LabPixzActivity openWithHandOff(Bitmap photo) {
        // The slot is static and shared, so it is set right before this activity is built.
        ColorFilterUtils.bitmap = photo;
        LabPixzActivity activity = Robolectric.buildActivity(LabPixzActivity.class,
                new Intent().putExtra("openFrom", "openPaint").putExtra("MESSAGE", "done")).setup().get();
        // Both checks are needed: a bitmap must be in the editor and the loading view must be
        // gone.
        idleUntil(() -> activity.photoEditor.getCurrentBitmap() != null
                && activity.loadingView.getVisibility() == View.GONE);
        return activity;
    }

    /** Home → the main editor tile → the gallery answers with this photo → the editor it starts. */
    static LabPixzActivity openFromHome(Bitmap photo) throws Exception {
        // The image read permission is granted on the application before home is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks view linear_layout3 inside the first tile of the tools grid.
        home.toolsGrid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_layout3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The photo is written as a lossless PNG into home's cache dir, so the editor gets exactly
        // these pixels, and its file Uri becomes the gallery answer.
        File file = new File(home.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first activity started for result is answered with RESULT_OK and the file Uri as its
        // data.
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not launch started activities, so the intent home started is replayed
        // into a new editor.
        Intent editor = shadowOf(home).getNextStartedActivityForResult().intent;
        LabPixzActivity activity = Robolectric.buildActivity(LabPixzActivity.class, editor).setup().get();
        idleUntil(() -> activity.photoEditor.getCurrentBitmap() != null
                && activity.loadingView.getVisibility() == View.GONE);
        return activity;
    }

    /** Saves as the top bar's save does and reads the picture the share screen gets. */
    static Bitmap save(LabPixzActivity activity) {
        // Clears earlier started intents, so the peek below can only see one started by this save.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(2131362258).performClick();
        // Saving finishes asynchronously, so this waits until some activity has been started.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Decodes the file named by the "path" extra; decodeFile gives null if that file cannot be
        // read as an image.
        return BitmapFactory.decodeFile(shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
    }

    /** Taps the row at this position of a list, as the user does. */
    static void tapRow(RecyclerView list, int position, int clickedId) {
        // An exact 4000 by 4000 measure and layout makes the list bind holders for every row that
        // fits in that area, so findViewHolderForAdapterPosition does not return null for rows off
        // a small default screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (clickedId == 0 ? row : row.findViewById(clickedId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tool with this menu id in the main tool bar or the open sub menu. */
    static void tapTool(RecyclerView list, int toolId) {
        // Taps the first item whose actionId matches, on its child with this resource id. If no
        // item matches it throws AssertionError, so a missing tool fails with its id.
        ChoiceAdapter adapter = (ChoiceAdapter) list.getAdapter();
        for (int i = 0; i < adapter.items.size(); i++) {
            if (((ChoiceItem) adapter.items.get(i)).actionId == toolId) {
                tapRow(list, i, 2131362670);
                return;
            }
        }
        throw new AssertionError("no tool " + toolId);
    }

    /**
     * Sends down, one move at the midpoint and up, all with the same timestamp, straight to the
     * view rather than through the window. For (0, 100) to (200, 100) the move is at (100, 100).
     */
    static void stroke(View view, float x0, float y0, float x1, float y1) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * Counts only exact ARGB matches, so blended or anti-aliased edge pixels are not counted.
     */
    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void theHandedOffPhotoIsShownInTheEditor() {
        // A 40 by 30 red hand-off must appear unscaled, with red at its centre (20, 15).
        LabPixzActivity activity = openWithHandOff(flat(40, 30, Color.RED));
        Bitmap shown = activity.photoEditor.getCurrentBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(20, 15));
        assertEquals(View.VISIBLE, activity.photoEditor.getVisibility());
    }

    // A photo path (camera, preview "edit") is decoded from the file and wins over a hand-off.
    @Test
    @Config(shadows = DecodingMediaShadow.class)
    public void aSelectedPhotoPathIsDecodedAndWinsOverTheHandOff() throws Exception {
        // The file holds a 24 by 36 blue picture while the slot holds a 40 by 30 red one, so the
        // size and colour checks show which source was used.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            flat(24, 36, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ColorFilterUtils.bitmap = flat(40, 30, Color.RED);
        LabPixzActivity activity = Robolectric.buildActivity(LabPixzActivity.class,
                new Intent().putExtra("SELECTED_PHOTOS", file.getAbsolutePath()).putExtra("MESSAGE", "done")).setup().get();
        // This waits only for a bitmap, not for the loading view.
        idleUntil(() -> activity.photoEditor.getCurrentBitmap() != null);
        Bitmap shown = activity.photoEditor.getCurrentBitmap();
        assertEquals(24, shown.getWidth());
        assertEquals(36, shown.getHeight());
        assertEquals(Color.BLUE, shown.getPixel(12, 18));
    }

    @Test
    public void saveWritesTheImageAndOpensTheShareScreenWithItsPath() {
        LabPixzActivity activity = openWithHandOff(flat(40, 30, Color.RED));
        // Same steps as save, but the intent is kept so its target component can be checked.
        activity.findViewById(2131362258).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra("path"));
        assertNotNull(saved);
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        // Without premium the save goes through the interstitial, which closes the editor.
        assertTrue(activity.isFinishing());
    }

    // Brush sub menu (main tool 4) → brush (item 2): a swatch sets the colour, a stroke can be
    // undone and redone, and apply merges it into the photo.
    @Test
    public void brushPaintsAPickedColourThatUndoRedoAndApplyAct() {
        // The photo is plain white, so after Apply any pixel in the picked colour came from the
        // stroke.
        LabPixzActivity activity = openWithHandOff(flat(200, 200, Color.WHITE));
        tapTool(activity.toolsRecycler, 4);
        tapTool(activity.subToolsRecycler, 2);
        BrushView brush = activity.brushController.brushDrawingView;
        // Brush mode expects drawMode 1; the magic brush test below expects 3.
        assertEquals(1, brush.drawMode);
        assertTrue(brush.brushDrawMode);
        assertEquals(View.VISIBLE, activity.mainToolsPanel.getVisibility());

        // Taps swatch row 3 itself, then reads index 3 of the adapter's colour list to get the
        // colour the brush should now have.
        tapRow(activity.brushRecycler, 3, 0);
        int picked = ((app.editor.frames.ColorItem2) ((app.editor.frames.ColorSwatchAdapter)
                activity.brushRecycler.getAdapter()).colors.get(3)).color;
        assertEquals(picked, brush.brushColor);
        // The colour bars start at the white the colour channels start at: moving the red bar
        // changes only red.
        SeekBar red = activity.findViewById(R.id.redSeekBar);
        // All three bars start at 255, so moving red to 128 gives Color.rgb(128, 255, 255).
        assertEquals(255, ((SeekBar) activity.findViewById(R.id.greenSeekBar)).getProgress());
        assertEquals(255, ((SeekBar) activity.findViewById(R.id.blueSeekBar)).getProgress());
        assertEquals(255, red.getProgress());
        red.setProgress(128);
        assertEquals(Color.rgb(128, 255, 255), brush.brushColor);
        // Red is reset and swatch 3 is tapped again, so the stroke uses the picked colour that the
        // count after Apply looks for.
        red.setProgress(255);
        tapRow(activity.brushRecycler, 3, 0);
        // The bars start the brush fully opaque and 30 px wide; the user widens it with the bar
        // named Size.
        assertEquals(255, brush.opacity);
        assertEquals(30f, brush.brushSize, 0f);
        // The size bar is found by its content description, not by field name, so the bar labelled
        // Size is the one tested; progress 50 is expected to give 60 px.
        for (SeekBar bar : new SeekBar[] {activity.sizeSeekBar, activity.opacitySeekBar}) {
            if (activity.getString(R.string.size).contentEquals(bar.getContentDescription())) {
                bar.setProgress(50);
            }
        }
        assertEquals(60f, brush.brushSize, 0f);
        assertEquals(255, brush.opacity);
        // A horizontal stroke across the full width at half the brush view's height.
        stroke(brush, 0, brush.getHeight() / 2f, brush.getWidth(), brush.getHeight() / 2f);
        assertEquals(1, brush.strokes.size());
        // Undo removes the only stroke and Redo brings it back.
        activity.findViewById(R.id.brushUndo).performClick();
        assertTrue(brush.strokes.isEmpty());
        activity.findViewById(R.id.brushRedo).performClick();
        assertEquals(1, brush.strokes.size());

        activity.findViewById(R.id.brushApply).performClick();
        // Apply merges asynchronously, so this waits for the picked colour to appear in the
        // editor's bitmap.
        idleUntil(() -> count(activity.photoEditor.getCurrentBitmap(), picked) > 0);
        assertTrue(count(activity.photoEditor.getCurrentBitmap(), picked) > 0);
        assertTrue(!brush.brushDrawMode);
        assertEquals(View.VISIBLE, activity.toolsRecycler.getVisibility());
    }

    // A stroke across the brush layer at 30 % of its height lands across the whole saved
    // picture at 30 % of its height, though Apply lays the editor out again at another size.
    @Test
    public void brushStrokeLandsInTheSavedPictureWhereItWasDrawn() throws Exception {
        // Opening through home puts the 240 by 320 photo through the gallery flow, so it reaches
        // the editor through the intent home builds.
        LabPixzActivity activity = openFromHome(flat(240, 320, Color.WHITE));
        tapTool(activity.toolsRecycler, 4);
        tapTool(activity.subToolsRecycler, 2);
        tapRow(activity.brushRecycler, 3, 0);
        BrushView brush = activity.brushController.brushDrawingView;
        int picked = brush.brushColor;
        // The width before Apply is kept. The wait needs two history entries and a changed editor
        // width, so the saved picture is read after the new layout.
        float drawnWidth = brush.getWidth();
        stroke(brush, 0, brush.getHeight() * 0.3f, brush.getWidth(), brush.getHeight() * 0.3f);
        activity.findViewById(R.id.brushApply).performClick();
        idleUntil(() -> activity.photoEditor.bitmapHistory.size() == 2 && activity.photoEditor.getWidth() != drawnWidth);
        assertTrue(activity.photoEditor.getWidth() != drawnWidth);

        // 30 % of 320 is 96, so row 96 must carry the picked colour near both edges and at the
        // centre (x 4, 120 and 235).
        Bitmap saved = save(activity);
        assertEquals(240, saved.getWidth());
        for (int x : new int[]{4, 120, 235}) {
            assertEquals(picked, saved.getPixel(x, 96));
        }
        // Rows 70 and 122 lie 26 px above and below the stroke and must stay white.
        assertEquals(Color.WHITE, saved.getPixel(120, 70));
        assertEquals(Color.WHITE, saved.getPixel(120, 122));
    }

    /**
     * Counts pixels that are not pure white in the half-open box from left to right and top to
     * bottom.
     */
    static int notWhite(Bitmap bitmap, int left, int top, int right, int bottom) {
        int n = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                n += bitmap.getPixel(x, y) != Color.WHITE ? 1 : 0;
            }
        }
        return n;
    }

    // Brush sub menu → magic brush (item 3): the first icon set is preselected and stamped along
    // the stroke, and Apply puts the icons where they were drawn.
    @Test
    public void magicBrushStampsTheFirstIconSetWhereDrawn() throws Exception {
        LabPixzActivity activity = openFromHome(flat(240, 320, Color.WHITE));
        tapTool(activity.toolsRecycler, 4);
        tapTool(activity.subToolsRecycler, 3);
        BrushView brush = activity.brushController.brushDrawingView;
        // drawMode 3 with selectedIndex 0 and a current magic brush shows the first set is active
        // without a tap.
        assertEquals(3, brush.drawMode);
        assertTrue(brush.brushDrawMode);
        assertEquals(0, activity.brushAdapter.selectedIndex);
        assertNotNull(brush.currentMagicBrush);

        stroke(brush, 0, brush.getHeight() * 0.3f, brush.getWidth(), brush.getHeight() * 0.3f);
        // The newest stroke must hold more than one stamp bitmap.
        assertTrue(brush.strokes.peek().stampBitmaps.size() > 1);
        activity.findViewById(R.id.brushApply).performClick();
        // A history of two entries means Apply has committed the stroke.
        idleUntil(() -> activity.photoEditor.bitmapHistory.size() == 2);

        Bitmap result = activity.photoEditor.getCurrentBitmap();
        // Boxes from row 84 to 108 around row 96 hold stamps in the leftmost and rightmost 60
        // columns, so stamps span the width. Everything above row 70 and from row 122 down stays
        // white.
        assertTrue(notWhite(result, 0, 84, 60, 108) > 0);
        assertTrue(notWhite(result, 180, 84, 240, 108) > 0);
        assertEquals(0, notWhite(result, 0, 0, 240, 70) + notWhite(result, 0, 122, 240, 320));
    }
}
