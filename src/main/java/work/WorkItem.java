package work;

/** One piece of queued work handed to reports.ReportProcessor. */
public final class WorkItem {
}
