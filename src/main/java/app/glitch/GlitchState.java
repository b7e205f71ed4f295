package app.glitch;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.util.ArrayList;
import java.util.List;

import com.caldano.pixzlab.latestfilter.core.environment.SurfaceFitView;

import filters.GGlitchEffect;

/**
 * The glitch engine for one picture: the root pass shows the picture, each effect adds a pass on
 * top (rendererStack), and the last result is drawn on the surface. A state made with no picture
 * draws nothing.
 */
public final class GlitchState {
    public int width;
    public int height;
    public final List<GlitchRenderer> rendererStack = new ArrayList<>();
    public GlitchRenderer rootRenderer;
    /** Pixel readers queued on a pass and not yet delivered. */
    public final List<Object> pendingReaders = new ArrayList<>();
    public SurfaceFitView surface;
    private Bitmap source;
    private final int[] sourceTexture = new int[1];
    private final GGlitchEffect screenPass = new GGlitchEffect();
    private boolean released;

    public GlitchState() {
    }

    public GlitchState(Bitmap bitmap, List<GGlitchEffect> effects) {
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        // GL keeps rows bottom first, so the picture goes up mirrored top to bottom.
        Matrix flip = new Matrix();
        flip.preScale(1.0f, -1.0f);
        this.source = Bitmap.createBitmap(bitmap, 0, 0, width, height, flip, false);
        this.rootRenderer = new GlitchRenderer(new GGlitchEffect());
        for (GGlitchEffect effect : effects) {
            rendererStack.add(new GlitchRenderer(effect));
        }
    }

    /** GL thread: runs the chain and draws its result over the whole surface. */
    public synchronized void draw(int surfaceWidth, int surfaceHeight) {
        if (released || rootRenderer == null) {
            return;
        }
        if (sourceTexture[0] == 0) {
            GLES20.glGenTextures(1, sourceTexture, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTexture[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, source, 0);
        }
        int texture = rootRenderer.render(sourceTexture[0], width, height);
        for (GlitchRenderer renderer : rendererStack) {
            texture = renderer.render(texture, width, height);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        screenPass.inputTexture = texture;
        screenPass.setOutputSize(surfaceWidth, surfaceHeight);
        screenPass.onDraw();
    }

    /**
     * Stops drawing this state and frees its GL objects on the surface's GL thread. Readers still
     * pending are dropped.
     */
    public synchronized void release() {
        released = true;
        synchronized (pendingReaders) {
            pendingReaders.clear();
        }
        final List<GlitchRenderer> passes = new ArrayList<>(rendererStack);
        if (rootRenderer != null) {
            passes.add(rootRenderer);
        }
        if (surface != null) {
            surface.queueEvent(new Runnable() {
                @Override
                public void run() {
                    for (GlitchRenderer pass : passes) {
                        pass.release();
                        pass.filter.destroy();
                    }
                    screenPass.destroy();
                    GLES20.glDeleteTextures(1, sourceTexture, 0);
                }
            });
        }
    }
}
