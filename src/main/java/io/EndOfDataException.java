package io;

import java.io.IOException;

/**
 * The data ended before the reader had what it needs.
 */
public final class EndOfDataException extends IOException {

    public EndOfDataException() {
        super("Unexpectedly reached end of a file");
    }
}
