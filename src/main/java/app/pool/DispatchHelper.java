package app.pool;

import app.factory.ResultHandler;

/**
 * Pool of digest holders; new holders come from the factory.
 */
public final class DispatchHelper {
    public final ResultHandler factory;

    public DispatchHelper(ResultHandler factory) {
        this.factory = factory;
    }
}
