package crashreport;

/** One crash-report session: when it started and the breadcrumbs logged during it. */
public final class CrashlyticsSession {
    public final long startTimeMillis = System.currentTimeMillis();
    public final BreadcrumbSource breadcrumbSource;

    public CrashlyticsSession(BreadcrumbSource breadcrumbSource) {
        this.breadcrumbSource = breadcrumbSource;
    }
}
