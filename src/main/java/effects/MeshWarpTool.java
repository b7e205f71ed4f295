package effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * The state of the body bulge tool: the selector square picks a region of sourceBitmap, which is
 * warped through a mesh as the slider moves. Dragging the selector moves the region while no warp
 * is in progress.
 */
public class MeshWarpTool implements View.OnTouchListener {
    public View touchLayer;
    public View selector;
    public ImageView imageView;
    public ProgressSlider slider;
    public Canvas canvas;
    public Bitmap sourceBitmap;
    public Bitmap originalBitmap;
    public Bitmap regionBitmap;
    public final float[] matrixValues = new float[9];
    public float[] offsets;
    public float[] vertices;
    public float cellSize;
    public float selectorSize;
    public int regionLeft;
    public int regionTop;
    public int meshSize;
    public int meshLength;
    public boolean warping;
    public float lastX;
    public float lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (warping) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                selector.setTranslationX(selector.getTranslationX() + event.getRawX() - lastX);
                selector.setTranslationY(selector.getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return true;
        }
    }
}
