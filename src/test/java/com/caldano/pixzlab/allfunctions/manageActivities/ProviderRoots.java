package com.caldano.pixzlab.allfunctions.manageActivities;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps the folders of its first use in a static cache, while Robolectric gives every
 * test new data and external-storage folders; tests that share files forget the old ones first.
 */
final class ProviderRoots {
    private ProviderRoots() {
    }

    static void forget() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) {
            ((Map<?, ?>) cache.get(null)).clear();
        }
    }
}
