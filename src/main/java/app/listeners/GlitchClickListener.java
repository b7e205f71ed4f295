/*
 * Requests a one-shot pixel capture from the glitch engine held in the static
 * GlitchActivity.engine. A GlPixelReader is sized to the engine's width and height, set to
 * ARGB_8888, and given a CaptureTask callback tied to the chosen renderer and to a listener built
 * from this click handler. While holding both locks, the reader is queued on that renderer and
 * recorded in pendingReaders.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import app.gl.GlPixelReader;
import app.glitch.CaptureTask;
import app.glitch.GlitchRenderer;
import app.glitch.GlitchState;
import com.caldano.pixzlab.allfunctions.manageActivities.GlitchActivity;

public final class GlitchClickListener implements View.OnClickListener
{

    public final GlitchActivity activity;

    public GlitchClickListener(GlitchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        GlitchState state = GlitchActivity.engine;
        androidx.core.view.a_2 listener = new androidx.core.view.a_2(this, 2);
        int width = state.width;
        int height = state.height;
        // Read from the topmost renderer, or the root one when none is stacked
        GlitchRenderer renderer = (state.rendererStack.isEmpty() ? state.rootRenderer : state.rendererStack.get(state.rendererStack.size() - 1));
        final GlPixelReader glPixelReader = new GlPixelReader();
        glPixelReader.config = Bitmap.Config.ARGB_8888;
        glPixelReader.captureEnabled = true;
        glPixelReader.width = width;
        glPixelReader.height = height;
        glPixelReader.singleShot = true;
        glPixelReader.callback = new CaptureTask(state, listener, renderer, glPixelReader);
        // Locks are taken in the order state, then pendingReaders, and other code taking both
        // should keep that order. Nothing is queued when the engine has no rootRenderer.
        synchronized (state) {
            synchronized (state.pendingReaders) {
                if (!(state.pendingReaders.contains(glPixelReader) || state.rootRenderer == null)) {
                    glPixelReader.prepare();
                    if (glPixelReader.rotation % 2 == 1) {
                        glPixelReader.rotation = 0;
                    } else {
                        glPixelReader.rotation = 0;
                    }
                    glPixelReader.rotation %= 4;
                    renderer.queueReader(glPixelReader);
                    state.pendingReaders.add(glPixelReader);
                }
            }
        }
    }

}
