/*
 * Routes many unrelated callback interfaces through one class, where each instance pairs an
 * untyped target with an integer kind and every callback casts the target to the type its kind
 * expects before acting on it. The byte-reading methods treat the target as an InputStream,
 * releaseToPool treats it as a Queue, and the UI callbacks drive image-editing tools, activities
 * and fragments. Several tools are driven as a pair: run disables touch input and starts a
 * preview, onSliderProgress updates the preview, and refresh redraws the result and turns touch
 * input back on. The slider handlers rely on fields that run sets first, such as the mesh arrays
 * or the split bitmaps.
 */
package app.bridge;

import app.loader.AssetFactory;
import app.loader.DataClassProvider;
import app.loader.Registry;
import app.loader.FactoryProvider;
import app.loader.ModelLoaderFactory;
import app.loader.Loader;

import io.ByteReader;
import io.EndOfDataException;

import util.ByteTables;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.ResultReceiver;
import android.support.v4.media.PhotoEditorHelper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.image.AdjustDialogFragment;
import app.image.ColorPickerFragment;
import app.image.RatioFragment;
import app.editor.frames.OnItemSelectedListener2;

import app.loader.LoadCallback;

import filters.ColorFilterUtils;
import color.ImageCallback;

import app.render.GraphicsHelper;

import app.listeners.ActivityHolder;
import app.listeners.StickerEditListener;

import app.editor.frames.ChoiceListener;

import slider.ColorFilterCallback;
import slider.SliderListener;

import sticker.StickerStateListener;
import app.image.StyleCallback;

import app.sticker.DrawableSticker;
import drawables.DrawableState;

import effects.ApplyMosaicTask;
import effects.MeshWarpTool;

import layout.SplitTool;

import shapes.TextSticker;
import shapes.ShadowStyles;

import flags.AppConfig;

import pool.PoolEntry;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bumptech.glide.manager.n_2;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzEditor.PhotoEditorView;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;
import com.caldano.pixzlab.allfunctions.manageActivities.DessyActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.FrameActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.GlitchActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCutOutActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzExposureActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzFilterActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzMirrorActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzMotionActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzOverlayActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.OnFailureListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.safedk.android.utils.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;

import org.wysaid.nativePort.CGENativeLibrary;
import com.caldano.pixzlab.R;

/**
 * Shared callback implementation; {@code kind} selects which target and
 * behaviour each callback uses.
 */
public final class TaskDispatcher implements ActivityResultCallback, ModelLoaderFactory, DataClassProvider, FactoryProvider,
        ByteReader, n_2, AdViewParentApi, StyleCallback, OnApplyWindowInsetsListener, LoadCallback, ImageCallback,
        ChoiceListener, StickerStateListener, OnItemSelectedListener2, SliderListener, ColorFilterCallback,
        OnFailureListener, app.task.ErrorCallback, app.task.ResultCallback {

    /**
     * Static slot for a shared instance; volatile so that a write on one thread is visible to
     * readers on other threads.
     */
    public static volatile TaskDispatcher sInstance;
    /**
     * Object the callbacks act on; each method casts it to the type its kind requires, so a
     * dispatcher built with a mismatched target fails with ClassCastException on first use.
     */
    public final Object target;
    /**
     * Selects the branch each switching callback takes; methods without a switch ignore it and use
     * the target's type directly.
     */
    public final int kind;

    /**
     * Builds an owned container target: kind 8 gets an empty ArrayDeque, which releaseToPool can
     * use as a queue, and every other kind gets a HashSet.
     */
    public TaskDispatcher(int kind) {
        this.kind = kind;
        if (kind != 8) {
            this.target = new HashSet();
            return;
        }
        // Touches the shared table before creating the pool.
        char[] arr = ByteTables.CHARS;
        this.target = new ArrayDeque(0);
    }

    /**
     * Wraps an existing target; the caller must pass an object of the type that the callbacks for
     * this kind cast to.
     */
    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 5 reports ByteBuffer and every other kind InputStream, matching the type openBytes
     * produces for the same kind.
     */
    @Override
    public Class getDataClass() {
        switch (kind) {
            case 5: return ByteBuffer.class;
            default: return InputStream.class;
        }
    }

    /**
     * Requires the target to be an AssetManager and hands this dispatcher to the AssetFactory
     * alongside it.
     */
    @Override
    public Loader createLoader(Registry request) {
        return new AssetFactory((AssetManager) this.target, this);
    }

    /**
     * Produces a file-descriptor based fetcher for one asset path; nothing here opens the asset,
     * so a missing path fails only later when the fetcher is used.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher createAssetFetcher(AssetManager manager, String path) {
        return new com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher(manager, path);
    }

    /**
     * Reads one byte from the target stream, so the result is always in 0..255 despite the short
     * return type; -1 from the stream becomes EndOfDataException.
     */
    @Override
    public short readShort() throws IOException {
        int value = 0;
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            value = read;
        } else {
            throw new EndOfDataException();
        }
        return (short) value;
    }

    /**
     * May return fewer bytes than the amount requested.
     */
    @Override
    public int readFully(int length, byte[] buffer) throws IOException {
        // Keeps reading into the buffer at the running offset until length bytes are in or the
        // stream returns -1; with a length of 0 the loop never runs and 0 is returned.
        int total = 0;
        int count = 0;
        // A single read may return fewer bytes than asked, so each pass requests only the
        // remainder, length - total, at offset total.
        for (; total < length; total += count) {
            count = ((InputStream) this.target).read(buffer, total, length - total);
            if (count == -1) {
                break;
            }
        }

        // Throws only when the stream ended before any byte arrived; a partial read, for example 4
        // of 10 requested bytes, returns 4.
        if (total == 0 && count == -1) {
            throw new EndOfDataException();
        } else {
            return total;
        }
    }

    /**
     * Negative counts skip nothing and return 0; otherwise the result is how many bytes were
     * actually passed over.
     */
    @Override
    public long skip(long total) throws IOException {
        if (total < 0L) {
            return 0L;
        }
        long remaining = total;
        while (remaining > 0L) {
            // InputStream.skip may return 0 without reaching the end, so a 0 result falls through
            // to a single read that tells a stalled stream from an ended one.
            long skipped = ((InputStream) this.target).skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
                continue;
            }
            if (((InputStream) this.target).read() == -1) {
                break;
            }
            remaining -= 1L;
        }
        // For a request of 100 on a stream with 30 bytes left, remaining stops at 70 and 30 is
        // returned.
        return total - remaining;
    }

    /**
     * Combines two single-byte reads big-endian: bytes 0x12 then 0x34 give 0x1234, that is 4660;
     * end of data on either read propagates as EndOfDataException.
     */
    @Override
    public int readUnsignedShort() throws IOException {
        char hi1 = (char) this.readShort();
        char lo3 = (char) this.readShort();
        return hi1 << 8 | lo3;
    }

    /**
     * Converts a data URL (Base64 encoded) to input stream
     *
     * @param dataUrl the data url
     * @return input stream
     * @throws IllegalArgumentException if data url is wrong
     */
    public static ByteArrayInputStream decodeBase64Image(String dataUrl) {
        // Accepts only strings starting with the image data prefix, with a comma whose preceding
        // header ends in ";base64"; for "data:image/png;base64,<payload>" only <payload> is
        // decoded.
        String DATA_URL_PREFIX = "data:image";
        if (dataUrl.startsWith(DATA_URL_PREFIX)) {
            int commaIndex = dataUrl.indexOf(',');
            if (commaIndex == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            }
            String infix = dataUrl.substring(0, commaIndex);
            if (!infix.endsWith(";base64")) {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
            String actualContent = dataUrl.substring(commaIndex + 1);

            // Android's Base64 decoder throws IllegalArgumentException on malformed input, so bad
            // payloads fail with the same exception type as bad headers.
            byte[] data = Base64.decode(actualContent, Base64.DEFAULT);
            return new ByteArrayInputStream(data);
        } else {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
    }

    /**
     * Synchronized so concurrent releases do not corrupt the deque; data and source are cleared so
     * a pooled entry keeps no references alive, and the target must be the queue the kind-8
     * constructor creates.
     */
    public synchronized void releaseToPool(PoolEntry entry) {
        entry.data = null;
        entry.source = null;
        ((Queue) this.target).offer(entry);
    }

    /**
     * Kind 5 wraps the array in a ByteBuffer and every other kind returns a ByteArrayInputStream,
     * in step with getDataClass.
     */
    @Override
    public Object openBytes(byte[] bytes) {
        if (kind != 5) {
            return new ByteArrayInputStream(bytes);
        }
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Starts a preview for the target tool: kind 14 is the mesh warp, kind 15 the mosaic and every
     * other kind the split stretch; each branch first removes touch handling so gestures cannot
     * change the image while the preview is active.
     */
    @Override public void run() {
        int kind = this.kind;
        Object t = this.target;
        switch (kind) {
            case 14: {
                MeshWarpTool tool = (MeshWarpTool) t; Log.e("valueasdf","123"); tool.touchLayer.setOnTouchListener(null); tool.selector.setOnTouchListener(null);
        // The region and mesh are built only on the first run; once warping is true later runs
        // only remove the listeners.
        if (!tool.warping) {
            tool.imageView.getImageMatrix().getValues(tool.matrixValues);
            // Converts the selector's on-screen position into bitmap pixels using the image matrix
            // values, where index 2 and 5 are the translations and 0 and 4 the scales; with
            // translationX 300, translation 100, no padding and scale 2, regionLeft becomes 100.
            tool.regionLeft = (int) ((tool.selector.getTranslationX() - tool.matrixValues[2] - tool.imageView.getPaddingLeft()) / tool.matrixValues[0]);
            tool.regionTop = (int) ((tool.selector.getTranslationY() - tool.matrixValues[5] - tool.imageView.getPaddingTop()) / tool.matrixValues[4]);
            int y = (int) ((tool.selector.getTranslationX() + tool.selectorSize - tool.matrixValues[2] - tool.imageView.getPaddingLeft()) / tool.matrixValues[0]);
            int z = (int) ((tool.selector.getTranslationY() + tool.selectorSize - tool.matrixValues[5] - tool.imageView.getPaddingTop()) / tool.matrixValues[4]);
            // Leaves the switch without starting a warp when the selected square ends before pixel
            // 1 or starts past the bitmap's right or bottom edge.
            if (y < 1 || z < 1 || tool.regionLeft >= tool.sourceBitmap.getWidth() || tool.regionTop >= tool.sourceBitmap.getHeight()) {
                break;
            }
            tool.warping = true;
            // Copies the selected area out of the original bitmap by drawing it at the negative
            // region origin onto a bitmap the size of the region.
            tool.regionBitmap = Bitmap.createBitmap(y - tool.regionLeft, z - tool.regionTop, Bitmap.Config.ARGB_8888);
            new Canvas(tool.regionBitmap).drawBitmap(tool.originalBitmap, -tool.regionLeft, -tool.regionTop, null);
            // Uses one grid cell per 5 pixels of region width, capped at 10: a 100-pixel region
            // gives meshSize 10, meshLength 2 * 11 * 11 = 242 floats and cellSize 10.
            tool.meshSize = Math.min((int) ((y - tool.regionLeft) / 5.0f), 10);
            tool.meshLength = 2 * ((tool.meshSize + 1) * (tool.meshSize + 1));
            tool.offsets = new float[tool.meshLength];
            tool.vertices = new float[tool.meshLength];
            tool.cellSize = tool.regionBitmap.getWidth() / (float) tool.meshSize;
            float width = tool.regionBitmap.getWidth() / 2.0f;
            float height = tool.regionBitmap.getWidth() / 2.0f;
            // Each grid point within half the region width of the reference point gets an offset
            // along its own direction scaled by (radius - distance) / radius; with radius 50, a
            // point at (-25, 0) gets p 0.5 and offset (-12.5, 0), and points farther out get no
            // offset.
            for (int i = 0; i < tool.meshLength; i += 2) {
                int xi = i / 2;
                float x1 = ((xi % (tool.meshSize + 1)) * tool.cellSize) - height;
                float y2 = ((xi / (tool.meshSize + 1)) * tool.cellSize) - height;
                float sqrt = (float) Math.sqrt(Math.pow(x1, 2.0d) + Math.pow(y2, 2.0d));
                if (sqrt < width) {
                    float p = (width - sqrt) / width;
                    tool.offsets[i] = x1 * p;
                    tool.offsets[i + 1] = y2 * p;
                } else {
                    tool.offsets[i] = 0.0f;
                    tool.offsets[i + 1] = 0.0f;
                }
            }
        }
        break; }
            // Restores a mutable working copy from the original if refresh recycled it, then stops
            // touch input for the preview.
            case 15: {
                ApplyMosaicTask task = (ApplyMosaicTask) t;
                if (task.workingBitmap.isRecycled()) { task.workingBitmap = task.originalBitmap.copy(Bitmap.Config.ARGB_8888, true); } task.touchView.setOnTouchInterface(null);
                break;
            }
            default: {
                SplitTool task = (SplitTool) t; task.zoomView.setOnTouchInterface(null);
        if (!task.stretching) {
            task.stretching = true;
            // The stretch step is 10% of the section height, rounded; a section 200 pixels tall
            // gives stepSize 20.
            task.stepSize = Math.round(task.sectionHeight * 0.1f);
            // Cuts the source into a top piece from edgeOffset to the section top, shown only when
            // it has positive height; otherwise its view is hidden and the bitmap left null.
            if (task.sectionTop > task.edgeOffset) {
                task.topBitmap = Bitmap.createBitmap(task.sourceBitmap, 0, task.edgeOffset, task.baseBitmap.getWidth(), task.sectionTop - task.edgeOffset);
                task.topView.setVisibility(View.VISIBLE);
            } else {
                task.topBitmap = null;
                task.topView.setVisibility(View.GONE);
            }
            task.middleBitmap = Bitmap.createBitmap(task.sourceBitmap, 0, task.sectionTop, task.baseBitmap.getWidth(), task.sectionHeight);
            // The bottom piece runs from the section's end to the source height minus edgeOffset
            // and, like the top piece, is skipped when that height is not positive.
            if (task.sourceBitmap.getHeight() - task.sectionTop - task.sectionHeight - task.edgeOffset > 0) {
                task.bottomBitmap = Bitmap.createBitmap(task.sourceBitmap, 0, task.sectionTop + task.sectionHeight, task.baseBitmap.getWidth(), task.sourceBitmap.getHeight() - task.sectionTop - task.sectionHeight - task.edgeOffset);
                task.bottomView.setVisibility(View.VISIBLE);
            } else {
                task.bottomBitmap = null;
                task.bottomView.setVisibility(View.GONE);
            }
            // scaledBitmap starts as an unscaled copy of the middle piece; onSliderProgress
            // replaces it with a resized version.
            task.scaledBitmap = Bitmap.createBitmap(task.sourceBitmap, 0, task.sectionTop, task.baseBitmap.getWidth(), task.sectionHeight);
            task.topView.setImageBitmap(task.topBitmap);
            task.middleView.setImageBitmap(task.middleBitmap);
            task.bottomView.setImageBitmap(task.bottomBitmap);
            // Stores the starting geometry so onSliderProgress can write new values into the saved
            // fields while the current ones keep the original section.
            task.savedEdgeOffset = task.edgeOffset;
            task.savedSectionHeight = task.sectionHeight;
            task.savedSectionTop = task.sectionTop;
        } else {
            // On later runs the current and saved geometry triples are exchanged, the same
            // exchange refresh performs when the section changed.
            int i2 = task.edgeOffset; task.edgeOffset = task.savedEdgeOffset; task.savedEdgeOffset = i2;
            int i3 = task.sectionTop; task.sectionTop = task.savedSectionTop; task.savedSectionTop = i3;
            int i4 = task.sectionHeight; task.sectionHeight = task.savedSectionHeight; task.savedSectionHeight = i4;
        }
        // Clears the drawing canvas and replaces the selection overlay with the preview layout
        // until refresh swaps them back.
        task.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        task.selectionView.setVisibility(View.INVISIBLE);
        task.previewLayout.setVisibility(View.VISIBLE);
        task.previewLayout.requestLayout();
        break; }
        }
    }


    /**
     * Handles the billing dialog result: the target must be a ProxyBillingActivityV2 and the
     * output an ActivityResult.
     */
    @Override public void onActivityResult(Object output) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
        ActivityResult result = (ActivityResult) output;
            Intent data = result.getData();
            // Response code is taken from the result intent through zzb.zze; a null intent is
            // passed to it as is.
            int responseCode = zzb.zze(data, "ProxyBillingActivityV2").responseCode;
            ResultReceiver resultReceiver = activity.t;
            // When a receiver is set it always gets the response code, plus the intent's extras or
            // null if there was no intent.
            if (resultReceiver != null) {
                resultReceiver.send(responseCode, data == null ? null : data.getExtras());
            }

            int resultCode = result.getResultCode();
            // Logs unless the result code is -1, Activity.RESULT_OK, and the response code is 0.
            if (resultCode != -1 || responseCode != 0) {
                StringBuilder builder = new StringBuilder("Alternative billing only dialog finished with resultCode ");
                builder.append(resultCode);
                builder.append(" and billing's responseCode: ");
                builder.append(responseCode);
                zzb.zzk("ProxyBillingActivityV2", builder.toString());
            }

            // The activity finishes on every outcome, success or not.
            activity.finish();
    }


    /**
     * Kind 18 closes the loading dialog on a FrameActivity; every other kind reaches the activity
     * through the GraphicsHelper's ActivityHolder data.
     */
    @Override public void onFailed() {
        int kind = this.kind;
        Object t = this.target;
        switch (kind) {
            case 18: {
                com.bumptech.glide.LoadingHelpers.dismissLoadingDialog((FrameActivity) t);
                break;
            }
            default: {
                GraphicsHelper helper = (GraphicsHelper) t; com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(((ActivityHolder) helper.data).activity);
                break;
            }
        }
    }


    @Override public void onDismiss() {
    }

    /**
     * Ends a load started in onStarted: the loading dialog is dismissed before the bitmap is used.
     */
    @Override public void showBitmap(Bitmap bitmap) {
        int kind = this.kind;
        Object t = this.target;
        switch (kind) {
            case 18: {
                FrameActivity activity = (FrameActivity) t;
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(activity);
        activity.galleryImage.setImageBitmap(bitmap);
        break;
    }
            default: {
                // The loaded bitmap becomes a new drawable sticker on the editor, then the
                // controls slide down and the close icon is shown.
                GraphicsHelper helper = (GraphicsHelper) t; com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(((ActivityHolder) helper.data).activity);
                ((ActivityHolder) helper.data).activity.photoEditor.addSticker(new DrawableSticker(new BitmapDrawable(((ActivityHolder) helper.data).activity.getResources(), bitmap)));
                LabPixzActivity activity2 = ((ActivityHolder) helper.data).activity;
                activity2.slideDown(activity2.controlsLayout);
                ((ActivityHolder) helper.data).activity.closeIcon.setVisibility(View.VISIBLE);
                break;
            }
        }
    }


    /**
     * Handles a list choice: kinds 19, 25 and 26 go to glitch, filter and mirror screens, and
     * every other kind to the overlay screen.
     */
    @Override public void onChoice(int position) {
        int kind = this.kind;
        Object t = this.target;
        switch (kind) {
            case 19: {
                GlitchActivity activity = (GlitchActivity) t;
        // Reads a boolean from the app's shared preferences file, defaulting to false when it was
        // never stored.
        SharedPreferences _preference2 = activity.getSharedPreferences("whatsapp_pref", 0);
        // When this preference is true, or AppConfig.isPremium is set, the pro and ad checks are
        // skipped. The preference defaults to false.
        boolean isFirstTime = _preference2.getBoolean("product", false);
        Boolean isPro = ((ProductDetail) ((Datum) activity.ringModel.getData().get(0)).getProductDetails().get(position)).getIsPro();
        Boolean isAds = ((ProductDetail) ((Datum) activity.ringModel.getData().get(0)).getProductDetails().get(position)).getIsAds();
        Log.e("ContentValues", "selFrame: " + activity.ringModel.getData().get(0).getProductDetails().get(position).getPreview());
        // The subscription screen opens only when the user is not premium, the preference is false
        // and the item is pro; an ads-only item applies the effect just as a free one does.
        if (!AppConfig.isPremium && !isFirstTime && isPro) {
            Intent intent = new Intent(activity, SubscriptionActivity.class);
            // Start the SubscriptionActivity
            startActivitySafely(activity, intent);
            Log.e("ContentValues", "selFrame: " + "Subscription Scren //// - GlitchActivity461");


        } else if (!AppConfig.isPremium && !isFirstTime && isAds) {
            PixzlLabEditorApp extensions = PixzlLabEditorApp.instance;
            activity.setEffect(position);

        } else {
            activity.setEffect(position);
        }

        break;
    }
            case 25: {
        // A negative position shows an error toast and closes the activity instead of indexing the
        // model list.
        if (position < 0) {
            Activity activity2 = (LabPixzFilterActivity) t;
            Toast.makeText(activity2, com.caldano.pixzlab.R.string.some_issue_please_try_later_thanks, Toast.LENGTH_SHORT).show();
            activity2.finish();
        } else {
            LabPixzFilterActivity activity = (LabPixzFilterActivity) t;
            SharedPreferences _preference2 = activity.getSharedPreferences("whatsapp_pref", 0);
            boolean isFirstTime = _preference2.getBoolean("product", false);
            String preview = activity.model.getData().get(0).getProductDetails().get(position).getPreview();
            Boolean isPro = ((ProductDetail) ((Datum) activity.model.getData().get(0)).getProductDetails().get(position)).getIsPro();
            Boolean isAds = ((ProductDetail) ((Datum) activity.model.getData().get(0)).getProductDetails().get(position)).getIsAds();
            Log.e("ContentValues", "selFrame: " + activity.model.getData().get(0).getProductDetails().get(position).getPreview());
            PixzlLabEditorApp extensions = PixzlLabEditorApp.instance;
            // The filter URL is a fixed host prefix joined to the item's preview path.
            String SelectedFilterUrl = "https://i.postimg.cc" + preview;
            // Pro and ads checks run before the position checks, so a gated item at position 0 or
            // 1 opens the subscription or ad flow instead of the picker or reset.
            if (!AppConfig.isPremium && !isFirstTime && isPro) {
                Intent intent = new Intent(activity, SubscriptionActivity.class);
                // Start the SubscriptionActivity
                startActivitySafely(activity, intent);
                Log.e("ContentValues", "selFrame: " + "Subscription Scren //// - FilterActivity334");


            } else if (!AppConfig.isPremium && !isFirstTime && isAds) {
                // The rewarded ad is shown only when both the shared rewarded ad and the
                // activity's loader exist, passing the URL and code 23 to the helper; otherwise
                // the image loads right away.
                if (SubscriptionActivity.rewardedAd != null && activity.interstitial != null) {
                    activity.interstitial.showRewardedAd(new PhotoEditorHelper(activity, SelectedFilterUrl, 23));
                } else {
                    activity.loadImage(SelectedFilterUrl);
                }
            } else if (position == 0) {
                // Position 0 opens the system image picker with request code 20.
                Intent intent2 = new Intent("android.intent.action.PICK");
                intent2.setType("image/*");
                startActivityForResultSafely(activity, intent2, 20);
            } else if (position == 1) {
                // Position 1 restores the unfiltered source bitmap and hides the intensity slider.
                activity.mainImage.setImageBitmap(LabPixzFilterActivity.sourceBitmap);
                activity.intensitySeekBar.setVisibility(View.GONE);
            } else {
                activity.loadImage(SelectedFilterUrl);
            }


        }
        break;
    }
            case 26: {
                int position_64bit = position;
        // Positions 0 through 14 select that mirror layout, turn off its overlay and lay it out
        // again at the stored view size; any other position changes nothing.
        if (position_64bit == 0) {
            LabPixzMirrorActivity activity = (LabPixzMirrorActivity) t;
            activity.mirrorView.selected = 0;
            activity.mirrorView.showOverlay = false;
            activity.mirrorView.relayout(activity.viewWidth, activity.viewHeight, true);
        } else if (position_64bit == 1) {
            LabPixzMirrorActivity activity2 = (LabPixzMirrorActivity) t;
            activity2.mirrorView.selected = 1;
            activity2.mirrorView.showOverlay = false;
            activity2.mirrorView.relayout(activity2.viewWidth, activity2.viewHeight, true);
        } else if (position_64bit == 2) {
            LabPixzMirrorActivity activity3 = (LabPixzMirrorActivity) t;
            activity3.mirrorView.selected = 2;
            activity3.mirrorView.showOverlay = false;
            activity3.mirrorView.relayout(activity3.viewWidth, activity3.viewHeight, true);
        } else if (position_64bit == 3) {
            LabPixzMirrorActivity activity4 = (LabPixzMirrorActivity) t;
            activity4.mirrorView.selected = 3;
            activity4.mirrorView.showOverlay = false;
            activity4.mirrorView.relayout(activity4.viewWidth, activity4.viewHeight, true);
        } else if (position_64bit == 4) {
            LabPixzMirrorActivity activity5 = (LabPixzMirrorActivity) t;
            activity5.mirrorView.selected = 4;
            activity5.mirrorView.showOverlay = false;
            activity5.mirrorView.relayout(activity5.viewWidth, activity5.viewHeight, true);
        } else if (position_64bit == 5) {
            LabPixzMirrorActivity activity6 = (LabPixzMirrorActivity) t;
            activity6.mirrorView.selected = 5;
            activity6.mirrorView.showOverlay = false;
            activity6.mirrorView.relayout(activity6.viewWidth, activity6.viewHeight, true);
        } else if (position_64bit == 6) {
            LabPixzMirrorActivity activity7 = (LabPixzMirrorActivity) t;
            activity7.mirrorView.selected = 6;
            activity7.mirrorView.showOverlay = false;
            activity7.mirrorView.relayout(activity7.viewWidth, activity7.viewHeight, true);
        } else if (position_64bit == 7) {
            LabPixzMirrorActivity activity8 = (LabPixzMirrorActivity) t;
            activity8.mirrorView.selected = 7;
            activity8.mirrorView.showOverlay = false;
            activity8.mirrorView.relayout(activity8.viewWidth, activity8.viewHeight, true);
        } else if (position_64bit == 8) {
            LabPixzMirrorActivity activity9 = (LabPixzMirrorActivity) t;
            activity9.mirrorView.selected = 8;
            activity9.mirrorView.showOverlay = false;
            activity9.mirrorView.relayout(activity9.viewWidth, activity9.viewHeight, true);
        } else if (position_64bit == 9) {
            LabPixzMirrorActivity activity10 = (LabPixzMirrorActivity) t;
            activity10.mirrorView.selected = 9;
            activity10.mirrorView.showOverlay = false;
            activity10.mirrorView.relayout(activity10.viewWidth, activity10.viewHeight, true);
        } else if (position_64bit == 10) {
            LabPixzMirrorActivity activity11 = (LabPixzMirrorActivity) t;
            activity11.mirrorView.selected = 10;
            activity11.mirrorView.showOverlay = false;
            activity11.mirrorView.relayout(activity11.viewWidth, activity11.viewHeight, true);
        } else if (position_64bit == 11) {
            LabPixzMirrorActivity activity12 = (LabPixzMirrorActivity) t;
            activity12.mirrorView.selected = 11;
            activity12.mirrorView.showOverlay = false;
            activity12.mirrorView.relayout(activity12.viewWidth, activity12.viewHeight, true);
        } else if (position_64bit == 12) {
            LabPixzMirrorActivity activity13 = (LabPixzMirrorActivity) t;
            activity13.mirrorView.selected = 12;
            activity13.mirrorView.showOverlay = false;
            activity13.mirrorView.relayout(activity13.viewWidth, activity13.viewHeight, true);
        } else if (position_64bit == 13) {
            LabPixzMirrorActivity activity14 = (LabPixzMirrorActivity) t;
            activity14.mirrorView.selected = 13;
            activity14.mirrorView.showOverlay = false;
            activity14.mirrorView.relayout(activity14.viewWidth, activity14.viewHeight, true);
        } else if (position_64bit == 14) {
            LabPixzMirrorActivity activity15 = (LabPixzMirrorActivity) t;
            activity15.mirrorView.selected = 14;
            activity15.mirrorView.showOverlay = false;
            activity15.mirrorView.relayout(activity15.viewWidth, activity15.viewHeight, true);
        }
        break;
    }
            default: {
        // Overlay screen: a negative position shows the error toast and finishes, as in the filter
        // branch.
        if (position < 0) {
            Activity activity2 = (LabPixzOverlayActivity) t;
            Toast.makeText(activity2, com.caldano.pixzlab.R.string.some_issue_please_try_later_thanks, Toast.LENGTH_SHORT).show();
            activity2.finish();
        } else {
            LabPixzOverlayActivity activity = (LabPixzOverlayActivity) t;
            SharedPreferences _preference2 = activity.getSharedPreferences("whatsapp_pref", 0);
            boolean isFirstTime = _preference2.getBoolean("product", false);
            String preview = activity.ringModel.getData().get(0).getProductDetails().get(position).getPreview();
            Boolean isPro = ((ProductDetail) ((Datum) activity.ringModel.getData().get(0)).getProductDetails().get(position)).getIsPro();
            Boolean isAds = ((ProductDetail) ((Datum) activity.ringModel.getData().get(0)).getProductDetails().get(position)).getIsAds();
            Log.e("ContentValues", "selFrame: " + activity.ringModel.getData().get(0).getProductDetails().get(position).getPreview());
            PixzlLabEditorApp extensions2 = PixzlLabEditorApp.instance;
            String SelectedFilterUrl4 = "https://i.postimg.cc" + preview;
            // The URL is stored on the activity before the checks so the ad branch and the final
            // branch read it back from pendingText.
            activity.pendingText = SelectedFilterUrl4;
            if (!AppConfig.isPremium && !isFirstTime && isPro) {
                Intent intent = new Intent(activity, SubscriptionActivity.class);
                // Start the SubscriptionActivity
                startActivitySafely(activity, intent);
                Log.e("ContentValues", "selFrame: " + "Subscription Scren //// - OverlayActivity261");


            } else if (!AppConfig.isPremium && !isFirstTime && isAds) {
                String SelectedFilterUrl5 = activity.pendingText;


                // With both the rewarded ad and the loader present the ad is shown with code 24;
                // otherwise the overlay is displayed directly.
                if (SubscriptionActivity.rewardedAd != null && activity.interstitialLoader != null) {
                    activity.interstitialLoader.showRewardedAd(new PhotoEditorHelper(activity, SelectedFilterUrl5, 24));
                } else {
                    activity.displayImage(SelectedFilterUrl5);
                }
            } else if (position == 0) {
                Intent intent3 = new Intent("android.intent.action.PICK");
                intent3.setType("image/*");
                startActivityForResultSafely(activity, intent3, 20);
            } else {
                // Position 0 opens the picker with request code 20 instead; any other ungated
                // position displays the stored URL.
                activity.displayImage(activity.pendingText);
            }


        }
        break;
    }
        }
    }


    /**
     * Ends a preview started by run and reattaches the touch listeners that run removed.
     */
    @Override public void refresh() {
        int kind = this.kind;
        Object t = this.target;
        switch (kind) {
            case 14: {
                // Restores touch on both views; before any warp has started the slider is reset to
                // 0.
                MeshWarpTool tool = (MeshWarpTool) t; Log.e("valueasdf","124"); tool.touchLayer.setOnTouchListener(tool); tool.selector.setOnTouchListener(tool);
        if (!tool.warping) {
            tool.slider.setProgress(0.0d);
        }
        break;
    }
            // Commits the working bitmap to the canvas, wiping any circle the slider drew; if the
            // effect was not applied the working copy is recycled, which is why run recreates it.
            case 15: {ApplyMosaicTask task = (ApplyMosaicTask) t;
        task.canvas.drawBitmap(task.workingBitmap, 0.0f, 0.0f, null);
        if (!task.applied) {
            task.workingBitmap.recycle();
            task.actionView.setVisibility(View.VISIBLE);
        }
        task.touchView.invalidate();
        task.touchView.setOnTouchInterface(task);
        break;}
            // Redraws the three pieces at the saved geometry: top at savedEdgeOffset, stretched
            // middle at savedSectionTop and bottom just below the saved section.
            default: {SplitTool task = (SplitTool) t; task.zoomView.setOnTouchInterface(task); task.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (task.topBitmap != null) {
            task.canvas.drawBitmap(task.topBitmap, 0.0f, task.savedEdgeOffset, null);
        }
        task.canvas.drawBitmap(task.scaledBitmap, 0.0f, task.savedSectionTop, null);
        if (task.bottomBitmap != null) {
            task.canvas.drawBitmap(task.bottomBitmap, 0.0f, task.savedSectionTop + task.savedSectionHeight, null);
        }
        // When the saved geometry equals the current one the stretch is finished: state and
        // progress reset and every piece bitmap is recycled, so run must rebuild them next time.
        if (task.savedSectionTop == task.sectionTop && task.savedSectionHeight == task.sectionHeight) {
            task.stretching = false;
            task.progress = 0;
            Bitmap bitmap = task.topBitmap;
            if (bitmap != null) {
                bitmap.recycle();
            }
            task.middleBitmap.recycle();
            task.scaledBitmap.recycle();
            Bitmap bitmap2 = task.bottomBitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
        } else {
            // Otherwise the triples are exchanged, making the slider's values the current section
            // and keeping the previous ones in the saved fields.
            int i = task.edgeOffset;
            task.edgeOffset = task.savedEdgeOffset;
            task.savedEdgeOffset = i;
            int top = task.sectionTop;
            task.sectionTop = task.savedSectionTop;
            task.savedSectionTop = top;
            int width = task.sectionHeight;
            task.sectionHeight = task.savedSectionHeight;
            task.savedSectionHeight = width;
            // Moves the selection frame to the new section top and height, converted to screen
            // units by the zoom view's minimum scale.
            task.selectionView.setTranslationY(task.zoomView.getCalculatedMinScale() * task.sectionTop + task.baseTranslation - task.viewOffset);
            ViewGroup.LayoutParams layoutParams = task.sectionFrame.getLayoutParams();
            float f2 = task.sectionHeight;
            layoutParams.height = (int) (task.zoomView.getCalculatedMinScale() * f2);
            task.sectionFrame.requestLayout();
        }
        // The slider shows the stored progress, which is 0 after a finished stretch, and the
        // selection overlay returns in place of the preview.
        task.slider.setProgress(task.progress);
        task.zoomView.invalidate();
        task.selectionView.setVisibility(View.VISIBLE);
        task.previewLayout.setVisibility(View.INVISIBLE);
        break;}
        }
    }


    /**
     * Marks the editor's drawable state as applied and redraws once; a missing or already applied
     * state is left alone.
     */
    @Override public void resume() {
        StickerEditListener listener = (StickerEditListener) this.target;
        PhotoEditorView editor = listener.activity.photoEditor;
        DrawableState g = editor.drawableState;
        if (g != null && !g.applied) {
            g.applied = true;
            editor.invalidate();
        }
    }


    /**
     * Shows the loading dialog that onFailed or showBitmap later dismisses, choosing the activity
     * the same way by kind.
     */
    @Override public void onStarted() {
        int kind = this.kind;
        Object t = this.target;
        switch (kind) {
            case 18: {
                com.bumptech.glide.LoadingHelpers.showLoadingDialog((FrameActivity) t);
                break;
            }
            default: {
                GraphicsHelper helper = (GraphicsHelper) t; com.bumptech.glide.LoadingHelpers.showLoadingDialog(((ActivityHolder) helper.data).activity);
                break;
            }
        }
    }


    /**
     * Kind 11 switches panels on a RatioFragment; every other kind switches panels on a
     * DessyActivity.
     */
    @Override public void onSelect(int position) {
        int kind = this.kind;
        Object t = this.target;
        switch (kind) {
            case 11: {
                // Each position reveals one list and hides the other two; positions 1 and 3 both
                // reveal the colour list but set mode 1 and 2 respectively, and positions above 3
                // do nothing.
                if (position == 0) {
            RatioFragment fragment = (RatioFragment) t;
            fragment.revealView(fragment.ratioList);
            fragment.sizeList.setVisibility(View.GONE);
            fragment.colorList.setVisibility(View.GONE);

        } else if (position == 1) {
            RatioFragment fragment2 = (RatioFragment) t;
            fragment2.mode = 1;
            fragment2.revealView(fragment2.colorList);
            fragment2.ratioList.setVisibility(View.GONE);
            fragment2.sizeList.setVisibility(View.GONE);

        } else if (position == 2) {
            RatioFragment fragment3 = (RatioFragment) t;
            fragment3.ratioList.setVisibility(View.GONE);
            fragment3.revealView(fragment3.sizeList);
            fragment3.colorList.setVisibility(View.GONE);

        } else if (position == 3) {
            RatioFragment fragment4 = (RatioFragment) t;
            fragment4.mode = 2;
            fragment4.revealView(fragment4.colorList);
            fragment4.ratioList.setVisibility(View.GONE);
            fragment4.sizeList.setVisibility(View.GONE);

        }
        break;
    }
            default:
                // Positions 0 and 1 each show one panel, hide the other, store the position in hue
                // and rerun the filter with that value; other positions are ignored.
                if (position == 0) {
                    DessyActivity activity = (DessyActivity) t;
                    activity.findViewById(R.id.dessyPanelTwo).setVisibility(View.GONE);
                    com.bumptech.glide.ScreenHelpers.show(activity.findViewById(R.id.dessyPanelOne));
                    activity.hue = 0;
                    DessyActivity.applyFilterAsync(activity.threshold, activity.blurRadius, activity.intensity, activity.brightness, activity.contrast, activity.saturation, 0, activity.currentFilter, activity.sourceBitmap, activity.previewView, activity, activity.pixelBuffer);
                } else if (position == 1) {
                    DessyActivity activity = (DessyActivity) t;
                    activity.findViewById(R.id.dessyPanelOne).setVisibility(View.GONE);
                    com.bumptech.glide.ScreenHelpers.show(activity.findViewById(R.id.dessyPanelTwo));
                    activity.hue = 1;
                    DessyActivity.applyFilterAsync(activity.threshold, activity.blurRadius, activity.intensity, activity.brightness, activity.contrast, activity.saturation, 1, activity.currentFilter, activity.sourceBitmap, activity.previewView, activity, activity.pixelBuffer);
                }
                break;

        }
    }


    /**
     * Updates the active preview for the slider value; each branch reads state that run set up.
     */
    @Override public void onSliderProgress(long progress) {
        int kind = this.kind;
        Object t = this.target;
        switch (kind) {
            case 14: {
                MeshWarpTool tool = (MeshWarpTool) t;
        if (tool.warping) {
            Log.e("valueasdf","122");
            // Moves every grid point by its offset times progress / 75: at progress 75 a point
            // with offset (-12.5, 0) at grid (10, 20) lands at (-2.5, 20), and at 0 the grid is
            // unchanged.
            for (int i = 0; i < tool.meshLength; i += 2) {
                int xi = i / 2;
                float x1 = (xi % (tool.meshSize + 1)) * tool.cellSize;
                float y1 = (xi / (tool.meshSize + 1)) * tool.cellSize;
                float strrt = progress / 75.0f;
                tool.vertices[i] = (tool.offsets[i] * strrt) + x1;
                tool.vertices[i + 1] = (tool.offsets[i + 1] * strrt) + y1;
            }
            // A fresh temporary bitmap receives the warped region; if it is not mutable a mutable
            // copy of the region is used instead so a Canvas can draw into it.
            Bitmap srctemp = Bitmap.createBitmap(tool.regionBitmap.getWidth(), tool.regionBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            if (!srctemp.isMutable()) {
                srctemp.recycle();
                srctemp = tool.regionBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            // The vertex array holds (meshSize + 1) squared points, matching a meshSize by
            // meshSize mesh; the result is painted back at the region's origin and the temporary
            // bitmap recycled.
            new Canvas(srctemp).drawBitmapMesh(tool.regionBitmap, tool.meshSize, tool.meshSize, tool.vertices, 0, null, 0, null);
            tool.canvas.drawBitmap(srctemp, tool.regionLeft, tool.regionTop, null);
            srctemp.recycle();
            tool.imageView.invalidate();
        }
        break;
    }
            case 15: {
                // Redraws the working bitmap to erase the last circle, then draws one centred with
                // radius (progress / 50 + 1) * baseRadius * 3; baseRadius 10 gives 30 at progress
                // 0 and 60 at progress 50.
                ApplyMosaicTask task = (ApplyMosaicTask) t; task.canvas.drawBitmap(task.workingBitmap, 0.0f, 0.0f, null); task.radius = (int) ((progress / 50.0f + 1.0f) * (task.baseRadius * 3.0f)); task.canvas.drawCircle(task.surface.getWidth() / 2, task.surface.getHeight() / 2, task.radius, task.paint); break;
            }
            default: {
                SplitTool task = (SplitTool) t;
        if (task.stretching) {
            // Integer step count: with stepSize 20 and progress 25, rate is 500 / 50 = 10;
            // negative progress shrinks, and division truncates toward zero.
            int rate = (task.stepSize * ((int) progress)) / 50;
            // Shrinking is allowed while the new height sectionHeight + 2 * rate stays at least
            // twice minHeight, and growing only while edgeOffset can absorb the rate.
            if (rate <= 0 && (rate * 2) + task.sectionHeight >= task.minHeight * 2 || task.edgeOffset >= rate && rate > 0) {
                int i = task.edgeOffset - rate;
                task.savedEdgeOffset = i;
                // The section grows by rate on each side: with rate 10 a 200-pixel section at top
                // 300 becomes 220 pixels at top 290, written to the saved fields only.
                task.savedSectionTop = task.sectionTop - rate;
                task.savedSectionHeight = task.sectionHeight + (rate * 2);
                task.scaledBitmap.recycle();
                task.progress = (int) progress;
                task.scaledBitmap = null;
                // A non-positive height leaves scaledBitmap null, which the middle view then shows
                // as empty.
                if (task.savedSectionHeight > 0) {
                    task.scaledBitmap = Bitmap.createScaledBitmap(task.middleBitmap, task.baseBitmap.getWidth(), task.savedSectionHeight, true);
                }
                task.middleView.setImageBitmap(task.scaledBitmap);
            }
        }
        break;
            }
        }
    }


    /**
     * Replaces the sticker last handled on the editor with a new text sticker built from the
     * chosen shadow styles; removal comes first so the old one is not left beside the new one.
     */
    @Override public void onStyleChanged(ShadowStyles shadowStyles) {
        StickerEditListener listener = (StickerEditListener) this.target;
        listener.activity.photoEditor.getStickers().remove(listener.activity.photoEditor.getLastHandlingSticker());
        LabPixzActivity labPixzActivity = listener.activity;
        labPixzActivity.photoEditor.addSticker(new TextSticker(labPixzActivity, shadowStyles));
    }


    /**
     * On a segmentation result the foreground becomes the activity's current bitmap and the shared
     * ColorFilterUtils bitmap and is shown in the mask view; a null result only shows a failure
     * toast.
     */
    @Override public void onSuccess(Object mlImageSegmentation) {
        MLImageSegmentation segmentation = (MLImageSegmentation) mlImageSegmentation; Object t = this.target;
        if (segmentation != null) {
            LabPixzCutOutActivity activity = (LabPixzCutOutActivity) t;
            Bitmap foreground = segmentation.getForeground();
            activity.currentBitmap = foreground;
            ColorFilterUtils.bitmap = foreground;
            activity.maskView.setImageBitmap(foreground);
            activity.maskView.setAdjustViewBounds(true);

            return;

        }
        LabPixzCutOutActivity activity2 = (LabPixzCutOutActivity) t;
        Toast.makeText(activity2.getApplicationContext(), activity2.getResources().getString(R.string.segmentation_failed), Toast.LENGTH_SHORT).show();
    }


    /**
     * Forwards the configuration change to the target AdView through access$001.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        AdView.access$001((AdView) this.target, newConfig);
    }


    /**
     * Kinds 24 and 27 show a failure toast on their activity; every other kind only writes the
     * exception to the debug log.
     */
    @Override public void onFailure(Exception e) {
        int kind = this.kind;
        Object t = this.target;
        switch (kind) {
            case 24: {
                LabPixzExposureActivity activity = (LabPixzExposureActivity) t;
                Toast.makeText(activity.getApplicationContext(), com.caldano.pixzlab.R.string.fail, Toast.LENGTH_SHORT).show();
                break;
            }
            case 27: {
                LabPixzMotionActivity activity2 = (LabPixzMotionActivity) t;
                Toast.makeText(activity2.getApplicationContext(), com.caldano.pixzlab.R.string.fail, Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                Log.d("RemoteConfigTesting", "fetchWelcome() addOnFailureListener Exception =  " + e);
                break;
            }
        }
    }


    /**
     * Applies insets to the dialog's decor view rather than the given view, with the top inset set
     * to 0 and left, right and bottom kept, for example (0, 63, 0, 48) becomes (0, 0, 0, 48).
     */
    @Override public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        ColorPickerFragment fragment = (ColorPickerFragment) this.target;
        View decorView = fragment.getDialog().getWindow().getDecorView();
        return ViewCompat.onApplyWindowInsets(decorView, insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
    }


    /**
     * Builds a selective-colour effect string for the checked colour from the fragment's seek bars
     * and renders it through the native filter into the preview.
     */
    @Override public void applyColorFilter() {
        AdjustDialogFragment fragment = (AdjustDialogFragment) this.target;
        String adjust_color_effect;
        // Each colour branch passes the seek bars to appendBarValue with 100 and a separator, and
        // finishEffect adds the last value and the closing bracket and returns the finished
        // string.
        if (fragment.modeGroup.getCheckedRadioButtonId() == R.id.radioRed) {
            StringBuilder h = new StringBuilder("@selcolor red(");
            androidx.core.app.BuildSteps.appendBarValue(fragment.brightnessSeekBar, 100.0f, h, ",");
            androidx.core.app.BuildSteps.appendBarValue(fragment.contrastSeekBar, 100.0f, h, ",");
            androidx.core.app.BuildSteps.appendBarValue(fragment.blurSeekBar, 100.0f, h, ",");
            adjust_color_effect = androidx.core.app.BuildSteps.finishEffect(fragment.blurSeekBar, 100.0f, h, ")");

        } else if (fragment.modeGroup.getCheckedRadioButtonId() == R.id.radioGreen) {
            StringBuilder h2 = new StringBuilder("@selcolor green(");
            androidx.core.app.BuildSteps.appendBarValue(fragment.brightnessSeekBar, 100.0f, h2, ",");
            androidx.core.app.BuildSteps.appendBarValue(fragment.contrastSeekBar, 100.0f, h2, ",");
            androidx.core.app.BuildSteps.appendBarValue(fragment.blurSeekBar, 100.0f, h2, ",");
            adjust_color_effect = androidx.core.app.BuildSteps.finishEffect(fragment.blurSeekBar, 100.0f, h2, ")");

        } else if (fragment.modeGroup.getCheckedRadioButtonId() == R.id.radioBlue) {
            StringBuilder h3 = new StringBuilder("@selcolor blue(");
            androidx.core.app.BuildSteps.appendBarValue(fragment.brightnessSeekBar, 100.0f, h3, ",");
            androidx.core.app.BuildSteps.appendBarValue(fragment.contrastSeekBar, 100.0f, h3, ",");
            androidx.core.app.BuildSteps.appendBarValue(fragment.blurSeekBar, 100.0f, h3, ",");
            adjust_color_effect = androidx.core.app.BuildSteps.finishEffect(fragment.blurSeekBar, 100.0f, h3, ")");

        } else if (fragment.modeGroup.getCheckedRadioButtonId() == R.id.radioMagenta) {
            StringBuilder h4 = new StringBuilder("@selcolor magenta(");
            androidx.core.app.BuildSteps.appendBarValue(fragment.brightnessSeekBar, 100.0f, h4, ",");
            androidx.core.app.BuildSteps.appendBarValue(fragment.contrastSeekBar, 100.0f, h4, ",");
            androidx.core.app.BuildSteps.appendBarValue(fragment.blurSeekBar, 100.0f, h4, ",");
            adjust_color_effect = androidx.core.app.BuildSteps.finishEffect(fragment.blurSeekBar, 100.0f, h4, ")");

        } else if (fragment.modeGroup.getCheckedRadioButtonId() == R.id.radioYellow) {
            StringBuilder h5 = new StringBuilder("@selcolor yellow(");
            androidx.core.app.BuildSteps.appendBarValue(fragment.brightnessSeekBar, 100.0f, h5, ",");
            androidx.core.app.BuildSteps.appendBarValue(fragment.contrastSeekBar, 100.0f, h5, ",");
            androidx.core.app.BuildSteps.appendBarValue(fragment.blurSeekBar, 100.0f, h5, ",");
            adjust_color_effect = androidx.core.app.BuildSteps.finishEffect(fragment.blurSeekBar, 100.0f, h5, ")");

        } else if (fragment.modeGroup.getCheckedRadioButtonId() == R.id.radioCyan) {
            StringBuilder h6 = new StringBuilder("@selcolor cyan(");
            androidx.core.app.BuildSteps.appendBarValue(fragment.brightnessSeekBar, 100.0f, h6, ",");
            androidx.core.app.BuildSteps.appendBarValue(fragment.contrastSeekBar, 100.0f, h6, ",");
            androidx.core.app.BuildSteps.appendBarValue(fragment.blurSeekBar, 100.0f, h6, ",");
            adjust_color_effect = androidx.core.app.BuildSteps.finishEffect(fragment.blurSeekBar, 100.0f, h6, ")");

        } else if (fragment.modeGroup.getCheckedRadioButtonId() == R.id.radioWhite) {
            StringBuilder h7 = new StringBuilder("@selcolor white(");
            androidx.core.app.BuildSteps.appendBarValue(fragment.brightnessSeekBar, 100.0f, h7, ",");
            androidx.core.app.BuildSteps.appendBarValue(fragment.contrastSeekBar, 100.0f, h7, ",");
            androidx.core.app.BuildSteps.appendBarValue(fragment.blurSeekBar, 100.0f, h7, ",");
            adjust_color_effect = androidx.core.app.BuildSteps.finishEffect(fragment.blurSeekBar, 100.0f, h7, ")");

        } else {
            // With no recognised colour checked the effect stays empty, which later skips
            // filtering.
            adjust_color_effect = "";
        }
        // The source bitmap is captured from the preview view only once and reused on later calls,
        // so each call filters the same base image instead of stacking effects.
        if (fragment.workingBitmap == null) {
            fragment.workingBitmap = fragment.captureViewBitmap(fragment.previewView);
        }
        Bitmap img = fragment.workingBitmap;
        // Intensity is the brightness bar value divided by 200, so a value of 100 gives 0.5.
        float intensity = fragment.brightnessSeekBar.getProgressFloat() / 200.0f;
        int n = CGENativeLibrary.a;
        // An empty effect shows the captured bitmap unchanged; otherwise the native library
        // returns a filtered bitmap.
        Bitmap result = adjust_color_effect != null && adjust_color_effect.length() != 0
                ? CGENativeLibrary.cgeFilterImage_MultipleEffects(img, adjust_color_effect, intensity)
                : img;
        fragment.previewView.setImageBitmap(result);

    }


    /**
     * Kind 9 appends the target fragment to the default text; other kinds use the default alone.
     */
    @Override public String toString() {
        switch (kind) {
            case 9: {
                return super.toString() + "{fragment=" + (com.bumptech.glide.manager.SupportRequestManagerFragment) this.target + "}";
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Writes a fixed trace line, then starts the activity for a result; a null intent is ignored.
     */
    public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same trace-then-start pattern for a plain start, again doing nothing for a null intent.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
