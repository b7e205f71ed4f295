package app.frame;

/** Called as a body tool's slider moves, with its progress (TaggedDispatcher kinds 18 and 19). */
public interface FrameCallback {
    void onFrame(long progress);
}
