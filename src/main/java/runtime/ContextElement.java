package runtime;

/**
 * An element of an execution context, found by its key.
 */
public abstract class ContextElement implements ExecutionContext {
    public final Object key;

    public ContextElement(Object key) {
        this.key = key;
    }
}
