package errors;

import runtime.ExecutionContext;

/**
 * Receives an exception that a coroutine did not catch.
 */
public interface UncaughtHandler {
    void onUncaughtException(ExecutionContext context, Throwable exception) throws Exception;
}
