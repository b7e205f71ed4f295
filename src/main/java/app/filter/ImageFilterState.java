package app.filter;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.nio.IntBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Render-thread state of a GPU image: the image texture and its size, the camera preview surface,
 * the active filter and the surface size. The dispatcher tasks (TaskRunnable's image upload,
 * ActionDispatchRunnable's camera and filter set-up, BackgroundTaskRunnable's image delete) work on
 * it; GPUImage's own renderer keeps the same state private.
 */
public class ImageFilterState implements Camera.PreviewCallback {
    public int textureId = OpenGlUtils.NO_TEXTURE;
    public int imageWidth;
    public int imageHeight;
    public SurfaceTexture surfaceTexture;
    public GPUImageFilter filter;
    public int surfaceWidth;
    public int surfaceHeight;
    /** Width then height of the image on the surface, as fractions of the surface, centre-inside. */
    public final float[] imageScale = {1.0f, 1.0f};
    private int[] rgba;

    /** Fits the image inside the surface, keeping its ratio. */
    public void onImageSizeChanged() {
        if (imageWidth == 0 || imageHeight == 0 || surfaceWidth == 0 || surfaceHeight == 0) {
            return;
        }
        float fit = Math.min(surfaceWidth / (float) imageWidth, surfaceHeight / (float) imageHeight);
        imageScale[0] = imageWidth * fit / surfaceWidth;
        imageScale[1] = imageHeight * fit / surfaceHeight;
    }

    /** Camera thread with the GL context current: converts the frame and uploads it as the image. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (rgba == null || rgba.length != size.width * size.height) {
            rgba = new int[size.width * size.height];
        }
        GPUImageNativeLibrary.YUVtoRBGA(data, size.width, size.height, rgba);
        textureId = OpenGlUtils.loadTexture(IntBuffer.wrap(rgba), size.width, size.height, textureId);
        if (imageWidth != size.width || imageHeight != size.height) {
            imageWidth = size.width;
            imageHeight = size.height;
            onImageSizeChanged();
        }
    }
}
