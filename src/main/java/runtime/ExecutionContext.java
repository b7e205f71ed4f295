package runtime;

/**
 * The context that a coroutine runs in.
 */
public interface ExecutionContext {
}
