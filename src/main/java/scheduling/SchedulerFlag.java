package scheduling;

/** A condition the scheduler waits for before sending events of a priority. */
public enum SchedulerFlag {
    DEVICE_IDLE
}
