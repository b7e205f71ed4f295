package app.reflect;

/**
 * A reference to a class, by its Java class.
 */
public interface ClassType {
    Class getJClass();
}
