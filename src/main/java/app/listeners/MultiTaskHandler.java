/*
 * Gathers several unrelated callbacks into one class whose behaviour is picked by the integer
 * given at construction. It serves as a billing-details callback, a store function over SQLite
 * databases and cursors, a bundle creator for media types and ratings, and a player-listener
 * event. apply, fromBundle and invoke all switch on the same kind, so an instance answers sensibly
 * only in the branch its kind selects. Store functions chain: kind 5 runs a query and hands its
 * cursor to a new kind-7 instance. Creators chain too: kind 28 passes the bundle to type-specific
 * rating creators, and the media-entry and media-details branches pass nested bundles to other
 * creators.
 */
package app.listeners;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import app.media.BundleCreator;
import app.media.BundleSerializable;
import app.media.ClipRange;
import app.media.ClipRangeBuilder;
import app.media.ClipSettings;
import app.media.DataWriter;
import app.media.HeartRating;
import app.media.LiveSettings;
import app.media.MediaDetails;
import app.media.MediaEntry;
import app.media.PercentRating;
import app.media.PlaybackError;
import app.media.PlayerCore;
import app.media.PlayerListener;
import app.media.Rating;
import app.media.StarRating;
import app.media.ThumbRating;
import app.media.TimeoutError;
import app.media.TrackFormat;
import app.media.TrackFormatBuilder;
import app.media.drm.DrmData;
import app.media.helpers.BundleHelper;
import app.mediadata.Metadata;
import app.media.util.ListenerEvent;
import app.media.util.Util;
import app.media.video.ColorSpec;
import app.priority.PriorityMapping;
import app.render.BillingResult;
import app.render.SkuDetailsListener;
import app.transport.EventEncoding;
import app.transport.ScheduleCallback;
import app.transport.context.TransportContextBuilder;
import app.transport.context.TransportContextInfo;
import app.transport.store.EventStore;
import app.transport.store.StoreFunction;
import app.transport.sync.StoreTimeoutException;

import com.bumptech.glide.BitmapHelpers;
import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.google.android.gms.measurement.internal.SharedSteps;

import flags.AppConfig;

import java.util.ArrayList;
import java.util.List;

public final class MultiTaskHandler implements SkuDetailsListener, ScheduleCallback, StoreFunction, BundleCreator, ListenerEvent {
    /**
     * Chooses the branch taken in every interface method. A value with no explicit case in a
     * method falls to that method's default branch; for example, apply with kind 0 concatenates
     * blobs, and fromBundle with kind 0 parses a star rating.
     */
    public final int kind;

    public MultiTaskHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, ArrayList arrayList) {
        Context context = HomeActivity.appContext;
        System.out.println("mypurchase 1 = ");
        try {
            // The list is stored before its first element is logged, so a null or empty list still
            // replaces AppConfig.skuDetailsList. The exception that get(0) then throws is
            // swallowed.
            AppConfig.skuDetailsList = arrayList;
            Log.i("imainadp", " skuDetailsList = " + arrayList);
            System.out.println("mypurchase 0 = " + arrayList.get(0));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        // The argument type depends on kind and is cast without a check: a Throwable for 3 and 4,
        // an SQLiteDatabase for 5, and a Cursor for every other kind.
        switch (i) {
            case 3: {
                Throwable throwable = (Throwable) obj;
                EventEncoding encoding = EventStore.ENCODING;
                // Wraps the given failure in a StoreTimeoutException and throws instead of
                // returning; case 4 does the same for opening the database.
                throw new StoreTimeoutException("Timed out while trying to acquire the lock.", throwable);
            }
            case 4: {
                Throwable throwable = (Throwable) obj;
                EventEncoding encoding = EventStore.ENCODING;
                throw new StoreTimeoutException("Timed out while trying to open db.", throwable);
            }
            case 5: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                EventEncoding encoding = EventStore.ENCODING;
                // Lists each transport context that has at least one event by joining contexts
                // with events; distinct collapses a context with several events to one row. The
                // kind-7 handler reads columns by index, so this select order (id, backend name,
                // priority, extras) must match the indexes it uses.
                return (List) EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new MultiTaskHandler(7));
            }
            case 6: {
                Cursor cursor = (Cursor) obj;
                EventEncoding encoding = EventStore.ENCODING;
                // Reads the first column of the first row as a long. An empty result gives 0
                // rather than null, unlike case 9.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return Long.valueOf(0);
            }
            case 7: {
                Cursor cursor = (Cursor) obj;
                EventEncoding encoding = EventStore.ENCODING;
                ArrayList arrayList = new ArrayList();
                // Builds one TransportContextInfo per remaining row from columns 1 to 3; column 0,
                // the id, is not read.
                while (cursor.moveToNext()) {
                    TransportContextBuilder builder = TransportContextInfo.builder();
                    builder.setBackendName(cursor.getString(1));
                    // The stored integer priority is turned back into a priority value through
                    // PriorityMapping.fromValue.
                    builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // Extras are stored as Base64 text decoded with the default flag 0. A null
                    // column gives null extras rather than an empty array.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            }
            case 8:
                // True only if another row exists; the check also advances the cursor to that row.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 9: {
                Cursor cursor = (Cursor) obj;
                EventEncoding encoding = EventStore.ENCODING;
                // Same as case 6 except that an empty result yields null, so a caller can tell a
                // missing row from a stored zero.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return null;
            }
            case 10: {
                Cursor cursor = (Cursor) obj;
                EventEncoding encoding = EventStore.ENCODING;
                // Uses the row count instead of moving the cursor, so the cursor position is left
                // where it was.
                if (cursor.getCount() <= 0) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            }
            default: {
                Cursor cursor = (Cursor) obj;
                EventEncoding encoding = EventStore.ENCODING;
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                // Concatenates the column-0 blobs of every row in row order. Example: blobs of 3
                // and 5 bytes give totalLength 8; the first is copied at offset 0 and the second
                // at offset 3. With no rows the result is an empty array.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] bytes = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
            }
        }
    }

    @Override
    public final void onSchedule(Exception exception) {
    }

    @Override
    public final BundleSerializable fromBundle(Bundle bundle) {
        int i = this.kind;
        boolean z = false;
        // Builds the object for the type chosen by kind. Keys are Integer.toString(n, 36): 0 to 9
        // stay digits and 10 to 35 become "a" to "z", so a writer must use the same encoding for a
        // value to round-trip.
        switch (i) {
            case 17: {
                TrackFormat defaultFormat = TrackFormat.DEFAULT;
                TrackFormatBuilder builder = new TrackFormatBuilder();
                if (bundle != null) {
                    // Sets the bundle's class loader before any getParcelable call, so the
                    // Metadata and DrmData parcelables below are read with the loader that holds
                    // these media classes.
                    ClassLoader classLoader = BundleHelper.class.getClassLoader();
                    int sdkInt = Util.SDK_INT;
                    bundle.setClassLoader(classLoader);
                }
                String string = bundle.getString(Integer.toString(0, 36));
                // Every absent string or parcelable field falls back to the matching field of
                // TrackFormat.DEFAULT. Every absent number takes that default as the getter's
                // fallback argument.
                TrackFormat defaults = TrackFormat.DEFAULT;
                String str = defaults.id;
                if (string == null) {
                    string = str;
                }
                builder.id = string;
                String string2 = bundle.getString(Integer.toString(1, 36));
                String str2 = defaults.label;
                if (string2 == null) {
                    string2 = str2;
                }
                builder.label = string2;
                String string3 = bundle.getString(Integer.toString(2, 36));
                String str3 = defaults.language;
                if (string3 == null) {
                    string3 = str3;
                }
                builder.language = string3;
                builder.selectionFlags = bundle.getInt(Integer.toString(3, 36), defaults.selectionFlags);
                builder.roleFlags = bundle.getInt(Integer.toString(4, 36), defaults.roleFlags);
                builder.averageBitrate = bundle.getInt(Integer.toString(5, 36), defaults.averageBitrate);
                builder.peakBitrate = bundle.getInt(Integer.toString(6, 36), defaults.peakBitrate);
                String string4 = bundle.getString(Integer.toString(7, 36));
                String str4 = defaults.codecs;
                if (string4 == null) {
                    string4 = str4;
                }
                builder.codecs = string4;
                Metadata metadata = (Metadata) bundle.getParcelable(Integer.toString(8, 36));
                Metadata metadata2 = defaults.metadata;
                if (metadata == null) {
                    metadata = metadata2;
                }
                builder.metadata = metadata;
                String string5 = bundle.getString(Integer.toString(9, 36));
                String str5 = defaults.containerMimeType;
                if (string5 == null) {
                    string5 = str5;
                }
                builder.containerMimeType = string5;
                String string6 = bundle.getString(Integer.toString(10, 36));
                String str6 = defaults.sampleMimeType;
                if (string6 == null) {
                    string6 = str6;
                }
                builder.sampleMimeType = string6;
                builder.maxInputSize = bundle.getInt(Integer.toString(11, 36), defaults.maxInputSize);
                ArrayList arrayList = new ArrayList();
                int i3 = 0;
                while (true) {
                    // Initialization data is stored as numbered entries keyed "c_0", "c_1" and so
                    // on, since 12 is "c" in base 36. Reading stops at the first missing index, so
                    // a gap ends the list, and no entries give an empty list.
                    String num = Integer.toString(12, 36);
                    String num2 = Integer.toString(i3, 36);
                    int capacity = SharedSteps.builderCapacity(num2, SharedSteps.builderCapacity(num, 1));
                    StringBuilder sb = new StringBuilder(capacity);
                    sb.append(num);
                    sb.append("_");
                    sb.append(num2);
                    byte[] byteArray = bundle.getByteArray(sb.toString());
                    if (byteArray == null) {
                        break;
                    }
                    arrayList.add(byteArray);
                    i3++;
                }
                builder.initializationData = arrayList;
                // Unlike the fields above, drmInitData and projectionData have no default fallback
                // and stay null when their keys are absent.
                builder.drmInitData = (DrmData) bundle.getParcelable(Integer.toString(13, 36));
                builder.subsampleOffsetUs = bundle.getLong(Integer.toString(14, 36), defaults.subsampleOffsetUs);
                builder.width = bundle.getInt(Integer.toString(15, 36), defaults.width);
                builder.height = bundle.getInt(Integer.toString(16, 36), defaults.height);
                builder.frameRate = bundle.getFloat(Integer.toString(17, 36), defaults.frameRate);
                builder.rotationDegrees = bundle.getInt(Integer.toString(18, 36), defaults.rotationDegrees);
                builder.pixelWidthHeightRatio = bundle.getFloat(Integer.toString(19, 36), defaults.pixelWidthHeightRatio);
                builder.projectionData = bundle.getByteArray(Integer.toString(20, 36));
                builder.stereoMode = bundle.getInt(Integer.toString(21, 36), defaults.stereoMode);
                Bundle bundle2 = bundle.getBundle(Integer.toString(22, 36));
                // Color information is an optional nested bundle, parsed through
                // BundleHelper.fromNullableBundle with ColorSpec's creator.
                builder.colorInfo = (ColorSpec) BundleHelper.fromNullableBundle(ColorSpec.BUNDLE_CREATOR, bundle2);
                builder.channelCount = bundle.getInt(Integer.toString(23, 36), defaults.channelCount);
                builder.sampleRate = bundle.getInt(Integer.toString(24, 36), defaults.sampleRate);
                builder.pcmEncoding = bundle.getInt(Integer.toString(25, 36), defaults.pcmEncoding);
                builder.encoderDelay = bundle.getInt(Integer.toString(26, 36), defaults.encoderDelay);
                builder.encoderPadding = bundle.getInt(Integer.toString(27, 36), defaults.encoderPadding);
                builder.accessibilityChannel = bundle.getInt(Integer.toString(28, 36), defaults.accessibilityChannel);
                builder.cryptoType = bundle.getInt(Integer.toString(29, 36), defaults.cryptoType);
                return new TrackFormat(builder);
            }
            case 18: {
                // Key "0" holds the rating type and must be 0 for a heart rating. A missing key
                // reads as -1, so the condition handed to BitmapHelpers.checkArgument is then
                // false.
                int i4 = bundle.getInt(Integer.toString(0, 36), -1);
                if (i4 == 0) {
                    z = true;
                }
                BitmapHelpers.checkArgument(z);
                // Key "1" tells whether a value was set; only then is key "2" read. An unset
                // rating uses the no-argument constructor.
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    return new HeartRating(bundle.getBoolean(Integer.toString(2, 36), false));
                }
                return new HeartRating();
            }
            case 19: {
                MultiTaskHandler creator = MediaEntry.BUNDLE_CREATOR;
                // The media id falls back to an empty string. Each of the three nested bundles
                // falls back to its UNSET or EMPTY constant when missing; otherwise it is parsed
                // by that type's creator.
                String string = bundle.getString(Integer.toString(0, 36), "");
                string.getClass();
                Bundle bundle1 = bundle.getBundle(Integer.toString(1, 36));
                LiveSettings liveSettings = bundle1 == null ? LiveSettings.UNSET : (LiveSettings) LiveSettings.BUNDLE_CREATOR.fromBundle(bundle1);
                Bundle bundle2 = bundle.getBundle(Integer.toString(2, 36));
                MediaDetails details = bundle2 == null ? MediaDetails.EMPTY : (MediaDetails) MediaDetails.BUNDLE_CREATOR.fromBundle(bundle2);
                Bundle bundle3 = bundle.getBundle(Integer.toString(3, 36));
                ClipSettings clipSettings = bundle3 == null ? ClipSettings.UNSET : (ClipSettings) ClipRange.BUNDLE_CREATOR.fromBundle(bundle3);
                // The third constructor argument is always null, so this branch restores no value
                // for it.
                return new MediaEntry(string, clipSettings, null, liveSettings, details);
            }
            case 20: {
                MultiTaskHandler creator = ClipRange.BUNDLE_CREATOR;
                ClipRangeBuilder rangeBuilder = new ClipRangeBuilder();
                // The start defaults to 0, and its non-negative check is passed to BitmapHelpers.checkArgument.
                long j = bundle.getLong(Integer.toString(0, 36), 0);
                BitmapHelpers.checkArgument(j >= 0);
                rangeBuilder.startPositionMs = j;
                // The end falls back to Long.MIN_VALUE, which the check accepts alongside any
                // non-negative end. For example, -5 fails while Long.MIN_VALUE and 0 pass.
                long j2 = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                BitmapHelpers.checkArgument(j2 == Long.MIN_VALUE || j2 >= 0);
                rangeBuilder.endPositionMs = j2;
                rangeBuilder.relativeToLiveWindow = bundle.getBoolean(Integer.toString(2, 36), false);
                rangeBuilder.relativeToDefaultPosition = bundle.getBoolean(Integer.toString(3, 36), false);
                rangeBuilder.startsAtKeyFrame = bundle.getBoolean(Integer.toString(4, 36), false);
                return new ClipSettings(rangeBuilder);
            }
            case 21:
                // Each absent field takes a fallback. The three longs fall back to
                // -9223372036854775807, which is Long.MIN_VALUE + 1, and the two floats to
                // -3.4028235E38f, the negative of Float.MAX_VALUE.
                return new LiveSettings(bundle.getLong(Integer.toString(0, 36), -9223372036854775807L), bundle.getLong(Integer.toString(1, 36), -9223372036854775807L), bundle.getLong(Integer.toString(2, 36), -9223372036854775807L), bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f), bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f));
            case 22: {
                MediaDetails empty = MediaDetails.EMPTY;
                // Fields are collected in a DataWriter, and the details object is built from it
                // only at the end.
                DataWriter dataWriter = new DataWriter();
                dataWriter.title = bundle.getCharSequence(Integer.toString(0, 36));
                dataWriter.artist = bundle.getCharSequence(Integer.toString(1, 36));
                dataWriter.albumTitle = bundle.getCharSequence(Integer.toString(2, 36));
                dataWriter.albumArtist = bundle.getCharSequence(Integer.toString(3, 36));
                dataWriter.displayTitle = bundle.getCharSequence(Integer.toString(4, 36));
                dataWriter.subtitle = bundle.getCharSequence(Integer.toString(5, 36));
                dataWriter.description = bundle.getCharSequence(Integer.toString(6, 36));
                dataWriter.mediaUri = (Uri) bundle.getParcelable(Integer.toString(7, 36));
                byte[] byteArray2 = bundle.getByteArray(Integer.toString(10, 36));
                // The artwork type is boxed and stays null when key "t" (29) is absent, so a
                // missing value differs from a stored 0.
                Integer valueOf = bundle.containsKey(Integer.toString(29, 36)) ? Integer.valueOf(bundle.getInt(Integer.toString(29, 36))) : null;
                // The artwork bytes are cloned, so the writer does not share the array held by the
                // bundle.
                dataWriter.artworkData = byteArray2 != null ? byteArray2.clone() : null;
                dataWriter.artworkDataType = valueOf;
                dataWriter.artworkUri = (Uri) bundle.getParcelable(Integer.toString(11, 36));
                dataWriter.writer = bundle.getCharSequence(Integer.toString(22, 36));
                dataWriter.composer = bundle.getCharSequence(Integer.toString(23, 36));
                dataWriter.conductor = bundle.getCharSequence(Integer.toString(24, 36));
                dataWriter.genre = bundle.getCharSequence(Integer.toString(27, 36));
                dataWriter.compilation = bundle.getCharSequence(Integer.toString(28, 36));
                dataWriter.station = bundle.getCharSequence(Integer.toString(30, 36));
                // Extras sit under key 1000, which is "rs" in base 36 (27 × 36 + 28).
                dataWriter.extras = bundle.getBundle(Integer.toString(1000, 36));
                boolean containsKey = bundle.containsKey(Integer.toString(8, 36));
                MultiTaskHandler ratingCreator = Rating.BUNDLE_CREATOR;
                // Each rating is parsed only when its key exists and holds a non-null bundle;
                // otherwise the writer's rating field is left untouched.
                if (containsKey) {
                    Bundle bundle2 = bundle.getBundle(Integer.toString(8, 36));
                    if (bundle2 != null) {
                        dataWriter.userRating = (Rating) ratingCreator.fromBundle(bundle2);
                    }
                }
                if (bundle.containsKey(Integer.toString(9, 36))) {
                    Bundle bundle2 = bundle.getBundle(Integer.toString(9, 36));
                    if (bundle2 != null) {
                        dataWriter.overallRating = (Rating) ratingCreator.fromBundle(bundle2);
                    }
                }
                // Each numeric or boolean field is set only when its key is present. Without the
                // check, getInt and getBoolean would return 0 or false and overwrite the writer's
                // own starting value.
                if (bundle.containsKey(Integer.toString(12, 36))) {
                    dataWriter.trackNumber = bundle.getInt(Integer.toString(12, 36));
                }
                if (bundle.containsKey(Integer.toString(13, 36))) {
                    dataWriter.totalTrackCount = bundle.getInt(Integer.toString(13, 36));
                }
                if (bundle.containsKey(Integer.toString(14, 36))) {
                    dataWriter.folderType = bundle.getInt(Integer.toString(14, 36));
                }
                if (bundle.containsKey(Integer.toString(15, 36))) {
                    dataWriter.isPlayable = bundle.getBoolean(Integer.toString(15, 36));
                }
                if (bundle.containsKey(Integer.toString(16, 36))) {
                    dataWriter.recordingYear = bundle.getInt(Integer.toString(16, 36));
                }
                if (bundle.containsKey(Integer.toString(17, 36))) {
                    dataWriter.recordingMonth = bundle.getInt(Integer.toString(17, 36));
                }
                if (bundle.containsKey(Integer.toString(18, 36))) {
                    dataWriter.recordingDay = bundle.getInt(Integer.toString(18, 36));
                }
                if (bundle.containsKey(Integer.toString(19, 36))) {
                    dataWriter.releaseYear = bundle.getInt(Integer.toString(19, 36));
                }
                if (bundle.containsKey(Integer.toString(20, 36))) {
                    dataWriter.releaseMonth = bundle.getInt(Integer.toString(20, 36));
                }
                if (bundle.containsKey(Integer.toString(21, 36))) {
                    dataWriter.releaseDay = bundle.getInt(Integer.toString(21, 36));
                }
                if (bundle.containsKey(Integer.toString(25, 36))) {
                    dataWriter.discNumber = bundle.getInt(Integer.toString(25, 36));
                }
                if (bundle.containsKey(Integer.toString(26, 36))) {
                    dataWriter.totalDiscCount = bundle.getInt(Integer.toString(26, 36));
                }
                return new MediaDetails(dataWriter);
            }
            case 23: {
                // The type key must be 1 for a percent rating. A stored value of -1.0, or an
                // absent value key, gives an unrated instance.
                int i5 = bundle.getInt(Integer.toString(0, 36), -1);
                if (i5 == 1) {
                    z = true;
                }
                BitmapHelpers.checkArgument(z);
                float f = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                if (f == -1.0f) {
                    return new PercentRating();
                }
                return new PercentRating(f);
            }
            case 28: {
                // Dispatches on the type key and passes the whole bundle on, so each creator
                // re-reads and checks key "0". Types 0 to 3 go to heart, percent, star and thumb;
                // for example, type 2 goes to StarRating. Any other value, including -1 for a
                // missing key, throws IllegalArgumentException.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                if (ratingType == 0) {
                    return (Rating) HeartRating.BUNDLE_CREATOR.fromBundle(bundle);
                }
                if (ratingType == 1) {
                    return (Rating) PercentRating.BUNDLE_CREATOR.fromBundle(bundle);
                }
                if (ratingType == 2) {
                    return (Rating) StarRating.BUNDLE_CREATOR.fromBundle(bundle);
                }
                if (ratingType == 3) {
                    return (Rating) ThumbRating.BUNDLE_CREATOR.fromBundle(bundle);
                }
                throw new IllegalArgumentException(SharedSteps.concat(31, "Unknown RatingType: ", ratingType));
            }
            default: {
                // Reached for every kind without its own case, and parses a star rating. The type
                // must be 2, the star count falls back to 5, and a value of -1.0, stored or
                // defaulted, means unrated. For example, keys 0=2, 1=3 and 2=2.5 give
                // StarRating(3, 2.5f).
                int i7 = bundle.getInt(Integer.toString(0, 36), -1);
                if (i7 == 2) {
                    z = true;
                }
                BitmapHelpers.checkArgument(z);
                int maxStars = bundle.getInt(Integer.toString(1, 36), 5);
                float f2 = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                if (f2 == -1.0f) {
                    return new StarRating(maxStars);
                }
                return new StarRating(maxStars, f2);
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Sends one listener event chosen by kind. Kind 14 reports a PlaybackError built from 2, a
        // TimeoutError(1) and 1003; kind 15 reports a processed seek; every other kind reports the
        // first rendered frame.
        PlayerListener listener = (PlayerListener) obj;
        switch (this.kind) {
            case 14: {
                int instanceId = PlayerCore.instanceId;
                TimeoutError timeoutError = new TimeoutError(1);
                listener.onPlayerError(new PlaybackError(2, timeoutError, 1003));
                return;
            }
            case 15:
                listener.onSeekProcessed();
                return;
            default:
                listener.onRenderedFirstFrame();
                return;
        }
    }
}
