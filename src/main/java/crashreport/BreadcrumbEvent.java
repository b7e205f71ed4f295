package crashreport;

/** Writes one breadcrumb into its source; run on the crash reporter's worker thread. */
public final class BreadcrumbEvent implements Runnable {
    public final BreadcrumbSource source;
    public final long sessionTimeMillis;
    public final String message;

    public BreadcrumbEvent(BreadcrumbSource source, long sessionTimeMillis, String message) {
        this.source = source;
        this.sessionTimeMillis = sessionTimeMillis;
        this.message = message;
    }

    @Override
    public void run() {
        source.write(sessionTimeMillis, message);
    }
}
