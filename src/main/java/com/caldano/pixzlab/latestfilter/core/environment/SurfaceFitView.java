package com.caldano.pixzlab.latestfilter.core.environment;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.glitch.GlitchState;
import app.render.GraphicsHelper;

/**
 * GL surface of the glitch screen. It draws whichever engine was set last, and measures itself to
 * the engine picture's aspect ratio inside the space it is given. The GL context is made with
 * contextClientVersion (the builder sets it) by a GraphicsHelper context factory.
 */
public class SurfaceFitView extends GLSurfaceView implements GLSurfaceView.Renderer {
    public int contextClientVersion = 2;
    private volatile GlitchState engine;

    public SurfaceFitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextFactory(new GraphicsHelper(5, this));
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        setRenderer(this);
    }

    /** Shows engine from the next frame on. */
    public void setEngine(GlitchState engine) {
        this.engine = engine;
        engine.surface = this;
        requestLayout();
        requestRender();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        GlitchState current = engine;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (current == null || current.width == 0 || current.height == 0 || width == 0 || height == 0) {
            return;
        }
        // Fit: the side that would overflow is shrunk to keep the picture's ratio.
        if ((long) width * current.height > (long) height * current.width) {
            width = height * current.width / current.height;
        } else {
            height = width * current.height / current.width;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GlitchState current = engine;
        if (current != null) {
            current.draw(getWidth(), getHeight());
        }
    }
}
