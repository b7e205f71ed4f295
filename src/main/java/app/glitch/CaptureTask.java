package app.glitch;

import android.graphics.Bitmap;

import app.gl.BitmapCallback;
import app.gl.GlPixelReader;

/**
 * Receives the pixels a reader took from a glitch pass on the GL thread, retires the reader and
 * hands the bitmap on to the listener, still on the GL thread. The pass (renderer) drops a single-shot
 * reader by itself.
 */
public final class CaptureTask implements BitmapCallback {
    private final GlitchState state;
    private final BitmapCallback listener;
    private final GlPixelReader reader;

    public CaptureTask(GlitchState state, BitmapCallback listener, GlitchRenderer renderer, GlPixelReader reader) {
        this.state = state;
        this.listener = listener;
        this.reader = reader;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        synchronized (state.pendingReaders) {
            state.pendingReaders.remove(reader);
        }
        reader.captureEnabled = false;
        reader.destroy();
        listener.onBitmapReady(bitmap);
    }
}
