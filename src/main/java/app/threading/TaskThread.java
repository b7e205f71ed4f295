/*
 * A thread whose run body is picked by an integer kind, with the data object cast to the type that
 * kind needs. Kind 0 runs a Runnable target at a lowered priority. Kind 1 shrinks an activity's
 * bitmap by an integer factor and copies out its ARGB pixels. Kind 2 drives a decoder until it
 * stops. Kind 3 logs the focus-lost time, reports it for the trackers that are not disabled and
 * builds a delayed network-bound work request. Any other kind calls execute on a ThreadTask.
 */
package app.threading;

import app.render.PostedRunnable;

import com.caldano.pixzlab.allfunctions.manageActivities.DessyActivity;
import com.onesignal.A1_2;
import com.onesignal.F_2;
import com.onesignal.OSFocusHandler$OnLostFocusWorker;
import com.onesignal.h0_2;
import com.onesignal.k_2;
import com.onesignal.r1_2;
import com.onesignal.s_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import media.Decoder;

import executor.BackgroundThreadFactory;

import tasks.ThreadTask;

import trackers.ChannelTracker;

import influence.InfluenceType;

import tracking.TrackerRegistry;

public final class TaskThread extends Thread {
    public final int kind;
    public final Object data;

    public TaskThread(Object data, int kind) {
        super();
        this.kind = kind;
        this.data = data;
    }

    /**
     * Kind 0: the target is handed to Thread, so super.run() in case 0 executes it.
     */
    public TaskThread(BackgroundThreadFactory executor, Runnable target) {
        super(target);
        this.kind = 0;
        this.data = executor;
    }

    /**
     * Kind 2 threads carry a fixed name so decoder threads can be told apart.
     */
    public TaskThread(Decoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.kind = 2;
        this.data = decoder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // A positive Android priority of 9 runs the task below the default of 0.
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
            case 1: {
                android.graphics.BitmapFactory.Options opts = new android.graphics.BitmapFactory.Options();
                DessyActivity act = (DessyActivity) this.data;
                opts.inBitmap = act.sourceBitmap;
                opts.inJustDecodeBounds = false;
                act.blurRadius  = opts.outWidth;
                act.threshold   = opts.outHeight;
                // The scale starts at the width's ratio to 2048 and falls back to the height's
                // only when the width is within bounds.
                int rawW = act.sourceBitmap.getWidth(), rawH = act.sourceBitmap.getHeight(), scale = 1;
                if (rawW > 2048) scale = rawW / 2048;
                else if (rawH > 2048) scale = rawH / 2048;
                // Integer division rounds down, so one step is added when a side still exceeds
                // 2048: width 5000 gives 2, then 2500 is too wide, so 3 yields 1666.
                if (rawW / scale > 2048 || rawH / scale > 2048) scale++;
                opts.inSampleSize = scale;
                // A factor of 1 keeps the bitmap as is; otherwise it is resized with filtering.
                if (scale > 1) act.sourceBitmap = Bitmap.createScaledBitmap(act.sourceBitmap, rawW / scale, rawH / scale, true);
                act.runOnUiThread(new PostedRunnable(this, 11));
                // Convert bitmap to ARGB for pixel manipulation
                act.blurRadius = act.sourceBitmap.getWidth();
                act.threshold  = act.sourceBitmap.getHeight();
                // The copy is mutable, so the pixels can later be written back.
                act.sourceBitmap = act.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                // One int per pixel, so a 1666 by 1000 bitmap needs 1666000 entries.
                act.pixelBuffer = new int[act.blurRadius * act.threshold];
                act.sourceBitmap.getPixels(act.pixelBuffer, 0, act.blurRadius, 0, 0, act.blurRadius, act.threshold);
                return;
            }
            case 2: {
                // SimpleDecoder thread
                Decoder decoder = (Decoder) this.data;
                // Fails with NullPointerException at once if no decoder was given.
                decoder.getClass();
                try {
                    // Decoding repeats until decodeNext returns false.
                    while (decoder.decodeNext()) {
                    }
                    return;
                } catch (InterruptedException e) {
                    // An interrupt is rethrown unchecked, because run cannot declare
                    // InterruptedException.
                    throw new IllegalStateException(e);
                }
            }
            case 3: {
                // Application lost focus: log the focus time, report it for the active trackers and schedule the focus-lost worker
                s_2 focusHandler = A1_2.n();
                Long timeElapsed = focusHandler.c();
                synchronized (focusHandler.c) {
                    k_2 prefs = focusHandler.a;
                    String msg = "Application stopped focus time: " + ((Long) focusHandler.b) + " timeElapsed: " + timeElapsed;
                    prefs.getClass();
                    k_2.d(msg);
                }
                // A null elapsed time skips reporting but still schedules the work request below.
                if (timeElapsed != null) {
                    Collection trackerValues = ((ConcurrentHashMap) ((TrackerRegistry) A1_2.C.a).trackers).values();
                    Intrinsics.checkNotNullExpressionValue(trackerValues, "trackers.values");
                    ArrayList<ChannelTracker> activeTrackers = new ArrayList<>();
                    for (Object value : trackerValues) {
                        ChannelTracker tracker = (ChannelTracker) value;
                        // Trackers whose influence type is DISABLED are left out of the report.
                        if (!Intrinsics.areEqual(tracker.getInfluenceType(), InfluenceType.DISABLED)) {
                            activeTrackers.add(tracker);
                        }
                    }
                    // The list is sized to the number of active trackers, one session influence
                    // each.
                    ArrayList idList = new ArrayList(CollectionsKt.collectionSizeOrDefault(activeTrackers, 10));
                    for (ChannelTracker tracker : activeTrackers) {
                        idList.add(tracker.getSessionInfluence());
                    }
                    ((F_2) focusHandler.d).b(idList).g(timeElapsed, idList);
                }
                com.onesignal.e focusLostHandler = (com.onesignal.e) this.data;
                h0_2 handler = focusLostHandler.a;
                Context ctx = A1_2.b;
                handler.getClass();
                Intrinsics.checkNotNullParameter(ctx, "context");
                // The work request may run only while a network connection is present.
                Constraints.Builder constraintsBuilder = new Constraints.Builder();
                constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                Constraints constraints = constraintsBuilder.build();
                WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(OSFocusHandler$OnLostFocusWorker.class);
                requestBuilder.setConstraints(constraints);
                // The work waits 2000 ms before it may start and carries a tag.
                WorkRequest.Builder delayedBuilder = (OneTimeWorkRequest.Builder) requestBuilder.setInitialDelay(2000L, TimeUnit.MILLISECONDS);
                delayedBuilder.addTag("FOCUS_LOST_WORKER_TAG");
                OneTimeWorkRequest request = (OneTimeWorkRequest) delayedBuilder.build();
                // The same tag string is passed along with the one-element request list.
                r1_2.g(ctx).b("FOCUS_LOST_WORKER_TAG", Collections.singletonList(request));
                return;
            }
            default: {
                ((ThreadTask) this.data).execute();
                return;
            }
        }
    }
}
