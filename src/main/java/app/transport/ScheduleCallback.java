package app.transport;

/** Told once an event has been queued for sending; the exception is null on success. */
public interface ScheduleCallback {
    void onSchedule(Exception exception);
}
