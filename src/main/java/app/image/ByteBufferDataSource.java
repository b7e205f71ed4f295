/*
 * Serves reads to the media framework from a byte buffer. Positions count from index zero up to
 * the buffer's limit, which is also the reported size.
 */
package app.image;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/**
 * Media data read from a byte buffer, for MediaMetadataRetriever.
 */
public final class ByteBufferDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] bytes, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        // The duplicate has its own position, so the shared buffer's position never moves. For
        // example, position 90 of a limit of 100 with size 32 copies 10 bytes and returns 10.
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        int count = Math.min(size, view.remaining());
        view.get(bytes, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
