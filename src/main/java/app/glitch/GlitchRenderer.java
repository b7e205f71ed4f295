package app.glitch;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

import app.gl.GlPixelReader;
import filters.GlFilter;

/**
 * One pass of the glitch chain: draws its filter over the previous pass's texture into a texture
 * of its own, then lets the queued pixel readers draw that result.
 */
public final class GlitchRenderer {
    public final GlFilter filter;
    private final List<GlPixelReader> readers = new ArrayList<>();
    private final int[] frameBuffer = new int[1];
    private final int[] outputTexture = new int[1];
    private int outputWidth;
    private int outputHeight;

    public GlitchRenderer(GlFilter filter) {
        this.filter = filter;
    }

    /** The reader draws this pass's result on the next frame, at its own width and height. */
    public void queueReader(GlPixelReader reader) {
        synchronized (readers) {
            readers.add(reader);
        }
    }

    /** GL thread: renders the input texture through the filter and returns the result texture. */
    int render(int inputTexture, int width, int height) {
        if (outputTexture[0] == 0 || width != outputWidth || height != outputHeight) {
            release();
            createTarget(frameBuffer, outputTexture, width, height);
            outputWidth = width;
            outputHeight = height;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        filter.inputTexture = inputTexture;
        filter.setOutputSize(width, height);
        filter.onDraw();
        runReaders();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return outputTexture[0];
    }

    private void runReaders() {
        List<GlPixelReader> queued;
        synchronized (readers) {
            queued = new ArrayList<>(readers);
        }
        for (GlPixelReader reader : queued) {
            if (!reader.captureEnabled) {
                continue;
            }
            int[] readerFrame = new int[1];
            int[] readerTexture = new int[1];
            createTarget(readerFrame, readerTexture, reader.width, reader.height);
            reader.inputTexture = outputTexture[0];
            reader.setOutputSize(reader.width, reader.height);
            reader.onDraw();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
            GLES20.glDeleteFramebuffers(1, readerFrame, 0);
            GLES20.glDeleteTextures(1, readerTexture, 0);
            if (reader.singleShot) {
                synchronized (readers) {
                    readers.remove(reader);
                }
            }
        }
    }

    /** Makes an RGBA texture of the size and a framebuffer drawing into it, and binds it. */
    private static void createTarget(int[] frame, int[] texture, int width, int height) {
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glGenFramebuffers(1, frame, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frame[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture[0], 0);
    }

    /** GL thread: frees the pass's target texture and framebuffer. */
    void release() {
        if (outputTexture[0] != 0) {
            GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
            GLES20.glDeleteTextures(1, outputTexture, 0);
            outputTexture[0] = 0;
            frameBuffer[0] = 0;
        }
    }
}
