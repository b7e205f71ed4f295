package app.reflect;

/**
 * Reference to a class that was not compiled from Kotlin.
 */
public final class SimpleClassReference implements ClassType {
    public final Class jClass;

    public SimpleClassReference(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public Class getJClass() {
        return jClass;
    }
}
