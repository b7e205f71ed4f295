/*
 * Implements many small callbacks in one object: image loading, sticker touch handling, codec
 * lookup, media setup and error handling, with the int mode choosing behaviour where they differ.
 * Six methods switch on mode: createLoader, onTouchMove, onTouchUp, get, initialize and
 * handleError. Any mode value those switches don't list takes their default branch. The other
 * methods ignore mode and return fixed values, pass straight to MediaCodecList, open or close
 * streams, or do nothing. mode is public and not final, so a change takes effect on the next call.
 */
package app.media;

import app.source.ClassSource;
import app.threading.ErrorHandler;
import app.dispatch.TaggedDispatcher;
import app.listeners.StickerEditListener;

import app.loader.Registry;
import app.loader.ModelLoaderFactory;
import app.loader.MappedLoader;
import app.loader.EmptyFetcher;
import app.loader.UriLoader;
import app.loader.StreamLoader;
import app.loader.ByteSource;
import app.loader.Loader;
import app.loader.CodecInfoSource;
import app.image.ByteBufferDataSource;
import app.image.TouchListener;
import app.image.BitmapTarget;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Options;
import inject.Provider;
import app.editor.frames.OnItemSelectedListener2;
import app.editor.frames.ChoiceListener;
import app.crop.CropDialog;
import app.editor.OverlayTool;
import app.editor.StickerView;
import app.stickers.NonScalableSticker;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import app.store.StoreConfig;
import app.values.FallbackValue;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.MediaInitializer;
import com.bumptech.glide.manager.LifecycleListener;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.play_billing.zzhe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Several small callback implementations in one class; {@code mode} selects the behaviour where they differ.
 */
public class CompositeHandler implements ClassSource, ErrorHandler, CodecInfoSource,
        ModelLoaderFactory, TouchListener, BitmapTarget, ResourceEncoder, Lifecycle,
        MediaInitializer, Provider, RewardItem, CropDialog {
    /**
     * The values 6, 8, 9, 11, 14, 22, 23, 26 and 27 have their own cases somewhere, and every
     * other value takes the defaults.
     */
    public int mode;

    /**
     * No switch lists 29, so every mode-dependent method takes its default branch.
     */
    public CompositeHandler() {
        this(29);
    }

    public CompositeHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final Class getModelClass() {
        return InputStream.class;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must be a zzhe, or the cast throws ClassCastException.
        return ((zzhe) obj).zzc();
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int index) {
        // Valid indexes run from 0 to getCodecCount() minus one.
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public final void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public final Loader createLoader(Registry registry) {
        // A fresh loader is built on each call; mode 11 and the default wrap the registry's loader
        // for Uri to ParcelFileDescriptor or for ByteSource to InputStream.
        switch (mode) {
            case 8: {
                TaggedDispatcher taggedDispatcher = new TaggedDispatcher(this, 9);
                return new MappedLoader(taggedDispatcher, 0);
            }
            case 9: return new EmptyFetcher(0);
            case 11:
                return new UriLoader(registry.build(Uri.class, ParcelFileDescriptor.class), 0);
            default: return new StreamLoader(registry.build(ByteSource.class, InputStream.class));
        }
    }

    @Override
    public final void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {
        // Modes 22 and 23 ignore moves, and every other mode runs the pinch gesture that scales
        // and rotates about midPoint.
        switch (mode) {
            case 23: break;
            case 22: break;
            default:
                OverlayTool sticker = stickerView.activeSticker;
                if (sticker != null) {
                    // this sticker kind keeps its size and is only rotated
                    float distance = sticker instanceof NonScalableSticker ? stickerView.oldDistance :
                            StickerView.calculateDistance(stickerView.midPoint.x, stickerView.midPoint.y, motionEvent.getX(), motionEvent.getY());
                    float signedAngleBetweenVectors =
                            StickerView.calculateRotation(stickerView.midPoint.x, stickerView.midPoint.y, motionEvent.getX(), motionEvent.getY());
                    Matrix matrix = stickerView.moveMatrix;
                    // Starting again from the touch-down matrix makes scale and rotation relative
                    // to the gesture start, so they are not added up move by move.
                    matrix.set(stickerView.downMatrix);
                    // For example, a current distance of 300 over a touch-down distance of 150
                    // gives 2 and doubles the size; a NonScalableSticker always gets 1.
                    float scale = distance / stickerView.oldDistance;
                    float pivotX = stickerView.midPoint.x;
                    float pivotY = stickerView.midPoint.y;
                    matrix.postScale(scale, scale, pivotX, pivotY);
                    // Turns by the angle change since touch-down; 75 degrees now minus 30 at
                    // touch-down gives 45.
                    matrix.postRotate(signedAngleBetweenVectors - stickerView.oldRotation, stickerView.midPoint.x, stickerView.midPoint.y);
                    stickerView.activeSticker.setMatrix(matrix);
                }
        }
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap, BitmapPool bitmapStore) {
    }

    @Override
    public final void addListener(LifecycleListener listener) {
        // The listener is started as soon as it is added and no reference is kept, so
        // removeListener has nothing to undo.
        listener.onStart();
    }

    @Override
    public final Object get() {
        // Mode 26 returns a fixed string and mode 27 the default store config; every other mode
        // returns a new FallbackValue(0) on each call.
        switch (mode) {
            default: return new FallbackValue(0);
            case 26: return "com.google.android.datatransport.events";
            case 27: return StoreConfig.DEFAULT;
        }
    }

    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }

    @Override
    public final boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Ignores the capabilities; any other pair of feature and MIME type, including a null one,
        // gives false.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public final void removeListener(LifecycleListener listener) {
    }

    public final void onComplete() {
    }

    public final void accept(Object obj) {
    }

    @Override
    public final Object open(File file) throws FileNotFoundException {
        // The caller owns the stream; close below releases it.
        return new FileInputStream(file);
    }

    @Override
    public final boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public final void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // Mode 14 reads media from an in-memory ByteBuffer, and every other mode reads from a
        // ParcelFileDescriptor's file descriptor; passing the wrong type throws
        // ClassCastException.
        switch (mode) {
            case 14:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                mediaMetadataRetriever.setDataSource(new ByteBufferDataSource(byteBuffer));
                return;
            default:
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) obj;
                mediaMetadataRetriever.setDataSource(descriptor.getFileDescriptor());
                return;
        }
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final boolean secureDecodersExplicit() {
        return false;
    }

    @Override
    public final void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
        switch (mode) {
            case 22:
                Matrix matrix = stickerView.moveMatrix;
                matrix.set(stickerView.downMatrix);
                // getCurrentSticker must not be null here, or the field reads throw.
                OverlayTool currentSticker = stickerView.getCurrentSticker();
                Matrix stickerMatrix = currentSticker.matrix;
                float[] values = currentSticker.matrixValues;
                stickerMatrix.getValues(values);
                // Index 1 is MSKEW_X and index 0 is MSCALE_X; for a turn of r degrees they hold
                // -sin r and cos r, each times any scale.
                double skewX = values[1];
                stickerMatrix.getValues(values);
                // For a sticker turned 30 degrees, atan2(-0.5, 0.866) gives -30, which becomes a
                // post-rotation of -30 degrees about midPoint, cancelling that turn from the
                // touch-down matrix.
                matrix.postRotate(-(float) Math.toDegrees(-Math.atan2(skewX, values[0])),
                        stickerView.midPoint.x, stickerView.midPoint.y);
                stickerView.activeSticker.setMatrix(matrix);
                return;
            case 23:
                ((StickerEditListener) stickerView.editListener).openTextEditor(stickerView.activeSticker);
                return;
            default:
                if (stickerView.getOnStickerOperationListener() != null) {
                    stickerView.getCurrentSticker();
                }
        }
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE has Glide cache the original data, which fits encode writing out the GIF's raw
        // bytes.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public final void handleError(Throwable th) {
        // Mode 6 drops the error; every other mode rethrows it wrapped in a RuntimeException, with
        // the original as the cause.
        switch (mode) {
            default: throw new RuntimeException("Request threw uncaught throwable", th);
            case 6: return;
        }
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        // obj must be a Resource holding a GifDrawable, or the casts throw.
        Resource supplier = (Resource) obj;
        GifDrawable gif = (GifDrawable) supplier.get();
        try {
            // The stored GIF bytes are written out unchanged. The read-only view has its own
            // position, so writing leaves the GIF data's position and limit as they were.
            ByteBufferUtil.toFile(gif.getBuffer(), file);
            return true;
        } catch (IOException e) {
            // Logs only when the GifEncoder tag allows level 5 (WARN), and then reports the
            // failure by returning false instead of throwing.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public final void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }
}
