package realtime;

import java.util.Date;

/** The real-time stream's backoff state: failed streams in a row, and no new stream before throttleUntil. */
public final class FetchMetadata {
    public final int numFailedStreams;
    public final Date throttleUntil;

    public FetchMetadata(int numFailedStreams, Date throttleUntil) {
        this.numFailedStreams = numFailedStreams;
        this.throttleUntil = throttleUntil;
    }
}
