/*
 * TaskDispatchRunnable uses the same pattern as ActionDispatchRunnable: type picks a branch in
 * run(), and target, arg1 and arg2 are cast per branch. Branches write bitmaps to app-private
 * files, position a badge, send a crash report and then block for a backoff delay, complete a task
 * from a Callable, and show a loading placeholder before an image load starts.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzBodyActivity;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.text.StringFormatter;
import editor.ImageStore;
import imageaware.ImageTarget;
import imageloader.DisplayOptions;
import imageloader.LoadImageTask;
import com.google.android.material.badge.BadgeDrawable;
import overlay.OverlayHost;
import reporting.ReportQueue;
import reports.CrashReport;
import app.task.TaskCompletion;

import java.io.FileOutputStream;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskDispatchRunnable implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public int type;
    public final Object target;

    public TaskDispatchRunnable(Object target, Object arg1, Object arg2, int type) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
    /**
     * Builds the report-sending job, type 5.
     */
    public TaskDispatchRunnable(ReportQueue queue, CrashReport report, TaskCompletionSource taskCompletionSource) {
        this(queue, report, taskCompletionSource, 5);
    }

    @Override
    public final void run() {


        int type = this.type;

        Object target = this.target;

        Object arg2 = this.arg2;

        Object arg1 = this.arg1;

        switch (type) {
            case 0:
                if (MediaBrowserCompat.DEBUG) {
                    Log.d("MediaBrowserCompat", "MediaServiceConnection.onServiceConnected name=" + (ComponentName) arg1 + " binder=" + (IBinder) arg2);
                }
                StringFormatter.format(target);
                throw null;
            // Writes the bitmap as a PNG to the private file named by arg1, recycles it, then
            // deletes the file again if the store's selectedIndex is -1. The caller must not use
            // the bitmap afterwards. Errors are only logged.
            case 1:
                try {
                    FileOutputStream openFileOutput = ((ImageStore) target).context.openFileOutput((String) arg1, 0);
                    ((Bitmap) arg2).compress(Bitmap.CompressFormat.PNG, 100, openFileOutput);
                    ((Bitmap) arg2).recycle();
                    openFileOutput.close();
                    if (((ImageStore) target).selectedIndex == -1) {
                        ((ImageStore) target).context.deleteFile((String) arg1);
                    }
                } catch (Exception e2) {
                    Log.d("My", "Error (save Bitmap): " + e2.getMessage());
                }
                return;
            // Same write as case 1, closing the stream before recycling and without the delete
            // check.
            case 2:
                try {
                    FileOutputStream openFileOutput2 = ((LabPixzBodyActivity) target).openFileOutput((String) arg1, 0);
                    ((Bitmap) arg2).compress(Bitmap.CompressFormat.PNG, 100, openFileOutput2);
                    openFileOutput2.close();
                    ((Bitmap) arg2).recycle();
                } catch (Exception e3) {
                    Log.d("My", "Error (save Bitmap): " + e3.getMessage());
                }
                return;
            case 3:
                if ((View) arg2 != null) {
                    OverlayHost host = (OverlayHost) target;
                    host.getClass();
                }
                return;
            case 4:
                ((BadgeDrawable) target).updateBadgeCoordinates((View) arg1, (FrameLayout) arg2);
                return;
            // Sends the report, resets the counter to 0, then blocks this thread for the backoff
            // delay. Delay in ms = (60000 / ratePerMinute) * base^exponent, capped at 3,600,000.
            // Example: rate 10, base 2, exponent 3 gives 6000 * 8 = 48000 ms, logged as 48.00 s.
            case 5:
                ReportQueue queue = (ReportQueue) target;
                CrashReport report = (CrashReport) arg1;
                queue.sendReport(report, (TaskCompletionSource) arg2);
                queue.counter.value.set(0);
                // Exponential backoff delay in milliseconds, capped at one hour
                double d2 = 60000.0d / queue.ratePerMinute;
                double a2 = queue.exponent();
                double min = Math.min(d2 * Math.pow(queue.base, a2), 3600000.0d);
                String str = "Delay for: " + String.format(Locale.US, "%.2f", min / 1000.0d) + " s for report: " + report.reportId;
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", str, null);
                }
                try {
                    // An interrupt ends the wait early and the thread's interrupt flag is set
                    // again.
                    Thread.sleep((long) min);
                } catch (InterruptedException unused) {
                    Thread.currentThread().interrupt();
                }
                return;
            // Checked exceptions from the Callable become the task's exception rather than
            // escaping run().
            case 6:
                try {
                    ((TaskCompletion) arg1).setResult(((Callable) arg2).call());
                    return;
                } catch (Exception e4) {
                    ((TaskCompletion) arg1).setException(e4);
                    return;
                }
            // Covers every other type: shows a loading placeholder, where a non-zero resource id
            // wins over loadingDrawable. With neither set, the target keeps what it has. prepare
            // and onStarted run either way.
            default:
                LoadImageTask task = (LoadImageTask) target;
                DisplayOptions displayOptions = task.options;
                Drawable drawable = displayOptions.loadingDrawable;
                ImageTarget imageTarget = task.imageTarget;
                if (drawable != null || displayOptions.loadingImageRes != 0) {
                    Resources resources = task.configuration.resources;
                    int i2 = displayOptions.loadingImageRes;
                    if (i2 != 0) {
                        drawable = resources.getDrawable(i2);
                    }
                    imageTarget.setDrawable(drawable);
                }
                imageTarget.prepare();
                task.listener.onStarted();
        }
    }
}
