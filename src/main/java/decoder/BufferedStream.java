package decoder;

/**
 * Buffer state of a decode stream: the bytes buffered so far and how far back a reset may go.
 */
public final class BufferedStream {
    public byte[] buffer;
    public int markLimit;
}
