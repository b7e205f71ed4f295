/*
 * Wraps a Java Class as a ClassType for code paths where Kotlin reflection is not available. Two
 * references are equal exactly when they wrap the same class, and the hash code follows the same
 * rule.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements ClassType {
    public final Class jClass;

    public ClassReference(Class jClass) {
        // A null class is rejected here, so every method below can use jClass without a null
        // check.
        Intrinsics.checkNotNull(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClassReference) {
            Class otherClass = ((ClassReference) other).jClass;
            if (Intrinsics.areEqual(this.jClass, otherClass)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        String text = this.jClass.toString();
        // Example: String.class gives "class java.lang.String (Kotlin reflection is not
        // available)".
        return text + " (Kotlin reflection is not available)";
    }
}
