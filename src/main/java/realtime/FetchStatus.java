package realtime;

/** Outcome of a real-time stream connection; SUCCESS ends any backoff. */
public enum FetchStatus {
    SUCCESS,
    FAILURE
}
