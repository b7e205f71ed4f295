package inject;

/** Gives a value when asked; used to hand dependencies to the transport's classes. */
public interface Provider {
    Object get();
}
