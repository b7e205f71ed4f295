/*
 * Drives the collage screen end to end under Robolectric with native graphics. A content provider
 * registered as "media" serves flat red and blue photos, the picker's grid selects them, and the
 * picker starts the collage screen with their ids. The collage view then builds one page layer per
 * layout that fits the picked pictures. The tests check three things: Save writes a file at canvas
 * size for the share screen, removing a cell rebuilds the layers for the pictures that remain, and
 * a pinch that loses its first finger keeps dragging.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import com.caldano.pixzlab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.listeners.CollageDialogListener;
import app.listeners.PageEditorView;
import app.pages.PageItem;
import app.pages.PageLayer;
import picker.GridFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzCollageActivityTest {

    /**
     * One colour over a 120x160 bitmap, so any pixel sampled inside a cell shows which photo fills
     * it.
     */
    static Bitmap flat(int color) {
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void twoPickedPhotosAreLaidOutAndSavedForTheShareScreen() throws Exception {
        // Each addPhoto returns the id that the grid clicks below pass as the clicked item's id.
        FakeMediaProvider media = Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        long red = media.addPhoto(flat(Color.RED), "Camera");
        long blue = media.addPhoto(flat(Color.BLUE), "Camera");
        // Home tool 4: HomeActivity.openScrapCollage(false).
        ScrapCollageActivity.singleMode = false;
        // These are static flags, so they are set on the class before the picker is built rather
        // than passed in an intent.
        ScrapCollageActivity.restoreSelections = false;
        ScrapCollageActivity.keepAspect = false;
        ScrapCollageActivity picker = Robolectric.buildActivity(ScrapCollageActivity.class).setup().get();
        GridFragment grid = picker.gridFragment;
        GridView photos = grid.gridView;
        // The grid has two rows because the provider holds exactly the two photos added above.
        assertEquals(2, photos.getAdapter().getCount());
        // Red is clicked before blue, and that click order is the order checked in photo_id_list
        // below.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, red);
        photos.performItemClick(photos.getAdapter().getView(1, null, photos), 1, blue);
        // The label shows the picked count in parentheses, so two clicks give "(2)".
        assertEquals("(2)", grid.countLabel.getText().toString());
        grid.getView().findViewById(R.id.pickerNext).performClick();

        Intent open = shadowOf(picker).getNextStartedActivity();
        assertEquals(LabPixzCollageActivity.class.getName(), open.getComponent().getClassName());
        // The ids arrive in click order, red then blue.
        assertArrayEquals(new long[]{red, blue}, open.getLongArrayExtra("photo_id_list"));
        // The default is true, so this check also fails if the extra is missing.
        assertFalse(open.getBooleanExtra("is_scrap_book", true));
        assertTrue(picker.isFinishing());

        // The collage is opened with the very intent the picker started, so the handoff itself is
        // under test.
        LabPixzCollageActivity collage = Robolectric.buildActivity(LabPixzCollageActivity.class, open).setup().get();
        // The collage view does not exist yet right after setup, so waitFor polls until it does.
        LabPixzBodyActivityTest.waitFor(() -> collage.collageView != null);
        // Every two-picture layout of app/tiles, each with both pictures.
        assertEquals(16, collage.collageView.pageLayers.size());
        // Each layer holds one item per picked photo, and the first layer's two items give the
        // cells to sample.
        PageItem[] items = ((PageLayer) collage.collageView.pageLayers.get(0)).items;
        assertEquals(2, items.length);

        collage.findViewById(R.id.collageSave).performClick();
        // peek leaves the intent in place, so getNextStartedActivity on the next line still
        // returns it.
        LabPixzBodyActivityTest.waitFor(() -> shadowOf(collage).peekNextStartedActivity() != null);
        Intent share = shadowOf(collage).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra("path"));
        // The saved width equals canvasSize, so item bounds index the saved pixels directly.
        assertEquals(collage.canvasSize, saved.getWidth());
        // Each cell's centre must show its own photo's colour: red for the first item, blue for
        // the second.
        assertEquals(Color.RED, saved.getPixel((int) items[0].bounds.centerX(), (int) items[0].bounds.centerY()));
        assertEquals(Color.BLUE, saved.getPixel((int) items[1].bounds.centerX(), (int) items[1].bounds.centerY()));
    }

    @Test
    public void removingThePickedCellRebuildsTheLayoutsForThePicturesLeft() throws Exception {
        LabPixzCollageActivity collage = openWithRedAndBlue();

        // Selects cell 0, the red picture, as the one the dialog acts on.
        collage.collageView.selectedTileIndex = 0;
        // Confirming with the positive button removes the selected picture.
        new CollageDialogListener(collage, 1).onClick(null, DialogInterface.BUTTON_POSITIVE);

        // The one-picture layouts of app/tiles, each holding the blue picture that is left.
        assertEquals(12, collage.collageView.pageLayers.size());
        PageItem left = ((PageLayer) collage.collageView.pageLayers.get(0)).items[0];
        // The remaining item's bitmap is blue, so the red picture is the one that went.
        assertEquals(Color.BLUE, left.bitmap.getPixel(0, 0));
        assertEquals(View.GONE, collage.findViewById(2131362646).getVisibility());
        // The page is rendered at canvas size, and its centre falls inside the single blue cell.
        Bitmap page = collage.collageView.renderBitmap(collage.canvasSize);
        assertEquals(Color.BLUE, page.getPixel(collage.canvasSize / 2, collage.canvasSize / 2));
    }

    // A collage opened straight on a red and a blue photo, once its page is built.
    private static LabPixzCollageActivity openWithRedAndBlue() throws Exception {
        FakeMediaProvider media = Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        long red = media.addPhoto(flat(Color.RED), "Camera");
        long blue = media.addPhoto(flat(Color.BLUE), "Camera");
        Intent open = new Intent().putExtra("is_scrap_book", false)
                .putExtra("photo_id_list", new long[]{red, blue}).putExtra("photo_orientation_list", new int[]{0, 0});
        LabPixzCollageActivity collage = Robolectric.buildActivity(LabPixzCollageActivity.class, open).setup().get();
        LabPixzBodyActivityTest.waitFor(() -> collage.collageView != null);
        return collage;
    }

    /**
     * Builds a MotionEvent with one pointer per x,y pair and pointer ids 0, 1 and so on. For
     * example, fingers(ACTION_MOVE, 10, 20, 30, 40) gives two pointers at (10,20) and (30,40); an
     * odd trailing value is dropped by the halving.
     */
    private static MotionEvent fingers(int action, float... xy) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < coords.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, coords.length, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    // Two fingers on a picture and the first one lifted: the other drags it on by its own move alone.
    @Test
    public void theFingerLeftAfterTheFirstLiftsDragsThePictureOnFromWhereItIs() throws Exception {
        LabPixzCollageActivity collage = openWithRedAndBlue();
        PageEditorView view = collage.collageView;
        PageItem item = view.currentLayer().items[0];
        float[] at = {item.bounds.centerX(), item.bounds.centerY()};
        // Maps the item's centre from page coordinates to view coordinates, so the touches land on
        // the picture.
        view.displayMatrix().mapPoints(at);
        float[] before = new float[9];
        item.matrix.getValues(before);

        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, at[0], at[1]));
        // The index 1 shifted into the action marks the second pointer, 100 px to the right, as
        // the one going down.
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, at[0], at[1], at[0] + 100, at[1]));
        // No index bits means pointer index 0, so the first finger lifts while the event still
        // lists both.
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP, at[0], at[1], at[0] + 100, at[1]));
        // The finger left was at +100 and moves to +110: a 10 px step on screen.
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, at[0] + 110, at[1]));
        float[] after = new float[9];
        item.matrix.getValues(after);
        float[] page = new float[9];
        view.displayMatrix().getValues(page);
        // The 10 view px are divided by the display scale to give page units; at scale 0.5 the
        // item moves 20.
        assertEquals(10 / page[Matrix.MSCALE_X], after[Matrix.MTRANS_X] - before[Matrix.MTRANS_X], 0.01f);
    }
}
