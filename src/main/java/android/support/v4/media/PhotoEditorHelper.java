/*
 * Serves several unrelated roles, and `kind`, chosen by the constructor, decides how the untyped
 * `target` and `holder` slots are read. The roles include a grouped linked map and bitmap strategy
 * for a bitmap pool, a per-key lock table, a registry of type entries and a data-fetch callback
 * that decides between caching and delivery. It also wraps shared preferences and a dismiss
 * dialog, logs billing events and dispatches rewarded-ad outcomes to editor activities. The
 * strategy role uses two instances: the outer one holds a KeyPool and delegates storage to a
 * nested kind-9 map. Each method casts the slots to the types its matching constructor stored, so
 * calling a method on an instance of another kind fails with a ClassCastException.
 */
package android.support.v4.media;

import com.bumptech.glide.load.model.ModelLoader;

import decoder.AdjustCallback;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import decoder.BufferedStream;
import decoder.DecodeCallbacks;

import transport.CropDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import app.ads.RewardedCallback;
import animated.HeaderDecodedListener;
import backend.Destination;
import app.render.BillingEventLogger;
import billing.BillingEventSink;
import app.dialog.DismissAction;
import app.dialog.DismissOnClickListener;
import app.dispatch.TaggedDispatcher;
import app.transport.EventEncoding;
import engine.CacheStrategies;
import engine.CacheStrategy;
import engine.FetcherCallback;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Key;
import engine.SquareDialogFragment;
import json.JsonEscaping;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.ImageHeaderParser;
import loading.HeaderReader;
import com.bumptech.glide.load.data.DataFetcher;
import locks.LockHolder;
import app.media.CompositeHandler;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import pool.LinkedEntry;
import pool.PoolKey;
import pool.PoolStrategy;
import pool.SizeConfigKey;
import recycling.KeyPool;
import registry.TypeEntry;
import app.text.StringFormatter;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;

import com.caldano.pixzlab.allfunctions.manageActivities.FrameActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzFilterActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzOverlayActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzPixActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ProfileActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import com.caldano.pixzlab.R;

public final class PhotoEditorHelper
		implements BillingEventSink, HeaderReader, DataFetcher.DataCallback, PoolStrategy, ResourceEncoder, DecodeCallbacks,
                   RewardedCallback {

	/**
	 * Selects the branch in parseImageHeader, onDismissed, onFailedToShow and toString; the other
	 * methods depend only on what the slots were filled with.
	 */
	public final int kind;
	public Object target;
	public Object holder;

	/**
	 * Stores the slots unchanged; the caller must pass objects of the types the intended methods
	 * will cast to.
	 */
	public PhotoEditorHelper(int kind, Object target, Object holder) {
		this.kind = kind;
		this.target = target;
		this.holder = holder;
	}

	/**
	 * Kind 2 is the billing logger, with the billing context in target and the event logger in
	 * holder. If setting up the transport throws, the logger is marked closed instead of the error
	 * reaching the caller.
	 */
	public PhotoEditorHelper(Context context, zzgu billingContext) {
		this.kind = 2;
        BillingEventLogger billingEventLogger = new BillingEventLogger();
        try {
            CropDialog.initialize(context);
            billingEventLogger.target = CropDialog.getInstance().newFactory(Destination.instance).getTransport("PLAY_BILLING_LIBRARY", new EventEncoding("proto"), new CompositeHandler(2));
        } catch (Throwable th) {
            billingEventLogger.closed = true;
        }
        this.holder = billingEventLogger;
        this.target = billingContext;
	}

	/**
	 * Behaves like the first constructor, with the arguments in a different order.
	 */
	public PhotoEditorHelper(Object holder, Object target, int kind) {
		this.kind = kind;
		this.target = target;
		this.holder = holder;
	}

	/**
	 * Kind 0 wraps the binder in a Messenger and keeps the bundle next to it.
	 */
	public PhotoEditorHelper(IBinder binder, Bundle bundle) {
		this.kind = 0;
		this.target = new Messenger(binder);
		this.holder = bundle;
	}

	/**
	 * Chooses the slot contents by kind. Kind 9 makes a sentinel-headed linked map, kind 10 a lock
	 * table with a holder pool, kind 15 an AtomicReference with an ArrayMap, and kind 16 the type
	 * registry. Kind 29 leaves both slots null. Any other kind gets a KeyPool and a nested kind-9
	 * map, which is the layout put and getBitmapFromPool expect.
	 */
	public PhotoEditorHelper(int kind) {
		this.kind = kind;
		if (kind != 9) {
			if (kind != 10) {
				if (kind != 15) {
					if (kind != 16) {
						if (kind != 29) {
							this.target = new KeyPool(0);
							this.holder = new PhotoEditorHelper(9);
							return;
						}
						return;
					}
					this.target = new ArrayList();
					this.holder = new HashMap();
				} else {
					this.target = new AtomicReference();
					this.holder = new ArrayMap();
				}
			} else {
				this.target = new HashMap();
				this.holder = new TaggedDispatcher(6);
			}
		} else {
			// The entry with a null key is the sentinel of a circular list; evictEldest,
			// removeLeastRecent and toString walk until they come back to it.
			this.target = new LinkedEntry(null);
			this.holder = new HashMap();
		}
	}

	/**
	 * Kind 28 keeps the preferences file in target and an editor for it in holder; isPurchased
	 * reads from target.
	 */
	public PhotoEditorHelper(Context context) {
		this.kind = 28;
		SharedPreferences sharedPreferences = context.getSharedPreferences("glade_photoeditor_sharedpref", 0);
		this.target = sharedPreferences;
		this.holder = sharedPreferences.edit();
	}

	/**
	 * Kind 18 builds a non-cancelable dialog closed by its dismiss text. Any exception during
	 * setup is caught, which can leave target or holder null.
	 */
	public PhotoEditorHelper(Activity activity) {
		this.kind = 18;
		try {
			Dialog dialog = new Dialog(activity);
			this.target = dialog;
			dialog.setContentView(R.layout.dialog_editor_helper);
			this.holder = (TextView) ((Dialog) this.target).findViewById(R.id.dismissText);
			// getWindow() can return null, so the transparent background is applied only when a
			// window exists.
			if (((Dialog) this.target).getWindow() != null) {
				((Dialog) this.target).getWindow().setBackgroundDrawable(new ColorDrawable(0));
			}
			((Dialog) this.target).setCancelable(false);
			((Dialog) this.target).setOnDismissListener(new DismissAction(0, this, activity));
			((TextView) this.holder).setOnClickListener(new DismissOnClickListener(this));
		} catch (Exception e) {}
	}

	/**
	 * HeaderDecodedListener receives the requested size and options while the header is decoded. A
	 * result that is not an AnimatedImageDrawable is reported as an IOException.
	 */
	public static AdjustCallback decodeAnimated(ImageDecoder.Source source, int width, int height, com.bumptech.glide.load.Options options) throws IOException {
		Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(width, height, options));
		if (!(drawable instanceof AnimatedImageDrawable)) {
			throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
		}
		return new AdjustCallback((AnimatedImageDrawable) drawable, 2);
	}

	/**
	 * For example, 100, 50 and ARGB_8888 give "[100x50], ARGB_8888".
	 */
	public static String describeBitmap(int width, int height, Bitmap.Config config) {
		return StringFormatter.concat("[", width, "x", height, "], ").append(config).toString();
	}

    // Builds options from the given strings, each written as a quoted, escaped JSON string.
    public static PhotoEditorHelper encodeJsonStrings(String... values) {
        try {
            ByteString[] encoded = new ByteString[values.length];
            Buffer buffer = new Buffer();
            for (int index = 0; index < values.length; index++) {
                String value = values[index];
                // Characters below 128 are looked up in the replacement table, U+2028 and U+2029
                // get explicit escapes, and any other character is written unchanged.
                String[] replacements = JsonEscaping.replacementChars;
                buffer.writeByte(34);
                int length = value.length();
                int last = 0;
                for (int pos = 0; pos < length; pos++) {
                    char ch = value.charAt(pos);
                    String replacement = ch < 128 ? replacements[ch] : ch == 8232 ? "\\u2028" : ch == 8233 ? "\\u2029" : null;
                    if (replacement != null) {
                        // Flushes the run of plain characters before writing the escape. With one
                        // escaped character at position 1, character 0 is written first, then the
                        // replacement, and last becomes 2.
                        if (last < pos) {
                            buffer.writeUtf8(value, last, pos);
                        }
                        buffer.writeUtf8(replacement);
                        last = pos + 1;
                    }
                }
                if (last < length) {
                    buffer.writeUtf8(value, last, length);
                }
                buffer.writeByte(34);
                // 34 is the ASCII double quote; readByte drops the opening quote, so each encoded
                // entry is the escaped text followed only by the closing quote, for example ab"
                // for "ab".
                buffer.readByte();
                // readByteString consumes the rest of the buffer, which leaves it empty for the
                // next value.
                encoded[index] = buffer.readByteString();
            }
            // Kind 1 keeps a copy of the input array next to the Options built from the encoded
            // entries.
            return new PhotoEditorHelper(1, values.clone(), Options.of(encoded));
        } catch (IOException e) {
            // Buffer operations declare IOException, and here it is turned into an unchecked
            // AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * Kind 16 registry: the key is added once to the ordered key list, and its entry list is
     * created on first request. The returned list is live, so callers add to the registry through
     * it. It is synchronized with findRegisteredTypes.
     */
    public final synchronized List getListForKey(String fileExtension) {
        if (!((List) this.target).contains(fileExtension)) {
            ((List) this.target).add(fileExtension);
        }

        List list = (List) ((Map) this.holder).get(fileExtension);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.holder).put(fileExtension, list);
        }
        return list;
    }

	// Walks from the least recently used entry and drops entries that have no values left.
	public final Object evictEldest() {
		// Starts at the sentinel's prev, the tail, where addToLru inserts new entries, and moves
		// toward the head. Returns null when every entry is empty.
		for (LinkedEntry entry = ((LinkedEntry) this.target).prev; !entry.equals((LinkedEntry) this.target); entry = entry.prev) {
			ArrayList values = entry.values;
			int size = values != null ? values.size() : 0;
			// Takes values from the end of the group, so the value added last is returned first.
			Object removeLast = size > 0 ? entry.values.remove(size - 1) : null;
			if (removeLast != null) {
				return removeLast;
			}
			// Empty entries are unlinked, removed from the map and have their key released, so a
			// later lookup for that key builds a fresh entry.
			entry.next.prev = entry.prev;
			entry.prev.next = entry.next;
			((Map) this.holder).remove(entry.key);
			((PoolKey) entry.key).release();
		}
		return null;
	}
 
    /**
     * Without an ArrayPool in holder, a new array of exactly `size` bytes is allocated; with one,
     * the pool supplies the array.
     */
    public final byte[] obtainByteArray(int size) {
		byte[] bytes;
		Object pool = this.holder;
		if (((ArrayPool) pool) == null) {
			bytes = new byte[size];
		} else {
			bytes = ((ArrayPool) pool).get(size, byte[].class);
		}
		return bytes;
	}

	/**
	 * Kind 10 lock table: the key's holder must exist (checkNotNull throws otherwise) and have at
	 * least one interested thread. When the count drops to 0, the holder is removed and offered to
	 * the pool. The lock itself is released after leaving this object's monitor.
	 */
	public final void releaseLock(String safeKey) {
		LockHolder lockHolder;
		synchronized (this) {
			Object obj = ((Map) this.target).get(safeKey);
			com.bumptech.glide.ScreenHelpers.checkNotNull(obj, "Argument must not be null");
			lockHolder = (LockHolder) obj;
			int threads = lockHolder.interestedThreads;
			if (threads >= 1) {
				int remaining = threads - 1;
				lockHolder.interestedThreads = remaining;
				if (remaining == 0) {
					LockHolder removed = (LockHolder) ((Map) this.target).remove(safeKey);
					// The map must return the same holder that was counted down; any other result
					// throws.
					if (removed.equals(lockHolder)) {
						TaggedDispatcher taggedDispatcher = (TaggedDispatcher) this.holder;
						synchronized (((Queue) taggedDispatcher.target)) {
							// The holder pool is capped at 10; when it is full, the holder is not
							// kept.
							if (((Queue) taggedDispatcher.target).size() < 10) {
								((Queue) taggedDispatcher.target).offer(removed);
							}
						}
					} else {
						throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lockHolder + ", but actually removed: " + removed + ", safeKey: " + safeKey);
					}
				}
			} else {
				throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lockHolder.interestedThreads);
			}
		}
		lockHolder.lock.unlock();
	}
 
    /**
     * Logs the call, then starts the activity; a null intent is ignored after the log line.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

	/**
	 * A new key gets an entry spliced in just before the sentinel, at the tail, and is registered
	 * in the map. The value is then appended to that entry's list.
	 */
	public final void addToLru(PoolKey poolKey, Object value) {
		LinkedEntry entry = (LinkedEntry) ((Map) this.holder).get(poolKey);
		if (entry == null) {
			entry = new LinkedEntry(poolKey);
			// The entry is linked to itself before the splice. The next four assignments set its
			// neighbours and repoint them to it.
			entry.next = entry;
			entry.prev = entry;
			LinkedEntry head = (LinkedEntry) this.target;
			entry.prev = head.prev;
			entry.next = head;
			head.prev = entry;
			entry.prev.next = entry;
			((Map) this.holder).put(poolKey, entry);
		} else {
			// An entry already exists, so the new key is not stored and goes back to its pool.
			poolKey.release();
		}
		if (entry.values == null) {
			entry.values = new ArrayList();
		}
		entry.values.add(value);
	}

    @Override
    public final void put(Bitmap bitmap) {
        KeyPool keyPool = (KeyPool) this.target;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        // Reuses a queued key when one is available and creates one when the queue is empty. The
        // key's size and config are then overwritten to describe this bitmap.
        PoolKey poolKey = (PoolKey) ((Queue) keyPool.queue).poll();
        if (poolKey == null) {
            poolKey = (PoolKey) keyPool.create();
        }
        SizeConfigKey key = (SizeConfigKey) poolKey;
        key.width = width;
        key.height = height;
        key.config = config;
        ((PhotoEditorHelper) this.holder).addToLru(key, bitmap);
	}

    @Override
    public final void onLoadFailed(Exception exception) {
        // Acts only if this callback's request is still the fragment's active one; a late failure
        // from a replaced request is dropped.
        SquareDialogFragment squareDialogFragment = (SquareDialogFragment) this.holder;
        ModelLoader.LoadData loadRequest = (ModelLoader.LoadData) this.target;
        ModelLoader.LoadData activeRequest = squareDialogFragment.loadingData;
        if (activeRequest == null || activeRequest != loadRequest) {
            return;
        }
        SquareDialogFragment squareDialogFragment2 = (SquareDialogFragment) this.holder;
        ModelLoader.LoadData loadRequest2 = (ModelLoader.LoadData) this.target;
        FetcherCallback callback = squareDialogFragment2.callback;
        Key sourceKey = squareDialogFragment2.originalKey;
        DataFetcher fetcher = loadRequest2.fetcher;
        // The failure is reported under the fragment's original key together with the fetcher's
        // data source.
        callback.onDataFetchFailed(sourceKey, exception, fetcher, fetcher.getDataSource());
    }

    @Override
    public final void onDataReady(Object data) {
        SquareDialogFragment squareDialogFragment = (SquareDialogFragment) this.holder;
        ModelLoader.LoadData loadRequest = (ModelLoader.LoadData) this.target;
        ModelLoader.LoadData activeRequest = squareDialogFragment.loadingData;
        if (activeRequest == null || activeRequest != loadRequest) {
            return;
        }
        SquareDialogFragment squareDialogFragment2 = (SquareDialogFragment) this.holder;
        ModelLoader.LoadData loadRequest2 = (ModelLoader.LoadData) this.target;
        CacheStrategy cacheStrategy = squareDialogFragment2.decodeHelper.cacheStrategy;
        // Null data skips the caching decision and goes straight to onDataFetched.
        if (data != null) {
            DataSource dataSource = loadRequest2.fetcher.getDataSource();
            boolean cacheData = false;
            // Mode 1 never caches. Mode 2 caches everything except data from the disk or memory
            // cache. Any other mode caches only REMOTE data. Cached data is stored on the fragment
            // and the work is rescheduled instead of being delivered now.
            switch (((CacheStrategies) cacheStrategy).mode) {
                case 1:
                    break;
                case 2:
                    if (dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE) {
                        cacheData = true;
                    }
                    break;
                default:
                    if (dataSource == DataSource.REMOTE) {
                        cacheData = true;
                    }
                    break;
            }
            if (cacheData) {
                squareDialogFragment2.dataToCache = data;
                squareDialogFragment2.callback.reschedule();
                return;
            }
        }
        FetcherCallback callback = squareDialogFragment2.callback;
        Key sourceKey = loadRequest2.sourceKey;
        DataFetcher fetcher = loadRequest2.fetcher;
        callback.onDataFetched(sourceKey, data, fetcher, fetcher.getDataSource(), squareDialogFragment2.originalKey);
    }

    @Override
    public final boolean encode(Object obj, File file, com.bumptech.glide.load.Options options) {
        // Unwraps the drawable's bitmap into a BitmapResource backed by the pool in target, then
        // hands encoding to the encoder in holder.
        Resource resource = (Resource) obj;
        return ((ResourceEncoder) this.holder).encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.target), file, options);
    }

    @Override
    public final void resetReadPosition() {
        BufferedStream stream = (BufferedStream) this.target;
        synchronized (stream) {
            // Sets the mark limit to the full buffer length under the stream's own lock, so a
            // reset can go back as far as the buffer holds.
            stream.markLimit = stream.buffer.length;
        }
    }

    @Override
    public final Bitmap pollBitmap() {
        // Delegates to the nested map; the cast expects the pool to store only Bitmaps.
        return (Bitmap) ((PhotoEditorHelper) this.holder).evictEldest();
    }

    @Override
    public final int parseImageHeader(ImageHeaderParser parser) throws IOException {
        // Kind 4 parses a ByteBuffer and every other kind an InputStream. The finally blocks
        // rewind or reset the source so the next parser reads from the start, even when parsing
        // throws.
        switch (this.kind) {
            case 4:
                try {
                    return parser.getOrientation((ByteBuffer) this.target, (ArrayPool) this.holder);
                } finally {
                    ByteBufferUtil.rewind((ByteBuffer) this.target);
                }
            default:
                try {
                    return parser.getOrientation((InputStream) this.target, (ArrayPool) this.holder);
                } finally {
                    ((InputStream) this.target).reset();
                }
        }
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(com.bumptech.glide.load.Options options) {
        return ((ResourceEncoder) this.holder).getEncodeStrategy(options);
    }

    @Override
    public final int getBitmapSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public final void onDismissed() {
        // Kinds 19 and 23 to 26 reload the image at the path in target in their activity; any
        // other kind is treated as the background-removal activity.
        switch(this.kind) {
            case 19:
                FrameActivity frameActivity = (FrameActivity) this.holder;
                String framePath = (String) this.target;
                Bitmap frameBitmap = FrameActivity.sourceBitmap;
                frameActivity.loadImage(framePath);
                return;
            case 23:
                LabPixzFilterActivity labPixzFilterActivity = (LabPixzFilterActivity) this.holder;
                String filterPath = (String)this.target;
                Bitmap filterBitmap = LabPixzFilterActivity.sourceBitmap;
                labPixzFilterActivity.loadImage(filterPath);
                return;
            case 24:
                LabPixzOverlayActivity labPixzOverlayActivity = (LabPixzOverlayActivity) this.holder;
                String overlayPath = (String)this.target;
                Bitmap overlayBitmap = LabPixzOverlayActivity.shapeBitmap;
                labPixzOverlayActivity.displayImage(overlayPath);
                return;
            case 25:
                LabPixzPixActivity labPixzPixActivity = (LabPixzPixActivity) this.holder;
                String pixPath = (String)this.target;
                Bitmap pixBitmap = LabPixzPixActivity.sourceBitmap;
                labPixzPixActivity.displayImage(pixPath);
                return;
            case 26:
                ProfileActivity profileActivity = (ProfileActivity) this.holder;
                String profilePath = (String)this.target;
                Bitmap profileBitmap = ProfileActivity.profileBitmap;
                profileActivity.loadImage(profilePath);
                return;
            default:
                RemoveBgActivity removeBgActivity = (RemoveBgActivity) this.holder;
                String removeBgPath = (String)this.target;
                Bitmap resultBitmap = RemoveBgActivity.resultBitmap;
                removeBgActivity.loadBackgroundImage(removeBgPath);
                return;
        }
    }

    @Override
    public final void onFailedToShow() {
        // Every branch opens the subscription screen from the activity held for that kind, with
        // the same fallback to the background-removal activity as onDismissed.
        switch (this.kind) {
            case 19:
                startActivityLogged((FrameActivity) this.holder, new Intent((FrameActivity) this.holder, SubscriptionActivity.class));
                return;
            case 23:
                startActivityLogged((LabPixzFilterActivity) this.holder, new Intent((LabPixzFilterActivity) this.holder, SubscriptionActivity.class));
                return;
            case 24:
                startActivityLogged((LabPixzOverlayActivity) this.holder, new Intent((LabPixzOverlayActivity) this.holder, SubscriptionActivity.class));
                return;
            case 25:
                startActivityLogged((LabPixzPixActivity) this.holder, new Intent((LabPixzPixActivity) this.holder, SubscriptionActivity.class));
                return;
            case 26:
                startActivityLogged((ProfileActivity) this.holder, new Intent((ProfileActivity) this.holder, SubscriptionActivity.class));
                return;
            default:
                startActivityLogged((RemoveBgActivity) this.holder, new Intent((RemoveBgActivity) this.holder, SubscriptionActivity.class));
                return;
        }
    }

    @Override
    public final String createBitmapKey(int width, int height, Bitmap.Config config) {
        return describeBitmap(width, height, config);
    }

    @Override
    public final void decodeBitmapInto(Bitmap bitmap, BitmapPool bitmapPool) {
        try {
            // If the wrapped stream recorded an IOException, the partly decoded bitmap is returned
            // to the pool before the exception is thrown.
            IOException exception = ((ExceptionPassthroughInputStream) this.holder).getException();
            if (exception == null) {
                return;
            }
            if (bitmap != null) {
                bitmapPool.put(bitmap);
            }
            throw exception;
        } catch (Throwable th) {
            // rethrow lets the checked IOException escape without a throws clause.
            throw rethrow(th);
        }
    }

    @Override
    public final String createBitmapKeyFor(Bitmap bitmap) {
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public final String toString() {
        // Kind 8 prints its nested map. Kind 9 lists every entry from the head with its value
        // count, so two values under key k print as "GroupedLinkedMap( {k:2} )".
        switch (this.kind) {
            case 8:
                return "AttributeStrategy:\n  " + ((PhotoEditorHelper) this.holder);
            case 9:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean hasEntries = false;
                for (LinkedEntry entry = ((LinkedEntry) this.target).next; !entry.equals((LinkedEntry) this.target); entry = entry.next) {
                    hasEntries = true;
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    ArrayList values = entry.values;
                    sb.append(values != null ? values.size() : 0);
                    sb.append("}, ");
                }
                if (hasEntries) {
                    // Removes the trailing ", " left by the last entry; with no entries, nothing
                    // is deleted.
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
                return super.toString();
        }
    }
    
    @Override
    public final Bitmap getBitmapFromPool(int width, int height, Bitmap.Config config) {
        KeyPool keyPool = (KeyPool) this.target;
        // Builds a lookup key the same way put does, so a request matches bitmaps stored under the
        // same width, height and config.
        PoolKey poolKey = (PoolKey) ((Queue) keyPool.queue).poll();
        if (poolKey == null) {
            poolKey = (PoolKey) keyPool.create();
        }
        SizeConfigKey key = (SizeConfigKey) poolKey;
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap) ((PhotoEditorHelper) this.holder).removeLeastRecent(key);
    }

	// Moves the entry for the key to the front of the list and takes its last value.
	public final Object removeLeastRecent(PoolKey poolKey) {
		// A missing key gets a new, empty entry registered in the map; an existing one makes the
		// passed key redundant, and it is released.
		LinkedEntry entry = (LinkedEntry) ((Map) this.holder).get(poolKey);
		if (entry == null) {
			entry = new LinkedEntry(poolKey);
			((Map) this.holder).put(poolKey, entry);
		} else {
			poolKey.release();
		}
		// Unlinks the entry and reinserts it right after the sentinel, at the head, which is the
		// end evictEldest reaches last.
		LinkedEntry previous = entry.prev;
		previous.next = entry.next;
		entry.next.prev = previous;
		entry.prev = (LinkedEntry) this.target;
		entry.next = ((LinkedEntry) this.target).next;
		entry.next.prev = entry;
		entry.prev.next = entry;
		ArrayList values = entry.values;
		int size = values != null ? values.size() : 0;
		// Returns the value added last, or null when the entry has none.
		return size > 0 ? entry.values.remove(size - 1) : null;
	}

    /**
     * Walks keys in registration order and collects each distinct resource class whose entry
     * accepts dataClass and is a subtype of resourceClass.
     */
    public final synchronized ArrayList findRegisteredTypes(Class dataClass, Class resourceClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String key : (List<String>) this.target) {
            List list = (List) ((Map) this.holder).get(key);
            if (list != null) {
                for (TypeEntry typeEntry : (List<TypeEntry>) list) {
                    if (typeEntry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(typeEntry.resourceClass) && !arrayList.contains(typeEntry.resourceClass)) {
                        arrayList.add(typeEntry.resourceClass);
                    }
                }
            }
        }
        return arrayList;
    }

	public final boolean isPurchased() {
		// Returns false when the flag was never stored.
		return ((SharedPreferences) this.target).getBoolean("isPurchased", false);
	}
 
	/**
	 * Kind 2 layout: null events are ignored, each event is wrapped with the billing context from
	 * target, and a failure while building or sending is logged, not thrown.
	 */
	public final void logPurchaseEvent(zzga event) {
		if (event == null) {
			return;
		}
		try {
			zzhd builder = zzhe.zzy();
			builder.zzn((zzgu) this.target);
			builder.zzl(event);
			((BillingEventLogger) this.holder).logEvent((zzhe) builder.zzf());
		} catch (Throwable th) {
			zzb.zzl("BillingLogger", "Unable to log.", th);
		}
	}

	/**
	 * Same flow as logPurchaseEvent, but the event goes into the subscription field of the
	 * builder.
	 */
	public final void logSubscriptionEvent(zzge event) {
		if (event == null) {
			return;
		}
		try {
			zzhd builder = zzhe.zzy();
			builder.zzn((zzgu) this.target);
			builder.zzm(event);
			((BillingEventLogger) this.holder).logEvent((zzhe) builder.zzf());
		} catch (Throwable th) {
			zzb.zzl("BillingLogger", "Unable to log.", th);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Because of erasure, the cast to T is not checked, so any throwable passes through.
		// Callers write `throw rethrow(th)` so the compiler treats the call as ending the path.
		throw (T) thrown;
	}
}
