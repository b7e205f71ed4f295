/*
 * Reads the frame drawn by the parent filter back from the current GL framebuffer, copies it into
 * a Bitmap of the configured format and hands it to the callback. The int buffer is kept across
 * frames and reallocated only when it is missing or sizeChanged is set; destroy releases it. The
 * callback gets null when the output size is not positive or the bitmap cannot be allocated.
 */
package app.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import filters.GlFilter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public final class GlPixelReader extends GlFilter {
    public IntBuffer pixelBuffer;
    public BitmapCallback callback;
    public Bitmap.Config config;

    @Override
    public final void destroy() {
        super.destroy();
        Buffer pixelBuffer = this.pixelBuffer;
        if (pixelBuffer != null) {
            pixelBuffer.clear();
            this.pixelBuffer = null;
        }
    }

    @Override
    public final void initTextureCoordinates() {
        // Each of the four buffers holds 32 bytes, which is 8 floats of 4 bytes, or four (s, t)
        // corner pairs, each set in a different corner order.
        this.textureCoordinates = new FloatBuffer[]{
            ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer(),
            ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer(),
            ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer(),
            ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer()
        };
        ((Buffer) this.textureCoordinates[0].put(new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f})).position(0);
        ((Buffer) this.textureCoordinates[1].put(new float[]{0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f})).position(0);
        ((Buffer) this.textureCoordinates[2].put(new float[]{1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f})).position(0);
        ((Buffer) this.textureCoordinates[3].put(new float[]{1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f})).position(0);
    }

    @Override
    public final void onDraw() {
        super.onDraw();
        // Reading must follow super.onDraw so the pixels are those of the frame just drawn.
        if (this.pixelBuffer == null || sizeChanged) {
            // One int holds one RGBA pixel of four unsigned bytes, so a 640 by 480 output needs
            // 307200 ints.
            IntBuffer allocate = IntBuffer.wrap(new int[this.outputWidth * this.outputHeight]);
            ((Buffer) allocate).position(0);
            this.pixelBuffer = allocate;
        }
        // 6408 = GL_RGBA, 5121 = GL_UNSIGNED_BYTE
        GLES20.glReadPixels(0, 0, this.outputWidth, this.outputHeight, 6408, 5121, pixelBuffer);
        IntBuffer intBuffer = pixelBuffer;
        int width = this.outputWidth;
        int height = this.outputHeight;
        // A zero or negative size skips the read-back copy and reports null instead of creating a
        // bitmap.
        if (width > 0 && height > 0) {
            try {
                int[] pixels = intBuffer.array();
                Bitmap bitmapInt = Bitmap.createBitmap(width, height, config);
                // The raw bytes are copied as they came from glReadPixels, so their layout must
                // suit the configured Bitmap.Config.
                bitmapInt.copyPixelsFromBuffer(IntBuffer.wrap(pixels));
                if (callback != null) {
                    callback.onBitmapReady(bitmapInt);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onBitmapReady(null);
                }
            }
        } else if (callback != null) {
            callback.onBitmapReady(null);
        }
    }
}
