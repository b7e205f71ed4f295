package media;

/**
 * A decoder that works through its queued input on its own thread, one buffer per call.
 */
public abstract class Decoder {

    /** Decodes the next queued input; false once the decoder is released and the thread may end. */
    public abstract boolean decodeNext() throws InterruptedException;
}
