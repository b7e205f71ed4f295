package app.transport.store;

/** A step run against the event store: a database or a cursor in, a result out. */
public interface StoreFunction {
    Object apply(Object input);
}
