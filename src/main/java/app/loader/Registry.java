package app.loader;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader factories by model class and data class.
 */
public final class Registry {
    private final List<Object[]> entries = new ArrayList<>();

    public synchronized void append(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        entries.add(new Object[]{modelClass, dataClass, factory});
    }

    /** The loader of the first factory whose model and data classes fit. */
    public synchronized Loader build(Class modelClass, Class dataClass) {
        for (Object[] entry : entries) {
            if (((Class) entry[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class) entry[1])) {
                return ((ModelLoaderFactory) entry[2]).createLoader(this);
            }
        }
        throw new IllegalArgumentException("No loader for model " + modelClass + " and data " + dataClass);
    }
}
