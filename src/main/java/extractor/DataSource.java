package extractor;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * Media input read in order, with a peek position that can run ahead of the read position
 * without consuming input.
 */
public interface DataSource {

    /** Reads length bytes into target at offset; false if the input ended first and that is allowed. */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException;

    /** Copies the next length bytes after the peek position into target at offset and moves the peek position past them. */
    void peekFully(int offset, byte[] target, int length) throws EOFException, InterruptedIOException;

    void advancePeek(int length) throws EOFException, InterruptedIOException;

    /** Moves the peek position back to the read position. */
    void resetPeek();
}
