package androidx.webkit.internal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaCodecInfo;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;

import java.util.List;
import java.util.concurrent.Executor;

// Static wrappers around newer platform calls.
public abstract class Api29Impl {

    /**
     * Does nothing; calling it has no effect.
     */
    public static void o() {}

    /**
     * Returns only the CDMA entries; the WCDMA and LTE getters below differ only in the cell type they filter on.
     */
    public static List getCdmaSignalStrengths(final SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class);
    }

    public static List getWcdmaSignalStrengths(final SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class);
    }

    public static List getLteSignalStrengths(final SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
    }

    /**
     * Sets a fixed package as the notification delegate for this app; clearNotificationDelegate clears it again.
     */
    public static void setGmsNotificationDelegate(final NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    /**
     * Passing null removes whatever delegate setGmsNotificationDelegate set.
     */
    public static void clearNotificationDelegate(final NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static boolean bindService(final Context context, final Intent intent,
            final ServiceConnection serviceConnection, final int flags, final Executor executor) {
        // The platform call takes the connection last, after flags and executor; the connection's
        // callbacks run on the given executor.
        return context.bindService(intent, flags, executor, serviceConnection);
    }

    // 1280x720 at 60 frames per second
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint720p60() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    /**
     * Same as performancePoint720p60, but with the size and rate chosen by the caller.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint(
            final int width, final int height, final int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
}
