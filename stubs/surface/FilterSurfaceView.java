package surface;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import org.wysaid.nativePort.CGEImageHandler;

/**
 * Stand-in for the effect library's image GL surface view: it holds the (plain-Java) image
 * handler and sets the GL viewport to the handler's image fitted into the view, centred, as the
 * native view does.
 */
public class FilterSurfaceView extends GLSurfaceView {
    public CGEImageHandler imageHandler;
    /** The filter intensity to apply, and the count of intensity updates, changed under lock. */
    public float intensity;
    public final Object lock = new Object();
    public int pendingUpdates;
    private int viewportX;
    private int viewportY;
    private int viewportWidth;
    private int viewportHeight;

    public FilterSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Recomputes the largest centred rectangle with the image's ratio that fits the view. */
    public void updateViewport() {
        Bitmap image = imageHandler.nativeGetResultBitmap(imageHandler.mNativeAddress);
        int width = getWidth();
        int height = getHeight();
        if (image == null || width == 0 || height == 0) {
            return;
        }
        float scale = Math.min(width / (float) image.getWidth(), height / (float) image.getHeight());
        viewportWidth = Math.round(image.getWidth() * scale);
        viewportHeight = Math.round(image.getHeight() * scale);
        viewportX = (width - viewportWidth) / 2;
        viewportY = (height - viewportHeight) / 2;
        queueEvent(new Runnable() {
            @Override
            public void run() {
                GLES20.glViewport(viewportX, viewportY, viewportWidth, viewportHeight);
            }
        });
    }
}
