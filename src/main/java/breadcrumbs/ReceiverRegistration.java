package breadcrumbs;

import crashreport.AnalyticsEventReceiver;

/** Where the crash reporter registers the receiver that turns analytics events into breadcrumbs. */
public interface ReceiverRegistration {
    void setAnalyticsReceiver(AnalyticsEventReceiver receiver);
}
