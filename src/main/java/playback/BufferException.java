package playback;

import java.io.IOException;

/**
 * A media input failure that reading ID3 metadata can report.
 */
public class BufferException extends IOException {
}
