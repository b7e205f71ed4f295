/*
 * Drives brush strokes on a PhotoEditorView with a white 200 x 200 image, measured and laid out at
 * that size. The BrushController is wired to the editor's BrushView as its change listener.
 * Strokes are sent as synthetic touch events, and the tests check the BrushView's strokes list,
 * its undoStack and redoStack of stroke groups, the controller's addedViews, and pixels of the
 * rendered bitmap. Undo and redo are done by moving groups between the stacks directly.
 */
package shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

import com.caldano.pixzlab.allfunctions.gladepixzEditor.PhotoEditorView;

/** Brush strokes on the editor: drawing, undo and redo of stroke groups, the magic brush and merging. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrushViewTest {
    private PhotoEditorView editor;
    private BrushView brush;
    private BrushController controller;

    @Before
    public void setUp() {
        editor = new PhotoEditorView(RuntimeEnvironment.getApplication());
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // A white background lets any drawn pixel be told apart from the image.
        image.eraseColor(Color.WHITE);
        editor.setImageSource(image);
        // The pixel checks rely on touch coordinates landing on the same positions in the rendered
        // bitmap, which needs the editor measured and laid out at the image's 200 x 200 size.
        editor.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        editor.layout(0, 0, 200, 200);
        // Wired as the editor screen wires them in onCreate.
        brush = editor.getBrushDrawingView();
        controller = new BrushController();
        controller.parentView = editor;
        controller.brushDrawingView = brush;
        brush.setBrushViewChangeListener(controller);
        // The lists start empty so tests can compare addedViews exactly.
        controller.addedViews = new ArrayList<>();
        controller.redoViews = new ArrayList<>();
    }

    /**
     * Sends down, one move at the midpoint, and up, all with the same timestamp, through
     * dispatchTouchEvent, so the view's own touch handling builds the stroke.
     */
    private void stroke(float x0, float y0, float x1, float y1) {
        long now = SystemClock.uptimeMillis();
        brush.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void strokesAreDrawnOnlyInDrawingMode() {
        stroke(10, 100, 190, 100);
        // Drawing mode is off at first, so the same stroke adds nothing.
        assertTrue(brush.strokes.isEmpty());

        controller.setBrushDrawingMode(true);
        brush.setBrushColor(Color.BLUE);
        brush.setBrushSize(20f);
        stroke(10, 100, 190, 100);
        assertEquals(1, brush.strokes.size());
        assertEquals(1, brush.undoStack.size());
        // The first stroke registers the brush view once in the controller's addedViews.
        assertEquals(Arrays.asList(brush), controller.addedViews);
        // A 20-wide stroke along y = 100 covers roughly y = 90 to 110, so (100, 100) is blue and
        // (100, 150) stays white.
        assertEquals(Color.BLUE, editor.renderBitmap().getPixel(100, 100));
        assertEquals(Color.WHITE, editor.renderBitmap().getPixel(100, 150));
    }

    // Undo and redo move whole stroke groups, as the editor's undo and redo buttons do; a new
    // stroke makes the undone groups unreachable.
    @Test
    public void undoRedoMoveStrokeGroupsAndANewStrokeClearsRedo() {
        controller.setBrushDrawingMode(true);
        stroke(10, 50, 190, 50);
        stroke(10, 150, 190, 150);
        // Each stroke is its own group on undoStack, so popping one group and removing its strokes
        // undoes only the second line.
        List<Stroke> second = brush.undoStack.pop();
        brush.redoStack.push(second);
        brush.strokes.removeAll(second);
        assertEquals(1, brush.strokes.size());
        assertEquals(Color.WHITE, editor.renderBitmap().getPixel(100, 150));

        List<Stroke> redone = brush.redoStack.pop();
        brush.strokes.addAll(redone);
        brush.undoStack.push(redone);
        // No colour was set in this test, so the redone stroke renders black.
        assertEquals(Color.BLACK, editor.renderBitmap().getPixel(100, 150));

        // One group is moved to redo and a new stroke is drawn: the stroke must clear redoStack,
        // and undoStack goes from 1 back to 2 groups.
        brush.redoStack.push(brush.undoStack.pop());
        stroke(10, 100, 190, 100);
        assertTrue(brush.redoStack.isEmpty());
        assertEquals(2, brush.undoStack.size());
    }

    @Test
    public void clearAllViewsEndsTheBrushSession() {
        controller.setBrushDrawingMode(true);
        stroke(10, 50, 190, 50);
        controller.clearAllViews();
        // Drawing mode is turned off only after the clear; the asserts then check that strokes,
        // groups and addedViews are all gone and the flag is off.
        controller.setBrushDrawingMode(false);
        assertTrue(brush.strokes.isEmpty());
        assertTrue(brush.undoStack.isEmpty());
        assertTrue(controller.addedViews.isEmpty());
        assertFalse(brush.brushDrawMode);
    }

    // The magic brush stamps its icons one brush size apart along the stroke.
    @Test
    public void magicBrushStampsIconsAlongTheStroke() {
        IconItem item = new IconItem(0, Arrays.asList(android.R.drawable.ic_delete, android.R.drawable.ic_input_add), RuntimeEnvironment.getApplication());
        // Both resource drawables must load as bitmaps, or the stamp check below would have fewer
        // icons to cycle through.
        assertEquals(2, item.getBitmaps().size());
        controller.setBrushDrawingMode(true);
        // Draw mode 3, together with the icon item set next, makes the stroke stamp icons instead
        // of painting a line.
        brush.setDrawMode(3);
        brush.setCurrentMagicBrush(item);
        brush.setBrushSize(25f);
        // The stroke runs 100 units from x = 50 to 150 with size 25, so stamps fall at 50, 75,
        // 100, 125 and 150, five in all.
        stroke(50, 100, 150, 100);
        Stroke stamped = brush.strokes.peek();
        assertEquals(5, stamped.stampBitmaps.size());
        // The second stamp, centred at x = 75, uses the item's second bitmap, by identity.
        assertSame(item.getBitmaps().get(1), stamped.stampBitmaps.get(1));
        assertEquals(75f, stamped.stampRects.get(1).centerX(), 0.5f);
    }

    // Merging the strokes into the image goes through the UI thread and hands back the result.
    @Test
    public void requestBitmapDeliversTheImageWithStrokes() {
        controller.setBrushDrawingMode(true);
        stroke(10, 100, 190, 100);
        // A one-element array lets the lambda store the result, since a lambda cannot assign a
        // local variable.
        Bitmap[] holder = new Bitmap[1];
        controller.requestBitmap(bitmap -> holder[0] = bitmap);
        // The merge result is delivered through the main looper, so nothing arrives until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(holder[0]);
        // The merged image carries the default black stroke at the line's centre.
        assertEquals(Color.BLACK, holder[0].getPixel(100, 100));
    }
}
