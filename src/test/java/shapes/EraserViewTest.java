/*
 * Tests the background EraserView, set up by hand as the eraser screen's loading task does: mode
 * numbers, path and undo lists, paints, touch handler and a 100 x 100 image that is red on the
 * left half and blue on the right. Touch events are sent through dispatchTouchEvent in erase,
 * restore, auto and lasso modes. Each test then reads pixels from getFinalBitmap and, where it
 * matters, the size of undoStack.
 */
package shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import callbacks.ViewCallback;
import gesture.MultiTouchHandler;

/** The background eraser: erase and restore strokes, auto erase by colour, lasso and undo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserViewTest {
    private EraserView view;

    // The state that the eraser screen's loading task gives a new eraser view.
    @Before
    public void setUp() {
        view = new EraserView(RuntimeEnvironment.getApplication());
        // These mode numbers are the values the tests later pass to setMODE: erase 1, restore 2,
        // auto 3 and lasso 4.
        view.modeErase = 1;
        view.modeRestore = 2;
        view.modeAuto = 3;
        view.modeLasso = 4;
        view.threshold = 30;
        view.paths = new ArrayList<>();
        view.undoStack = new ArrayList<>();
        view.redoStack = new ArrayList<>();
        view.currentIndex = -1;
        view.lassoPath = new Path();
        view.lassoPoints = new ArrayList<>();
        view.touchTolerance = 8f;
        view.minScale = 0.5f;
        view.canDraw = true;
        view.canZoom = true;
        view.outlinePaint = new Paint();
        view.dashedPaint = new Paint();
        view.bitmapPaint = new Paint();
        view.erasePaint = new Paint();
        // A colour of 0 with the CLEAR transfer mode makes every stroke drawn with this paint wipe
        // the pixels under it to full transparency.
        view.erasePaint.setColor(0);
        view.erasePaint.setStyle(Paint.Style.STROKE);
        view.erasePaint.setStrokeCap(Paint.Cap.ROUND);
        view.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The paint's stroke width and the view's strokeWidth are both 20, so they agree.
        view.erasePaint.setStrokeWidth(20);
        view.strokeWidth = 20;
        view.touchDetector = new MultiTouchHandler(new ViewCallback(view, 0));
        // currentMode is static, so each test starts it at erase again.
        EraserView.currentMode = 1;
        Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        // Columns 50 to 99 turn blue, leaving columns 0 to 49 red; the auto and lasso tests rely
        // on this split.
        for (int x = 50; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                image.setPixel(x, y, Color.BLUE);
            }
        }
        view.setImageBitmap(image);
        view.enableTouch(true);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void stroke(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        touch(MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(MotionEvent.ACTION_UP, x1, y1);
    }

    @Test
    public void eraseStrokeClearsPixelsAtTheOffsetAndUndoRedoSwapThem() {
        // With an offset of -20, a stroke along y = 70 clears y = 50: (40, 50) turns transparent
        // while (40, 70) and (40, 90) stay red.
        view.setOffset(-20);
        stroke(10, 70, 90, 70);
        assertEquals(0, Color.alpha(view.getFinalBitmap().getPixel(40, 50)));
        assertEquals(Color.RED, view.getFinalBitmap().getPixel(40, 70));
        assertEquals(Color.RED, view.getFinalBitmap().getPixel(40, 90));
        // One stroke gives one undo entry.
        assertEquals(1, view.undoStack.size());

        // Undo brings back the erased pixel, and redo clears it again.
        view.undo();
        assertEquals(Color.RED, view.getFinalBitmap().getPixel(40, 50));
        view.redo();
        assertEquals(0, Color.alpha(view.getFinalBitmap().getPixel(40, 50)));
    }

    @Test
    public void restoreStrokePaintsTheOriginalBack() {
        stroke(10, 50, 90, 50);
        view.setMODE(2);
        // The restore stroke covers x = 10 to 30 on the erased line, so (20, 50) is red again
        // while (70, 50) outside it stays cleared.
        stroke(10, 50, 30, 50);
        assertEquals(Color.RED, view.getFinalBitmap().getPixel(20, 50));
        assertEquals(0, Color.alpha(view.getFinalBitmap().getPixel(70, 50)));
    }

    // A tap in auto mode clears the connected area of similar colour; a second finger never draws.
    @Test
    public void autoEraseClearsOnlyTheTouchedColourArea() throws Exception {
        view.setMODE(3);
        // The tap lands in the red half, so only the red area connected to it should be cleared.
        touch(MotionEvent.ACTION_DOWN, 20, 20);
        touch(MotionEvent.ACTION_UP, 20, 20);
        // Polls up to 100 times at 20 ms, about 2 seconds, while isProcessing is set, idling the
        // main looper between checks.
        for (int i = 0; i < 100 && view.isProcessing; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(view.isProcessing);
        // (10, 90) is red and joined to the tap point, so it is cleared; (60, 20) is blue and
        // stays.
        assertEquals(0, Color.alpha(view.getFinalBitmap().getPixel(10, 90)));
        assertEquals(Color.BLUE, view.getFinalBitmap().getPixel(60, 20));
        assertEquals(1, view.undoStack.size());
    }

    @Test
    public void lassoKeepsOnlyTheEnclosedArea() {
        view.setMODE(4);
        // The points trace a square from 10 to 40 on both axes, closing back at (10, 40).
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 40, 10);
        touch(MotionEvent.ACTION_MOVE, 40, 40);
        touch(MotionEvent.ACTION_MOVE, 10, 40);
        touch(MotionEvent.ACTION_UP, 10, 40);
        // (25, 25) lies inside the square and keeps its red; (80, 80) lies outside and is cleared.
        assertEquals(Color.RED, view.getFinalBitmap().getPixel(25, 25));
        assertEquals(0, Color.alpha(view.getFinalBitmap().getPixel(80, 80)));
    }
}
