package reports;

import java.util.ArrayList;
import java.util.List;

import work.WorkItem;

/**
 * Takes queued work items in the order they are handed over.
 */
public final class ReportProcessor {
    public final List<WorkItem> processed = new ArrayList<>();

    /** Hands item to processor. */
    public static void process(ReportProcessor processor, WorkItem item) {
        synchronized (processor.processed) {
            processor.processed.add(item);
        }
    }
}
