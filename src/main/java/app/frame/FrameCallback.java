package app.frame;

/** Called once per display frame with the frame's time. */
public interface FrameCallback {
    void onFrame(long frameTimeNanos);
}
