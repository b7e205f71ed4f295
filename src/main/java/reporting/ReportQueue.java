package reporting;

import com.google.android.gms.tasks.TaskCompletionSource;

import reports.CrashReport;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends crash reports one at a time at a limited rate; each report sent within the last minute
 * doubles (by base) the wait before the next. Reports are kept on this device; none is uploaded.
 */
public final class ReportQueue {
    public final double ratePerMinute;
    public final double base;
    public final Counter counter = new Counter();
    public final List<CrashReport> sentReports = new ArrayList<>();
    private final ArrayDeque<Long> sendTimes = new ArrayDeque<>();

    public ReportQueue(double ratePerMinute, double base) {
        this.ratePerMinute = ratePerMinute;
        this.base = base;
    }

    public synchronized void sendReport(CrashReport report, TaskCompletionSource<CrashReport> completion) {
        counter.value.incrementAndGet();
        sentReports.add(report);
        sendTimes.addLast(System.currentTimeMillis());
        completion.trySetResult(report);
    }

    /** The number of reports sent in the last minute before the latest one. */
    public synchronized double exponent() {
        long minuteAgo = System.currentTimeMillis() - 60000L;
        while (!sendTimes.isEmpty() && sendTimes.peekFirst() < minuteAgo) {
            sendTimes.pollFirst();
        }
        return Math.max(0, sendTimes.size() - 1);
    }

    /** Send attempts of the current report. */
    public static final class Counter {
        public final AtomicInteger value = new AtomicInteger();
    }
}
