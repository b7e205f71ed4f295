package app.bitstream;

/**
 * Reads big-endian bit fields from a byte array, up to limit bytes.
 */
public final class BitReader {

    public final byte[] data;
    public final int limit;
    private int byteOffset;
    private int bitOffset;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** Reads up to 32 bits, most significant first. */
    public int readBits(int numBits) {
        if ((byteOffset * 8 + bitOffset + numBits) > limit * 8) {
            throw new IllegalStateException("Read past limit " + limit);
        }
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            skipBits(1);
        }
        return value;
    }

    public void skipBits(int numBits) {
        int position = byteOffset * 8 + bitOffset + numBits;
        byteOffset = position / 8;
        bitOffset = position % 8;
    }

    public void skipBytes(int length) {
        byteOffset += length;
    }

    /** The byte holding the next bit to read. */
    public int getBytePosition() {
        return byteOffset;
    }

    /** Moves to an absolute bit position. */
    public void setPosition(int position) {
        byteOffset = position / 8;
        bitOffset = position % 8;
    }

    public void readBytes(byte[] buffer, int length) {
        for (int i = 0; i < length; i++) {
            buffer[i] = (byte) readBits(8);
        }
    }
}
