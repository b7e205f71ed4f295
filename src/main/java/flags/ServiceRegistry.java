/*
 * Holds one registry per application context and builds its components lazily on first request.
 * initialize must run before getInstance, which otherwise throws. Each later get for a type
 * returns the component stored for it.
 */
package flags;

import android.content.Context;

import remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's shared service components, made once each from the application context that
 * initialize was given at start.
 */
public final class ServiceRegistry {
    /**
     * Replaced by a new registry, with an empty component map, whenever initialize sees a
     * different application context.
     */
    private static ServiceRegistry instance;

    public final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private ServiceRegistry(Context context) {
        this.context = context;
    }

    public static synchronized ServiceRegistry initialize(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new ServiceRegistry(appContext);
        }
        return instance;
    }

    public static synchronized ServiceRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ServiceRegistry is not initialized; call initialize(Context) when the app starts.");
        }
        return instance;
    }

    /**
     * Only RemoteConfigComponent can be made here, and only this method fills the map, so any
     * other type throws.
     */
    public synchronized Object get(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            if (type != RemoteConfigComponent.class) {
                throw new IllegalArgumentException("No component of type " + type.getName());
            }
            component = new RemoteConfigComponent(context);
            components.put(type, component);
        }
        return component;
    }
}
