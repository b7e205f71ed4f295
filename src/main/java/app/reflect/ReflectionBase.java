/*
 * Base type for serializable reflective references. It records the declaring container, the Java
 * class, the name, the signature and whether the owner is a Kotlin class. It can turn the stored
 * class into a ClassType on request.
 */
package app.reflect;

import callable.CallableElement;

import java.io.Serializable;

public abstract class ReflectionBase implements CallableElement, Serializable {
    public transient CallableElement kClassCache;
    public final Object container;
    public final Class jClass;
    public final String name;
    public final String signature;
    public final boolean isKotlin;

    public ReflectionBase(Object container, Class jClass, String name, String signature, boolean isKotlin) {
        this.container = container;
        this.jClass = jClass;
        this.name = name;
        this.signature = signature;
        this.isKotlin = isKotlin;
    }

    /**
     * Builds a new wrapper on each call and caches nothing. The result is null when no class is
     * stored, a ClassReference for a Kotlin owner, and a SimpleClassReference otherwise.
     */
    public final ClassType getKotlinClass() {
        Class type = this.jClass;
        ClassType result;
        if (type == null) {
            result = null;
        } else if (this.isKotlin) {
            // The call only touches the shared factory and discards the result. A null factory
            // would throw here.
            ReflectionSupport.factory.getClass();
            result = new ClassReference(type);
        } else {
            ReflectionSupport.factory.getClass();
            result = new SimpleClassReference(type);
        }

        return result;
    }
}
