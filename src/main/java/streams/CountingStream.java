package streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Network stream wrapper whose skip keeps going until it has skipped n bytes or the stream ends;
 * a network stream's own skip may skip less while data is still on its way.
 */
public final class CountingStream extends FilterInputStream {

    public CountingStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n) {
            long step = in.skip(n - skipped);
            if (step == 0) {
                if (read() < 0) {
                    break;
                }
                step = 1;
            }
            skipped += step;
        }
        return skipped;
    }
}
