package crashreport;

import app.messaging.ThreadFlagHolder;

import java.util.ArrayDeque;

/** The session's last breadcrumbs, kept in memory; they are written on the worker thread. */
public final class BreadcrumbSource {
    public static final int MAX_BREADCRUMBS = 64;

    public final ThreadFlagHolder worker;
    public final ArrayDeque<String> breadcrumbs = new ArrayDeque<>();

    public BreadcrumbSource(ThreadFlagHolder worker) {
        this.worker = worker;
    }

    /** The oldest breadcrumb is dropped once MAX_BREADCRUMBS are kept. */
    public synchronized void write(long sessionTimeMillis, String message) {
        if (breadcrumbs.size() >= MAX_BREADCRUMBS) {
            breadcrumbs.pollFirst();
        }
        breadcrumbs.addLast(sessionTimeMillis + " " + message);
    }
}
