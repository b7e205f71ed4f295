package app.values;

import android.os.SystemClock;

import timing.Clock;

/** The transport's clocks: kind 0 is wall-clock time, any other kind time since boot. */
public final class FallbackValue implements Clock {
    public final int kind;

    public FallbackValue(int kind) {
        this.kind = kind;
    }

    @Override
    public long getTime() {
        return kind == 0 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
