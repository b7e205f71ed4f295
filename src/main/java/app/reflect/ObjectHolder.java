/*
 * Holds one mutable, serializable value, which can be null.
 */
package app.reflect;

import java.io.Serializable;

public final class ObjectHolder implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        Object current;
        // An empty holder prints as the text "null".
        if( (current = value) == null ) current = "null";
        return String.valueOf(current);
    }
}
