package app.mesh;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import effects.ProgressSlider;

/**
 * The state of the body widen tool: the overlay's region of sourceBitmap is warped through a mesh
 * as the slider moves (TaggedDispatcher kind 18: onStart, onFrame with the slider's progress,
 * resetProgress).
 */
public class MeshWarper {
    public View overlayView;
    public ImageView imageView;
    public ProgressSlider progressView;
    public Canvas canvas;
    public Bitmap sourceBitmap;
    public Bitmap croppedBitmap;
    public final float[] matrixValues = new float[9];
    public float[] vertices;
    public float[] velocities;
    public boolean meshReady;
    public long lastFrameTime;
    public int cropLeft;
    public int cropTop;
    public int meshWidth;
    public int meshHeight;
    public int vertexCount;
}
