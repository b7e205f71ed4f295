package io;

import java.io.IOException;

/**
 * Big-endian reads from the start of an image file, for its header.
 */
public interface ByteReader {

    short readShort() throws IOException;

    int readUnsignedShort() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;

    long skip(long total) throws IOException;
}
