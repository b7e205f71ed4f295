package app.bytestream;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads big-endian values from data between position and limit.
 */
public final class BufferReader {

    public byte[] data;
    public int position;
    public int limit;

    public BufferReader(int size) {
        this(new byte[size], size);
    }

    public BufferReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int length) {
        position += length;
    }

    private int readUnsignedByte() {
        return data[position++] & 255;
    }

    public int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedByte() << 24) | readUnsignedInt24();
    }

    public long readLong() {
        long high = readInt() & 0xFFFFFFFFL;
        return (high << 32) | (readInt() & 0xFFFFFFFFL);
    }

    /** Four bytes of 7 bits each, the top bit of every byte being zero (as in ID3 sizes). */
    public int readSynchSafeInt() {
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }

    public String readString(int length, Charset charset) {
        String string = new String(data, position, length, charset);
        position += length;
        return string;
    }

    /**
     * Reads UTF-8 up to the next zero byte, or up to limit, and steps over the zero. Null when
     * nothing is left to read.
     */
    public String readNullTerminatedString() {
        if (position >= limit) {
            return null;
        }
        int end = position;
        while (end < limit && data[end] != 0) {
            end++;
        }
        String string = new String(data, position, end - position, StandardCharsets.UTF_8);
        position = end < limit ? end + 1 : end;
        return string;
    }

    public void readBytes(int offset, byte[] buffer, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
