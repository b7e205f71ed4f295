package crashreport;

/** Passes analytics events on to the crash-report session as breadcrumbs. */
public final class AnalyticsEventReceiver {
    public final CrashlyticsSession session;

    public AnalyticsEventReceiver(CrashlyticsSession session) {
        this.session = session;
    }
}
