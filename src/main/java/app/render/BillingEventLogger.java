/*
 * Does several small jobs, and the constructor mode decides which object target holds and what
 * closed means. Mode 3 builds a FlagSet: entries go in through addEntry, build seals it, and
 * closed then rejects further changes. The default mode holds a main-looper Handler for dispatch.
 * tryOpen is a one-shot latch that wakes any waiting threads. logEvent expects target to hold an
 * EventTransport and treats closed as failed initialization.
 */
package app.render;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;

import cache.ImageEditorHost;
import com.bumptech.glide.load.engine.Resource;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhe;

import events.LogEvent;
import transport.Priority;

import media.Defaults;
import media.FlagSet;

import app.listeners.MultiTaskHandler;

import transport.EventTransport;

public final class BillingEventLogger {
    public boolean closed;
    public Object target;

    public BillingEventLogger(int mode) {
        switch (mode) {
            case 2:
                this.target = Defaults.DEFAULT;
                break;
            case 3:
                this.target = new SparseBooleanArray();
                break;
            default:
                // The handler runs on the main thread, so resources posted through dispatch are
                // handled there.
                this.target = new Handler(Looper.getMainLooper(), new ImageEditorHost(0));
                break;
        }
    }

    public final void addEntry(int index) {
        // Fails once build has run, because the array has already been handed to a FlagSet.
        com.bumptech.glide.BitmapHelpers.checkState(!this.closed);
        ((SparseBooleanArray) this.target).append(index, true);
    }

    public final FlagSet build() {
        com.bumptech.glide.BitmapHelpers.checkState(!this.closed);
        this.closed = true;
        return new FlagSet((SparseBooleanArray) this.target);
    }

    /**
     * Returns true only for the first successful call. Later calls see closed and return false.
     */
    public final synchronized boolean tryOpen() {
        if (this.closed) {
            return false;
        }
        this.closed = true;
        notifyAll();
        return true;
    }

    public final synchronized void dispatch(Resource onRunnable, boolean runImmediately) {
        // If a recycle is already in progress, or the caller asks for it, the resource is posted
        // as message 1 to the handler rather than recycled inline.
        if ((this.closed) || (runImmediately)) {
            ((Handler) this.target).obtainMessage(1, onRunnable).sendToTarget();
        } else {
            // closed is true only while recycle runs, so a dispatch started from inside recycle is
            // queued rather than recursing.
            this.closed = true;
            onRunnable.recycle();
            this.closed = false;
        }
    }

    public final void logEvent(zzhe eventBuilder) {
        if (this.closed) {
            zzb.zzk("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        // Every failure, including a bad cast of target, is caught and only logged, so logging
        // never reaches the caller.
        try {
            var logger = (EventTransport) this.target;
            var event = new LogEvent(eventBuilder, Priority.DEFAULT);

            logger.getClass();

            logger.send(event, new MultiTaskHandler(2));
        } catch (Throwable localThrowable) {
            zzb.zzk("BillingLogger", "logging failed.");
        }
    }

    public BillingEventLogger() {}
}
