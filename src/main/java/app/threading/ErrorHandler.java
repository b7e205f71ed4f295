/*
 * Declares a single-method error handler and a shared default IndexedCallback instance.
 */
package app.threading;

import callbacks.IndexedCallback;

public interface ErrorHandler {
    public static final IndexedCallback DEFAULT = new IndexedCallback(6);
    void handleError(Throwable t);
}
