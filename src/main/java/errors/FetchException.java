package errors;

/** A remote-config fetch or real-time connection that the server refused or that failed. */
public final class FetchException extends Exception {
    public final int httpStatusCode;
    public final int code;

    public FetchException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
