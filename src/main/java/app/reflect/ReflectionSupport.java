package app.reflect;

/**
 * Makes the class references of callable references; one shared factory.
 */
public final class ReflectionSupport {
    public static final ReflectionSupport factory = new ReflectionSupport();
}
