package analytics;

import android.os.Bundle;

/** Receives analytics events, here to keep them as crash-report breadcrumbs. */
public interface AnalyticsEventListener {
    void logBreadcrumb(Bundle params, String name);
}
