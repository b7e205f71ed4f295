/*
 * Tests CropImageView's frame on a 400x200 green bitmap with one red pixel at its centre. After
 * layout in a 200x200 view, the frame starts over the shown image. A drag from the top-left corner
 * past the image's top must be held on the image, and getCroppedBitmap must cut in bitmap pixels.
 */
package dialogs;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The crop frame: corner drags stay on the image, and the crop is cut in the bitmap's own pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageViewTest {

    @Test
    public void draggedCornerCropsInBitmapPixelsAndStaysOnTheImage() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        bitmap.setPixel(200, 100, Color.RED);
        view.setImageBitmap(bitmap);
        // A 200x200 view shows the 400x200 image at half size, from y 50 to 150.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        // The frame's top starts on the image's top edge, at view y 50.
        assertEquals(50f, view.cropRect.top, 0.01f);

        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 50, 0));
        // The finger ends at (100, 0), above the image. The left edge follows to 100, but the top
        // stays held at 50.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 0, 0));
        assertEquals(100f, view.cropRect.left, 0.01f);
        assertEquals(50f, view.cropRect.top, 0.01f);

        Bitmap cropped = view.getCroppedBitmap();
        // View left 100 is bitmap x 200 at half scale, so the crop spans bitmap x 200 to 400 at
        // full height, giving 200x200.
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        // The red pixel at bitmap (200, 100) appears at crop (0, 100), showing the offset was
        // taken in bitmap coordinates.
        assertEquals(Color.RED, cropped.getPixel(0, 100));
    }
}
