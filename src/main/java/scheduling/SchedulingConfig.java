package scheduling;

import timing.Clock;

import java.util.Map;

/**
 * When queued events of each priority may be sent: per priority a delay, a maximum delay and
 * flags, built by EventDispatcher.get.
 */
public final class SchedulingConfig {
    public final Clock clock;
    public final Map values;

    public SchedulingConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
