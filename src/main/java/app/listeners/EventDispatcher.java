/*
 * Gathers many unrelated callbacks behind one class: the int kind picks the behaviour, and the
 * single target field holds the object that behaviour works on. Constructors fix both. Some build
 * target themselves, such as a copy of a notification Bundle, a parsed JSON config, a 10-byte
 * header buffer or a listener list; others just store what they are given. Each method then casts
 * target to the type its behaviour expects, so an instance works only through the methods matching
 * the kind it was built with. Several helpers read notification data from the Bundle with a
 * fallback key, and the JSON config is read through slash-separated paths.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.manageActivities.LaunchSplashScreenActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.PrismaActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ProfileActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SketchActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.safedk.android.utils.Logger;

import analytics.AnalyticsEventListener;
import app.editor.frames.ChoiceListener;
import audioevents.AudioSinkHolder;
import audiorenderer.AudioSink;
import audiorenderer.AudioSinkErrorTask;
import audiosink.SinkProvider;
import breadcrumbs.ReceiverRegistration;
import config.ConfigReader;
import crashreport.AnalyticsEventReceiver;
import crashreport.BreadcrumbEvent;
import crashreport.BreadcrumbSource;
import crashreport.CrashlyticsSession;
import datasource.DataSpec;
import brush.PathPaintHolder;
import events.Listener;
import extractor.DataSource;
import factory.InstanceFactory;
import flags.AppConfig;
import id3.MetadataParser;
import app.loader.LoadCallback;
import inject.Provider;
import insets.InsetsHolder;
import jsonencode.JsonConfig;
import jsonencode.JsonWriter;
import language.LanguageProvider;
import loading.ProgressCallback;
import app.bytestream.BufferReader;
import mediautil.Logger2;
import app.mediadata.Metadata;
import nativead.VideoHolder;
import playback.BufferException;
import playback.FormatException;
import playback.InputException;
import playback.ListenerEntry;
import playback.ParseFailureException;
import playback.SourceReadException;
import registry.ListenerRegistry;
import resourceloader.StreamOpener;
import resourceloader.UriScheme;
import scheduling.SchedulerFlag;
import scheduling.SchedulingConfig;
import streams.CountingStream;
import timing.Clock;
import transport.Priority;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements many callback interfaces at once, but each method casts target to one fixed type, so
 * only the methods matching this instance's kind do useful work.
 */
public final class EventDispatcher implements OnCompleteListener, ChoiceListener, LoadCallback, MediaViewListener, ProgressCallback, OnApplyWindowInsetsListener, AnalyticsEventListener, ReceiverRegistration, Continuation, SuccessContinuation, InstanceFactory, ConfigReader, StreamOpener, LanguageProvider {
    public static EventDispatcher instance;
    // Selects which of the merged behaviours this instance performs.
    public int kind;
    /**
     * Object the current kind acts on. Its runtime type is set by the constructor and assumed by
     * each method's cast, so a mismatch shows up as a ClassCastException.
     */
    public Object target;

    /**
     * Builds target by kind: 11 gets the listener list that removeListener reads, 28 a
     * ThreadLocal, and 16 and 21 leave it null. Any other value gets a 10-byte BufferReader, sized
     * for the ID3 header that readMetadata peeks.
     */
    public EventDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                this.target = new CopyOnWriteArrayList<>();
                break;
            case 16:
                break;
            case 21:
                this.target = null;
                break;
            case 28:
                this.target = new ThreadLocal<>();
                break;
            default:
                this.target = new BufferReader(10);
                break;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 22:
                // Only the hash code of the config's JSON text is printed, so configs with equal
                // JSON print equal strings.
                return "InputStreamReader{config=" + ((JSONObject) this.target).toString().hashCode() + '}';
            default:
                return super.toString();
        }
    }

    @Override
    public final void onComplete(Task task) {
        Log.d("RemoteConfigTesting", "fetchWelcome() onComplete =  ");
        if (task.isSuccessful()) {
            Log.d("RemoteConfigTesting", "enter if task.isSuccessful()   : ");
            try {
                Log.d("RemoteConfigTesting", "fetchWelcome() task.isSuccessful() try  ");
                ((LaunchSplashScreenActivity) this.target).applyRemoteConfig();
                return;
            } catch (Exception e) {
                Log.d("RemoteConfigTesting", "task.isSuccessful() failed Exception = " + e);
                return;
            }
        }
        Log.d("RemoteConfigTesting", "Fetch failed");
    }

    @Override
    public final Task then(Object obj) {
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public final void onChoice(int i) {
        final EventDispatcher eventDispatcher = this;
        switch (this.kind) {
            case 2:
                final PrismaActivity prismaActivity = (PrismaActivity) eventDispatcher.target;
                // Stored purchase flag. When it or AppConfig.isPremium is true, the paywall and ad
                // checks below are skipped.
                boolean z = prismaActivity.getSharedPreferences("whatsapp_pref", 0).getBoolean("product", false);
                ((PrismaActivity) eventDispatcher.target).productModel.getData().get(0).getProductDetails().get(i).getPreview();
                Boolean isPro = ((PrismaActivity) eventDispatcher.target).productModel.getData().get(0).getProductDetails().get(i).getIsPro();
                Boolean isAds = ((PrismaActivity) eventDispatcher.target).productModel.getData().get(0).getProductDetails().get(i).getIsAds();
                Log.e("ContentValues", "selFrame: " + ((PrismaActivity) eventDispatcher.target).productModel.getData().get(0).getProductDetails().get(i).getPreview());
                PixzlLabEditorApp app = PixzlLabEditorApp.instance;
                prismaActivity.getClass();
                // Pro items open the subscription screen instead of applying the item.
                if (!AppConfig.isPremium && !z && isPro.booleanValue()) {
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6((PrismaActivity) eventDispatcher.target, new Intent((PrismaActivity) eventDispatcher.target, (Class<?>) SubscriptionActivity.class));
                    return;
                }
                // For ad-gated items, a loaded interstitial is shown and PrismaAdCallback is given
                // index i. With no ad loaded, the item is applied right away.
                if (!AppConfig.isPremium && !z && isAds.booleanValue()) {
                    if (((PrismaActivity) eventDispatcher.target).interstitialAd != null) {
                        ((PrismaActivity) eventDispatcher.target).interstitialAd.show(prismaActivity);
                        ((PrismaActivity) eventDispatcher.target).interstitialAd.setFullScreenContentCallback(new PrismaAdCallback(eventDispatcher, i));
                        return;
                    }
                    PrismaActivity.applyItem((PrismaActivity) eventDispatcher.target, i);
                    return;
                }
                PrismaActivity.applyItem((PrismaActivity) eventDispatcher.target, i);
                return;
            default:
                boolean z2 = ((SketchActivity) eventDispatcher.target).getSharedPreferences("whatsapp_pref", 0).getBoolean("product", false);
                Boolean isAds2 = ((SketchActivity) eventDispatcher.target).sketchModel.getData().get(0).getProductDetails().get(i).getIsAds();
                Log.e("ContentValues", "selFrame: " + ((SketchActivity) eventDispatcher.target).sketchModel.getData().get(0).getProductDetails().get(i).getPreview());
                // Both branches store the index, reset the seek bar to maxProgress and render the
                // sketch at that value, so ad-gated and other items behave the same here.
                if (!AppConfig.isPremium && !z2 && isAds2.booleanValue()) {
                    ((SketchActivity) eventDispatcher.target).currentValue = i;
                    ((SketchActivity) eventDispatcher.target).seekBar.setMax(((SketchActivity) eventDispatcher.target).maxProgress);
                    ((SketchActivity) eventDispatcher.target).seekBar.setProgress(((SketchActivity) eventDispatcher.target).maxProgress);
                    ((SketchActivity) eventDispatcher.target).resultView.setImageBitmap(((SketchActivity) eventDispatcher.target).sketchProcessor.render(((SketchActivity) eventDispatcher.target).currentValue, ((SketchActivity) eventDispatcher.target).maxProgress));
                    return;
                }
                ((SketchActivity) eventDispatcher.target).currentValue = i;
                ((SketchActivity) eventDispatcher.target).seekBar.setMax(((SketchActivity) eventDispatcher.target).maxProgress);
                ((SketchActivity) eventDispatcher.target).seekBar.setProgress(((SketchActivity) eventDispatcher.target).maxProgress);
                ((SketchActivity) eventDispatcher.target).resultView.setImageBitmap(((SketchActivity) eventDispatcher.target).sketchProcessor.render(((SketchActivity) eventDispatcher.target).currentValue, ((SketchActivity) eventDispatcher.target).maxProgress));
                return;
        }
    }

    @Override
    public final void onPlay(MediaView mediaView) {
    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float f) {
    }

    @Override
    public final void onComplete(MediaView mediaView) {
        // Forwards only the completion event, and only when a listener is attached; the other
        // media callbacks do nothing.
        VideoHolder videoHolder = (VideoHolder) this.target;
        if (videoHolder.listener != null) {
            videoHolder.listener.onVideoComplete();
        }
    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public final void onPause(MediaView mediaView) {
    }

    @Override
    public final void onEnterFullscreen(MediaView mediaView) {
    }

    public final boolean readBoolean(String str) {
        // Accepts "1" or "true" in any casing. A missing key gives null, which
        // Boolean.parseBoolean treats as false.
        String stringWithFallback = getStringWithFallback(str);
        return "1".equals(stringWithFallback) || Boolean.parseBoolean(stringWithFallback);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ((InsetsHolder) this.target).bottomInset = windowInsetsCompat.getSystemWindowInsetBottom();
        ((InsetsHolder) this.target).leftInset = windowInsetsCompat.getSystemWindowInsetLeft();
        ((InsetsHolder) this.target).rightInset = windowInsetsCompat.getSystemWindowInsetRight();
        ((InsetsHolder) this.target).applyInsets();
        return windowInsetsCompat;
    }

    @Override
    public final InputStream openStream(Object obj, String str) throws IOException {
        // Lets the wrapped opener open the stream. The result is wrapped in a CountingStream only
        // when the path's scheme ordinal is 0 or 1; other schemes get the raw stream.
        StreamOpener streamOpener = (StreamOpener) this.target;
        InputStream instanceInputStream = streamOpener.openStream(obj, str);
        int ordinal = UriScheme.fromPath(str).ordinal();
        return (ordinal == 0 || ordinal == 1) ? new CountingStream(instanceInputStream) : instanceInputStream;
    }

    public final void removeListener(Listener listener) {
        // Iteration runs over a snapshot of the copy-on-write list, so removing inside the loop
        // does not throw. Every entry holding this exact listener instance is flagged released and
        // removed, duplicates included.
        CopyOnWriteArrayList<ListenerEntry> availabilityListeners = (CopyOnWriteArrayList<ListenerEntry>) this.target;
        for (ListenerEntry singleAvailabilityListener : availabilityListeners) {
            if (singleAvailabilityListener.listener == listener) {
                singleAvailabilityListener.released = true;
                availabilityListeners.remove(singleAvailabilityListener);
            }
        }
    }

    @Override
    public final void setAnalyticsReceiver(AnalyticsEventReceiver analyticsEventReceiver) {
        this.target = analyticsEventReceiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final void showBitmap(Bitmap bitmap) {
        // Image load succeeded: the loading dialog opened in onStarted is dismissed before the
        // bitmap is shown in the gallery view.
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog((ProfileActivity) this.target);
        ProfileActivity profileActivity = (ProfileActivity) this.target;
        profileActivity.getClass();
        profileActivity.gallery_image.setImageBitmap(bitmap);
    }

    @Override
    public final void onCancelled() {
    }

    public final void onFinished() {
    }

    @Override
    public final void onFailed() {
        // On failure only the dialog is dismissed; the current image stays.
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog((ProfileActivity) this.target);
    }

    @Override
    public final void onProgress(float f) {
    }

    @Override
    public final void logBreadcrumb(Bundle bundle, String str) {
        AnalyticsEventReceiver analyticsEventReceiver = (AnalyticsEventReceiver) this.target;
        if (analyticsEventReceiver != null) {
            try {
                String breadcrumb = "$A$:" + bundleToEventJson(bundle, str);
                CrashlyticsSession crashlyticsSession = analyticsEventReceiver.session;
                crashlyticsSession.getClass();
                long currentTimeMillis = System.currentTimeMillis() - crashlyticsSession.startTimeMillis;
                BreadcrumbSource breadcrumbSource = crashlyticsSession.breadcrumbSource;
                breadcrumbSource.getClass();
                breadcrumbSource.worker.submit(new BreadcrumbEvent(breadcrumbSource, currentTimeMillis, breadcrumb));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    public EventDispatcher(Context context) {
        this.kind = 5;
        this.target = zza.zza(context).zzb();
    }

    public EventDispatcher(Bundle bundle) {
        this.kind = 20;
        // Keeps its own Bundle copy, so later changes to the caller's Bundle do not change what
        // the getters read.
        this.target = new Bundle(bundle);
    }

    public EventDispatcher(AudioSink audioSink) {
        this(audioSink, 8);
    }

    public EventDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public EventDispatcher(SinkProvider sinkProvider) {
        this.kind = 9;
        this.target = sinkProvider;
    }

    /**
     * Parses a config JSON from the stream, then merges into it the appInfos entry whose
     * package_name equals str. A null stream, read error or bad JSON leaves an empty object. A
     * missing appInfos array or field is logged, and the config stays as parsed.
     */
    public EventDispatcher(InputStream inputStream, String str) {
        this.kind = 22;
        JSONObject jSONObject = null;
        if (inputStream != null) {
            try {
                jSONObject = new JSONObject(com.bumptech.glide.LoadingHelpers.readText(inputStream));
            } catch (IOException e) {
                Log.e("InputStreamReader", "IOException when reading the 'Config' from InputStream.");
            } catch (JSONException e2) {
                Log.e("InputStreamReader", "JSONException when reading the 'Config' from InputStream.");
            }
        }
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        this.target = jSONObject;
        try {
            JSONArray jSONArray = ((JSONObject) this.target).getJSONArray("appInfos");
            int i2 = 0;
            // Linear search; jSONObject ends null when no entry matches, and that return skips the
            // merge.
            while (true) {
                if (i2 >= jSONArray.length()) {
                    jSONObject = null;
                    break;
                }
                jSONObject = jSONArray.getJSONObject(i2);
                if (jSONObject.getString("package_name").equals(str)) {
                    break;
                } else {
                    i2++;
                }
            }
            if (jSONObject == null) {
                return;
            }
            // A missing or non-numeric version leaves the value at 0, which matches neither branch
            // below, so nothing is merged.
            String string = getString("/configuration_version", "");
            BigDecimal valueOf = BigDecimal.valueOf(0.0d);
            try {
                valueOf = BigDecimal.valueOf(Double.parseDouble(string));
            } catch (NumberFormatException e3) {
                Log.d("InputStreamReader", "configuration_version to double error");
            }
            // Version exactly 2 copies only app_id into the existing client object; if client is
            // absent, the JSONException is logged.
            if (valueOf.compareTo(BigDecimal.valueOf(2.0d)) == 0) {
                ((JSONObject) this.target).getJSONObject("client").put("app_id", jSONObject.getString("app_id"));
                return;
            }
            // Version 3 or above merges every key of the entry except package_name into the root,
            // nested objects key by key. For example 3.5 qualifies, while 2.5 matches neither
            // branch and merges nothing.
            if (valueOf.compareTo(BigDecimal.valueOf(3.0d)) >= 0) {
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    if (!"package_name".equals(next)) {
                        putFlattened(next, jSONObject.get(next), (JSONObject) this.target);
                    }
                }
                return;
            }
            return;
        } catch (JSONException e4) {
            Log.d("InputStreamReader", "JSONException when reading the 'appInfos' from InputStream.");
        }
    }

    public static void broadcast(Object... objArr) {
        for (EventDispatcher eventDispatcher : ListenerRegistry.listeners) {
            eventDispatcher.getClass();
            broadcast(objArr);
        }
    }

    @Override
    public final Object get() {
        Clock clock = (Clock) ((Provider) this.target).get();
        HashMap hashMap = new HashMap();
        Priority defaultPriority = Priority.DEFAULT;
        PathPaintHolder builder = new PathPaintHolder(11);
        Set emptySet = Collections.emptySet();
        if (emptySet != null) {
            builder.flags = emptySet;
            builder.delayMillis = 30000L;
            builder.maxDelayMillis = 86400000L;
            hashMap.put(defaultPriority, builder.build());
            Priority highestPriority = Priority.HIGHEST;
            PathPaintHolder builder2 = new PathPaintHolder(11);
            Set emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                builder2.flags = emptySet2;
                builder2.delayMillis = 1000L;
                builder2.maxDelayMillis = 86400000L;
                hashMap.put(highestPriority, builder2.build());
                Priority veryLowPriority = Priority.VERY_LOW;
                PathPaintHolder builder3 = new PathPaintHolder(11);
                Set emptySet3 = Collections.emptySet();
                if (emptySet3 != null) {
                    builder3.flags = emptySet3;
                    builder3.delayMillis = 86400000L;
                    builder3.maxDelayMillis = 86400000L;
                    SchedulerFlag[] schedulerFlagArr = {SchedulerFlag.DEVICE_IDLE};
                    Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(schedulerFlagArr)));
                    if (unmodifiableSet != null) {
                        builder3.flags = unmodifiableSet;
                        hashMap.put(veryLowPriority, builder3.build());
                        // The clock is checked only after all entries are built; a null clock
                        // throws here.
                        if (clock == null) {
                            throw new NullPointerException("missing required property: clock");
                        }
                        // Every Priority constant needs an entry, so adding a constant without
                        // configuring it here makes this throw.
                        if (hashMap.keySet().size() >= Priority.values().length) {
                            return new SchedulingConfig(clock, hashMap);
                        }
                        throw new IllegalStateException("Not all priorities have been configured");
                    }
                    throw new NullPointerException("Null flags");
                }
                throw new NullPointerException("Null flags");
            }
            throw new NullPointerException("Null flags");
        }
        throw new NullPointerException("Null flags");
    }

    @Override
    public final Object then(Task task) {
        return null;
    }

    /**
     * Logs the sink error and posts an AudioSinkErrorTask to the event holder's handler if it has
     * one; with no handler the error is only logged.
     */
    public final void onAudioSinkError(Exception exception) {
        Logger2.error("MediaCodecAudioRenderer", "Audio sink error", exception);
        AudioSinkHolder audioSinkHolder = ((AudioSink) this.target).audioEvents;
        Handler handler = audioSinkHolder.handler;
        if (handler != null) {
            handler.post(new AudioSinkErrorTask(audioSinkHolder, exception, 1));
        }
    }

    /**
     * Recursively merges obj into jSONObject under key str. A JSONObject value is merged key by
     * key into the existing object of that name, which must exist or getJSONObject throws; any
     * other value overwrites. For example, key client with {app_id: x} sets client.app_id and
     * keeps client's other keys. A null key, value or destination does nothing.
     */
    public static void putFlattened(String str, Object obj, JSONObject jSONObject) throws JSONException {
        if (str == null || obj == null || jSONObject == null) {
            return;
        }
        if (obj instanceof JSONObject) {
            JSONObject jSONObject2 = (JSONObject) obj;
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                putFlattened(next, jSONObject2.get(next), jSONObject.getJSONObject(str));
            }
            return;
        }
        jSONObject.put(str, obj);
    }

    @Override
    public final String getLanguage() {
        Object obj = this.target;
        com.onesignal.k_2 prefStore = (com.onesignal.k_2) obj;
        prefStore.getClass();
        String prefsName = com.onesignal.I1_2.a;
        return com.onesignal.I1_2.e(prefsName, "PREFS_OS_LANGUAGE", "en");
    }

    @Override
    public final void onStarted() {
        com.bumptech.glide.LoadingHelpers.showLoadingDialog((ProfileActivity) this.target);
    }

    public final String toJsonString(Object obj) {
        // The IOException branch is ignored, and whatever text was written is returned.
        StringWriter stringWriter = new StringWriter();
        try {
            writeJson(stringWriter, obj);
        } catch (IOException e) {
        }
        return stringWriter.toString();
    }

    public static boolean hasNotificationFlag(Bundle bundle) {
        // True when the value is "1" under either the short gcm.n.e key or its gcm.notification.e
        // form.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public final Bundle filterBundle() {
        // Returns a copy holding only keys starting with google.c.a. plus from. Keys are removed
        // from the copy while the original's key set is iterated, so the set being iterated is
        // never changed.
        Bundle bundle = new Bundle((Bundle) this.target);
        for (String str : ((Bundle) this.target).keySet()) {
            if (!(str.startsWith("google.c.a.") || str.equals("from"))) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    @Override
    public final String getString(String str, String str2) {
        if (str.endsWith("/")) {
            return str2;
        }
        String[] split = str.split("/");
        try {
            JSONObject jSONObject = (JSONObject) this.target;
            for (int i = 1; i < split.length; i++) {
                if (i == split.length - 1) {
                    return jSONObject.get(split[i]).toString();
                }
                jSONObject = jSONObject.getJSONObject(split[i]);
            }
        } catch (JSONException e) {
            Log.w("InputStreamReader", "JSONException when reading 'path': ".concat(str));
        }
        return str2;
    }

    public static String stripNotificationPrefix(String str) {
        // Drops the 6-character gcm.n. prefix for log text; for example gcm.n.title becomes title,
        // and other keys stay unchanged.
        StringBuilder stringBuilder = new StringBuilder();
        if (str.startsWith("gcm.n.")) {
            str = str.substring(6);
        }
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public final String getLocalizedString(String str, Resources resources, String str2) {
        // Returns the literal value under str2 if it is non-empty. Otherwise it looks up the
        // string resource named by str2 + _loc_key in package str and formats it with the
        // _loc_args array. A missing key, unknown resource or too few arguments all give null.
        String localizedString = null;
        String stringWithFallback = getStringWithFallback(str2);
        if (!TextUtils.isEmpty(stringWithFallback)) {
            return stringWithFallback;
        }
        stringWithFallback = getStringWithFallback(str2.concat("_loc_key"));
        if (TextUtils.isEmpty(stringWithFallback)) {
            return null;
        }
        // getIdentifier returns 0 when no string resource with that name exists in the package.
        int identifier = resources.getIdentifier(stringWithFallback, "string", str);
        if (identifier == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(str2.concat("_loc_key")) + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        JSONArray jsonArray = getJsonArray(str2.concat("_loc_args"));
        String[] formatArgs;
        if (jsonArray == null) {
            formatArgs = null;
        } else {
            formatArgs = new String[jsonArray.length()];
            // optString turns each element, including non-strings, into text, so every format
            // argument is a String.
            for (int i = 0; i < formatArgs.length; i++) {
                formatArgs[i] = jsonArray.optString(i);
            }
        }
        if (formatArgs == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, (Object[]) formatArgs);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(str2) + ": " + Arrays.toString(formatArgs) + " Default value will be used.", e);
            return localizedString;
        }
    }

    public final Metadata readMetadata(DataSource dataSource, DataSpec dataSpec) throws SourceReadException, FormatException, ParseFailureException, BufferException, InputException, EOFException, InterruptedIOException {
        // Peeks consecutive ID3 tags at the start of the source. Only the first tag is read in
        // full and decoded; later ones are stepped over by their size, and i sums the bytes of
        // every tag found.
        int i = 0;
        Metadata metadata = null;
        while (true) {
            MetadataParser metadataParser;
            try {
                dataSource.peekFully(0, ((BufferReader) this.target).data, 10);
            } catch (EOFException e) {
                break;
            }
            ((BufferReader) this.target).setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (((BufferReader) this.target).readUnsignedInt24() != 4801587) {
                break;
            }
            ((BufferReader) this.target).skipBytes(3);
            // The synch-safe size uses 7 bits per byte: bytes 00 00 02 01 give 2*128 + 1 = 257, so
            // with its 10-byte header the tag spans 267 bytes.
            int tagLength = ((BufferReader) this.target).readSynchSafeInt();
            int totalLength = tagLength + 10;
            if (metadata == null) {
                byte[] bArr = new byte[totalLength];
                // The header already peeked is copied to the front so the decoder gets the whole
                // tag in one array.
                System.arraycopy(((BufferReader) this.target).data, 0, bArr, 0, 10);
                dataSource.peekFully(10, bArr, tagLength);
                metadataParser = new MetadataParser(dataSpec);
                metadata = metadataParser.decode(totalLength, bArr);
            } else {
                dataSource.advancePeek(tagLength);
            }
            i += totalLength;
        }
        // Rewinds the peek position, then advances it past all tags, so the next peek starts at
        // the first byte after them.
        dataSource.resetPeek();
        dataSource.advancePeek(i);
        return metadata;
    }

    public final JSONArray getJsonArray(String str) {
        // A missing or empty value gives null; malformed JSON is logged and also gives null.
        String stringWithFallback = getStringWithFallback(str);
        JSONArray jSONArray = null;
        if (TextUtils.isEmpty(stringWithFallback)) {
            return null;
        }
        try {
            return new JSONArray(stringWithFallback);
        } catch (JSONException e) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(str) + ": " + stringWithFallback + ", falling back to default");
            return jSONArray;
        }
    }

    public final Integer getInteger(String str) {
        // Same null rules as getJsonArray: missing, empty or non-integer text all give null.
        String stringWithFallback = getStringWithFallback(str);
        if (TextUtils.isEmpty(stringWithFallback)) {
            return null;
        }
        try {
            return Integer.parseInt(stringWithFallback);
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(str) + "(" + stringWithFallback + ") into an int");
            return null;
        }
    }

    public final String getStringWithFallback(String str) {
        // If the key is absent and begins with gcm.n., the gcm.notification. form is used when
        // present; for example gcm.n.title falls back to gcm.notification.title. Otherwise the
        // original key is read, giving null if it is absent.
        Bundle bundle = (Bundle) this.target;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String fallbackKey = str.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(fallbackKey)) {
                str = fallbackKey;
            }
        }
        return bundle.getString(str);
    }

    public static String bundleToEventJson(Bundle bundle, String str) throws JSONException {
        // Copies each Bundle entry under its own key into the parameters object, next to the event
        // name.
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String key : bundle.keySet()) {
            jSONObject2.put(key, bundle.get(key));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    public final void writeJson(Writer writer, Object obj) throws IOException {
        // Encoders and the null-skipping flag come from the JsonConfig held in target. finish
        // completes the output before the underlying writer is flushed.
        JsonConfig jsonConfig = (JsonConfig) this.target;
        JsonWriter jsonWriter = new JsonWriter(writer, jsonConfig.objectEncoders, jsonConfig.valueEncoders, jsonConfig.fallbackEncoder, jsonConfig.ignoreNullValues);
        jsonWriter.add(obj);
        jsonWriter.finish();
        jsonWriter.writer.flush();
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        // Logs the call, then starts the activity only when the intent is non-null; a null intent
        // is skipped.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
