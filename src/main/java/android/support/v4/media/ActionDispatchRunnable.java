/*
 * ActionDispatchRunnable packs many small jobs into one Runnable: the integer type picks a branch
 * in run(), and the untyped payload and target slots are cast to whatever that branch needs.
 * Branches report billing errors, cancel a slow future, run work on configured threads, build a
 * warp-mesh grid, save an edited image to the media store and broadcast its URI, step a page
 * animation, prepare an eraser background, set up GL filters and camera preview, deliver task
 * results, route image loads and drain a serial task queue. Case 11 reposts this same object to
 * animate, and case 23 reuses it by swapping payload for each queued task. Any throwable escaping
 * a branch is rethrown unchecked.
 */
package android.support.v4.media;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import billing.BillingConnection;
import billing.BillingEvents;
import app.render.BillingResult;
import app.text.StringFormatter;
import billing.BillingResults;
import billing.CallbackRunnable;
import billing.DetailsListener;
import app.render.PurchaseCallback;
import app.render.PurchasesUpdatedListener;
import billing.ResponseListener;
import bitmaps.BitmapTask;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import app.filter.ImageFilterState;
import loaderengine.LoaderEngine;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import filters.TextureFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;
import imageloader.LoadImageTask;
import imageloader.LoaderConfig;
import app.pages.PageLayer;
import app.listeners.PageEditorView;
import reports.ReportProcessor;
import kotlin.coroutines.EmptyCoroutineContext;
import scheduling.SerialDispatcher;
import surface.FilterSurfaceView;
import taskimpl.ListenerEntry;
import app.taskcore.TaskState;
import app.task.ErrorCallback;
import app.task.ResultCallback;
import app.threading.NamedThreadFactory;
import warp.WarpMesh;
import work.WorkItem;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.manager.BodySaveRequest;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzBodyActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ToolSplashActivity;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.huawei.hmf.tasks.Task;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.wysaid.nativePort.CGEImageHandler;

public final class ActionDispatchRunnable implements Runnable {
    public final int type;
    /**
     * Not final because case 23 replaces it with each next task it pulls from the worker.
     */
    public Object payload;
    public final Object target;

    public ActionDispatchRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Sets the same three fields as the other constructor; only the argument order differs.
     */
    public ActionDispatchRunnable(Object payload, Object target, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }


    @Override
    public final void run() {
        // Wrapping the whole switch lets checked throwables, such as the compress error rethrown
        // in case 9, leave run() through rethrow even though Runnable.run declares none.
        try {
            int i = this.type;
            Object payload = this.payload;
            Object target = this.target;
            String mediaUrl = null;
            switch (i) {
                case 0:
                    if (MediaBrowserCompat.DEBUG) {
                        Objects.toString((ComponentName) payload);
                    }
                    StringFormatter.format(target);
                    throw null;
                // Reports a billing failure: the shared error result is logged as an event first,
                // then handed to the listener with null as its second argument.
                case 1:
                    BillingConnection billingConnection = (BillingConnection) payload;
                    ResponseListener responseListener = (ResponseListener) target;
                    billingConnection.getClass();
                    BillingResult billingResult = BillingResults.errorResult;
                    // Logging happens before the callback, so the event is recorded even if the
                    // listener throws.
                    billingConnection.logEvent(BillingEvents.create(24, 8, billingResult));
                    responseListener.onResponse(billingResult, null);
                    return;
                // Same pattern as case 1, but for a details listener and with a different event
                // code.
                case 2:
                    BillingConnection billingConnection2 = (BillingConnection) payload;
                    DetailsListener detailsListener = (DetailsListener) target;
                    billingConnection2.getClass();
                    BillingResult billingResult2 = BillingResults.errorResult;
                    billingConnection2.logEvent(BillingEvents.create(24, 9, billingResult2));
                    ((androidx.core.view.a_2) detailsListener).f(billingResult2, zzai.zzk());
                    return;
                // Forwards a ready-made billing result to the purchases-updated listener held by
                // the broadcast manager, with no purchase list; without a listener it only logs a
                // message.
                case 3:
                    BillingConnection billingConnection3 = (BillingConnection) payload;
                    BillingResult billingResult3 = (BillingResult) target;
                    if ((PurchasesUpdatedListener) billingConnection3.broadcastManager.listener != null) {
                        ((PurchasesUpdatedListener) billingConnection3.broadcastManager.listener).onPurchasesUpdated(billingResult3, null);
                        return;
                    } else {
                        zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                        return;
                    }
                // Logs an error event and then tells the purchase callback that the request
                // failed.
                case 4:
                    BillingConnection billingConnection4 = (BillingConnection) payload;
                    billingConnection4.getClass();
                    billingConnection4.logEvent(BillingEvents.create(24, 3, BillingResults.errorResult));
                    ((PurchaseCallback) target).onError();
                    return;
                // Timeout watchdog: a future still running is cancelled with interruption, and
                // only then is the optional runnable run. A future that already finished or was
                // cancelled leaves both untouched, so the runnable never fires after a normal
                // finish.
                case 5:
                    Future future = (Future) payload;
                    Runnable runnable = (Runnable) target;
                    if (!future.isDone() && !future.isCancelled()) {
                        future.cancel(true);
                        zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                        if (runnable != null) {
                            runnable.run();
                            return;
                        }
                        return;
                    }
                    return;
                // Lowers the calling thread to background priority before running the task; the
                // priority stays on that thread afterwards.
                case 6:
                    android.os.Process.setThreadPriority(10);
                    ((Runnable) payload).run();
                    return;
                // Runs the task on a thread from the factory; uncaught throwables go to the
                // factory's error handler instead of killing the thread.
                case 7:
                    NamedThreadFactory namedThreadFactory = (NamedThreadFactory) target;
                    // For daemon threads, any network access made by the task ends the process
                    // through the StrictMode death penalty.
                    if (namedThreadFactory.daemon) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    }
                    try {
                        ((Runnable) payload).run();
                        return;
                    } catch (Throwable th) {
                        namedThreadFactory.errorHandler.handleError(th);
                        return;
                    }
                // Builds a regular vertex grid over the mesh bitmap on the current thread, then
                // hands off through the handler in payload. Example: a 1000x500 bitmap gives
                // columns 100, cellWidth 10, rows 50, cellHeight 10, brushRadius 60, maxRadius 500
                // and 101*51*2 = 10302 floats.
                case 8:
                    WarpMesh mesh = (WarpMesh) target;
                    Bitmap bitmap = mesh.bitmap;
                    // The longer side is split into 100 cells; the shorter side gets as many whole
                    // cells of that size as fit, then its cell size is stretched so the cells
                    // cover it exactly. Square bitmaps take the else branch.
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        mesh.columns = 100;
                        mesh.cellWidth = (float) bitmap.getWidth() / mesh.columns;
                        mesh.rows = (int) (bitmap.getHeight() / mesh.cellWidth);
                        mesh.cellHeight = (float) bitmap.getHeight() / mesh.rows;
                    } else {
                        mesh.rows = 100;
                        mesh.cellHeight = (float) bitmap.getHeight() / mesh.rows;
                        mesh.columns = (int) (bitmap.getWidth() / mesh.cellHeight);
                        mesh.cellWidth = (float) bitmap.getWidth() / mesh.columns;
                    }
                    // Brush radius spans six cells; maxRadius is half the longer side in pixels.
                    mesh.brushRadius = (int) (mesh.cellWidth * 6.0f);
                    mesh.maxRadius = Math.max(bitmap.getHeight(), bitmap.getWidth()) / 2;
                    // One point per grid corner, (columns+1)*(rows+1) of them, each stored as two
                    // floats.
                    int i2 = ((mesh.columns + 1) * (mesh.rows + 1)) * 2;
                    mesh.vertices = new float[i2];
                    // Grid vertices as consecutive x, y pairs
                    for (int i3 = 0; i3 < i2; i3 += 2) {
                        float[] fArr = mesh.vertices;
                        // Point k = i3/2 is laid out row by row: column k % (columns+1), row k /
                        // (columns+1). With 100 columns, k = 102 is column 1, row 1, at
                        // (cellWidth, cellHeight).
                        fArr[i3] = ((i3 / 2) % (mesh.columns + 1)) * mesh.cellWidth;
                        fArr[i3 + 1] = ((i3 / 2) / (mesh.columns + 1)) * mesh.cellHeight;
                    }
                    ((Handler) payload).post(new CallbackRunnable(this, 9));
                    return;
                // Saves the activity's edited bitmap as a PNG in the shared image collection,
                // stores the resulting URI string (or null) in savedUri, then broadcasts it
                // locally. API 29 and above write straight into DCIM through relative_path; older
                // versions insert metadata and also write a thumbnail.
                case 9:
                    if (Build.VERSION.SDK_INT >= 29) {
                        Uri insert;
                        BodySaveRequest saveRequest = (BodySaveRequest) target;
                        ContentResolver contentResolver = ((LabPixzBodyActivity) saveRequest.activity).getContentResolver();
                        Bitmap bitmap2 = ((LabPixzBodyActivity) saveRequest.activity).editedBitmap;
                        // Name is a second-resolution timestamp plus a random number from 0 to 99,
                        // so two saves in the same second usually get different names.
                        String format = "BodyTune_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_" + ((int) (Math.random() * 100.0d));
                        OutputStream outputStream = null;
                        try {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("_display_name", format);
                            contentValues.put("mime_type", "image/png");
                            contentValues.put("relative_path", "DCIM/");
                            insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            try {
                                outputStream = contentResolver.openOutputStream(insert);
                            } catch (FileNotFoundException e4) {
                                e4.printStackTrace();
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            insert = null;
                        }
                        // The image is written only when a stream was actually opened.
                        if (outputStream != null) {
                            bitmap2.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            try {
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                        ((LabPixzBodyActivity) saveRequest.activity).savedUri = outputStream != null ? insert.toString() : null;
                    } else {
                        BodySaveRequest saveRequest2 = (BodySaveRequest) target;
                        ContentResolver contentResolver2 = ((LabPixzBodyActivity) saveRequest2.activity).getContentResolver();
                        Bitmap bitmap3 = ((LabPixzBodyActivity) saveRequest2.activity).editedBitmap;
                        String format2 = "BodyTune_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_" + ((int) (Math.random() * 100.0d));
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("title", format2);
                        contentValues2.put("description", "");
                        contentValues2.put("mime_type", "image/png");
                        // date_added and date_modified are in seconds, datetaken in milliseconds.
                        contentValues2.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                        contentValues2.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                        contentValues2.put("date_modified", Long.valueOf(System.currentTimeMillis() / 1000));
                        Uri uri = null;
                        Throwable compressError = null;
                        boolean written = false;
                        try {
                            uri = contentResolver2.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues2);
                            // With no bitmap to write, the row just inserted is deleted again, so
                            // no empty entry remains and the saved URI ends up null.
                            if (bitmap3 == null) {
                                contentResolver2.delete(uri, null, null);
                                uri = null;
                            } else {
                                OutputStream openOutputStream = contentResolver2.openOutputStream(uri);
                                // A compress failure is held back so the stream is still closed;
                                // it is thrown after the try, which skips savedUri and the
                                // broadcast.
                                try {
                                    bitmap3.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
                                } catch (Throwable th) {
                                    compressError = th;
                                }
                                openOutputStream.close();
                                written = true;
                            }
                        } catch (Exception unused3) {
                            if (uri != null) {
                                contentResolver2.delete(uri, null, null);
                            }
                            uri = null;
                        }
                        if (written) {
                            if (compressError != null) {
                                throw compressError;
                            }
                            // Stores a small thumbnail for the saved image
                            long parseId = ContentUris.parseId(uri);
                            Bitmap thumbnail = MediaStore.Images.Thumbnails.getThumbnail(contentResolver2, parseId, 1, null);
                            Matrix matrix = new Matrix();
                            matrix.setScale(50.0f / thumbnail.getWidth(), 50.0f / thumbnail.getHeight());
                            Bitmap createBitmap = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);
                            ContentValues contentValues3 = new ContentValues(4);
                            contentValues3.put("kind", 3);
                            contentValues3.put("image_id", Integer.valueOf((int) parseId));
                            contentValues3.put("height", Integer.valueOf(createBitmap.getHeight()));
                            contentValues3.put("width", Integer.valueOf(createBitmap.getWidth()));
                            try {
                                // An IOException while storing the thumbnail is ignored; the main
                                // image stays saved.
                                OutputStream openOutputStream2 = contentResolver2.openOutputStream(contentResolver2.insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, contentValues3));
                                createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream2);
                                openOutputStream2.close();
                            } catch (IOException unused2) {
                            }
                        }
                        // mediaUrl starts as null, so savedUri is null whenever no row survived.
                        if (uri != null) {
                            mediaUrl = uri.toString();
                        }
                        ((LabPixzBodyActivity) saveRequest2.activity).savedUri = mediaUrl;
                    }
                    // Both branches reach this point; receivers read the "uri" extra, which may be
                    // null.
                    Intent intent = new Intent("photoWasSaved");
                    intent.putExtra("uri", ((LabPixzBodyActivity) ((BodySaveRequest) target).activity).savedUri);
                    // Here payload is the Context for the broadcast, while target is the save
                    // request.
                    LocalBroadcastManager.getInstance((Context) payload).sendBroadcast(intent);
                    return;
                // One frame of a page animation that reposts itself until totalFrames is reached.
                // Frames to advance = whole milliseconds since the last frame divided by
                // frameDuration, at least 1. frameDuration must be non-zero or the integer
                // division throws ArithmeticException. Example: 50 ms elapsed with frameDuration
                // 16 advances 3 frames.
                case 11:
                    long nanoTime = System.nanoTime();
                    PageEditorView pageEditorView = (PageEditorView) target;
                    int i4 = ((int) ((nanoTime - pageEditorView.lastFrameTime) / 1000000.0f)) / pageEditorView.frameDuration;
                    if (i4 <= 0) {
                        i4 = 1;
                    }
                    // The first step always advances exactly one frame, whatever the elapsed time.
                    if (pageEditorView.frameIndex == 0) {
                        pageEditorView.frameIndex++;
                    } else {
                        pageEditorView.frameIndex += i4;
                    }
                    Matrix matrix2 = pageEditorView.pageMatrix;
                    int i5 = pageEditorView.frameIndex;
                    // Mirrors the second half so the offset rises then falls. Example: totalFrames
                    // 20, halfFrames 10, frameIndex 12 gives 8, so the offset is baseOffset + 16.
                    if (i5 >= pageEditorView.halfFrames) {
                        i5 = pageEditorView.totalFrames - i5;
                    }
                    pageEditorView.applyOffset(pageEditorView.baseOffset + Math.round(i5 * 2), matrix2);
                    // While frames remain, this same runnable is reposted; on the last frame the
                    // matrix snaps back to restMatrix.
                    if (pageEditorView.frameIndex < pageEditorView.totalFrames) {
                        pageEditorView.postDelayed(this, pageEditorView.frameDelay);
                    } else {
                        pageEditorView.pageMatrix.set(pageEditorView.restMatrix);
                    }
                    ((PageLayer) pageEditorView.pageLayers.get(pageEditorView.layoutIndex)).items[0].bounds.roundOut(pageEditorView.dirtyRect);
                    pageEditorView.invalidate(pageEditorView.dirtyRect);
                    // Timestamp taken after invalidating, so the next step measures from the end
                    // of this frame.
                    pageEditorView.lastFrameTime = System.nanoTime();
                    return;
                // Prepares the eraser background from the static cached bitmap: keeps a mutable
                // copy as originalBitmap, records the unpadded size, pads a transparent 42 dp
                // border on every side, then scales to fit if needed. With no cached bitmap, or on
                // any error, isLoading is set instead. The progress dialog is dismissed at the
                // end.
                case 12:
                    LabPixzEraserBgActivity labPixzEraserBgActivity = (LabPixzEraserBgActivity) target;
                    try {
                        Bitmap bitmap4 = LabPixzEraserBgActivity.cachedBackground;
                        if (bitmap4 == null) {
                            labPixzEraserBgActivity.isLoading = true;
                        } else {
                            labPixzEraserBgActivity.originalBitmap = bitmap4.copy(bitmap4.getConfig(), true);
                            int n2 = com.bumptech.glide.BitmapHelpers.dpToPx(labPixzEraserBgActivity, 42.0f);
                            LabPixzEraserBgActivity.maskWidth = LabPixzEraserBgActivity.cachedBackground.getWidth();
                            LabPixzEraserBgActivity.maskHeight = LabPixzEraserBgActivity.cachedBackground.getHeight();
                            // Example: 42 dp = 126 px at 3x density turns a 1000x800 bitmap into
                            // 1252x1052.
                            Bitmap createBitmap2 = Bitmap.createBitmap(LabPixzEraserBgActivity.cachedBackground.getWidth() + n2 + n2, LabPixzEraserBgActivity.cachedBackground.getHeight() + n2 + n2, LabPixzEraserBgActivity.cachedBackground.getConfig());
                            Canvas canvas = new Canvas(createBitmap2);
                            canvas.drawColor(0);
                            canvas.drawBitmap(LabPixzEraserBgActivity.cachedBackground, n2, n2, null);
                            LabPixzEraserBgActivity.cachedBackground = createBitmap2;
                            // Scales when the padded bitmap is too wide, too tall, or smaller than
                            // the bounds in both directions. Example with 1080x1500 bounds:
                            // 1252x1052 is scaled; 900x1500 is left as is.
                            if (createBitmap2.getWidth() > labPixzEraserBgActivity.screenWidth || LabPixzEraserBgActivity.cachedBackground.getHeight() > labPixzEraserBgActivity.maxHeight || (LabPixzEraserBgActivity.cachedBackground.getWidth() < labPixzEraserBgActivity.screenWidth && LabPixzEraserBgActivity.cachedBackground.getHeight() < labPixzEraserBgActivity.maxHeight)) {
                                LabPixzEraserBgActivity.cachedBackground = com.bumptech.glide.BitmapHelpers.scaleLayerToFit(LabPixzEraserBgActivity.cachedBackground, labPixzEraserBgActivity.screenWidth, labPixzEraserBgActivity.maxHeight);
                            }
                        }
                        // Runs on both the success path and the empty-cache path before the dialog
                        // closes.
                        Thread.sleep(1000);
                    } catch (OutOfMemoryError e4) {
                        e4.printStackTrace();
                        labPixzEraserBgActivity.isLoading = true;
                        ((ProgressDialog) payload).dismiss();
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        labPixzEraserBgActivity.isLoading = true;
                        ((ProgressDialog) payload).dismiss();
                    }
                    ((ProgressDialog) payload).dismiss();
                    return;
                // Shows the product's price in the title; setText touches a view, so this must run
                // on the UI thread.
                case 13:
                    ((SubscriptionActivity) target).titleText.setText(((SkuDetails) payload).b.optString("price"));
                    Log.v("mypurchase", "skuDetails price down = : " + ((SkuDetails) payload).b.optString("price"));
                    return;
                // Schedules the splash screen's update runnable on the given handler 2000 ms from
                // now.
                case 14:
                    ((Handler) payload).postDelayed(((ToolSplashActivity) target).updateRunnable, 2000);
                    return;
                // Hands the loaded bitmap to the task's callback along with the key and data it
                // was requested with.
                case 15:
                    BitmapTask bitmapTask = (BitmapTask) target;
                    bitmapTask.callback.onBitmapReady((Bitmap) payload, bitmapTask.requestKey, bitmapTask.requestData);
                    return;
                case 16:
                    ReportProcessor.process((ReportProcessor) target, (WorkItem) payload);
                    return;
                // Delivers a failed task's exception. The listener is read under the entry's lock,
                // and the exception under the task's own lock nested inside it. A null listener
                // skips the callback, which runs while the entry lock is still held.
                case 17:
                    synchronized (((ListenerEntry) target).lock) {
                        if (((ListenerEntry) target).listener != null) {
                            ErrorCallback errorCallback = (ErrorCallback) ((ListenerEntry) target).listener;
                            TaskState failedTask = (TaskState) (Task) payload;
                            Exception exception;
                            synchronized (failedTask.lock) {
                                exception = failedTask.exception;
                            }
                            errorCallback.onFailure(exception);
                        }
                    }
                    return;
                // Delivers a finished task's result under the same nested locks as case 17. If the
                // task holds an exception, a RuntimeException wrapping it is thrown out of run()
                // instead of calling onSuccess.
                case 18:
                    synchronized (((ListenerEntry) target).lock) {
                        if (((ListenerEntry) target).listener != null) {
                            ResultCallback resultCallback = (ResultCallback) ((ListenerEntry) target).listener;
                            TaskState finishedTask = (TaskState) (Task) payload;
                            Object result;
                            synchronized (finishedTask.lock) {
                                if (finishedTask.exception != null) {
                                    throw new RuntimeException(finishedTask.exception);
                                }
                                result = finishedTask.result;
                            }
                            resultCallback.onSuccess(result);
                        }
                    }
                    return;
                // Routes an image load: a file already in the disk cache for the task's key goes
                // to cachedExecutor, anything else goes to taskExecutor.
                case 19:
                    LoaderEngine dispatcher = (LoaderEngine) target;
                    boolean exists = dispatcher.config.diskCache.get(((LoadImageTask) payload).cacheKey).exists();
                    // Recreate executors that were shut down, unless they were supplied from outside
                    if (!dispatcher.config.customTaskExecutor && ((ExecutorService) dispatcher.taskExecutor).isShutdown()) {
                        LoaderConfig config = dispatcher.config;
                        dispatcher.taskExecutor = com.bumptech.glide.LoadingHelpers.newLoaderExecutor(config.poolSize, config.priority, config.queueType);
                    }
                    if (!dispatcher.config.customCacheExecutor && ((ExecutorService) dispatcher.cachedExecutor).isShutdown()) {
                        LoaderConfig config2 = dispatcher.config;
                        dispatcher.cachedExecutor = com.bumptech.glide.LoadingHelpers.newLoaderExecutor(config2.poolSize, config2.priority, config2.queueType);
                    }
                    if (exists) {
                        dispatcher.cachedExecutor.execute((LoadImageTask) payload);
                        return;
                    } else {
                        dispatcher.taskExecutor.execute((LoadImageTask) payload);
                        return;
                    }
                // Needs a current GL context: makes one texture name, wraps it in a SurfaceTexture
                // and starts the camera preview on it, with the filter state receiving preview
                // frames. An IOException from setPreviewTexture is printed and the preview is not
                // started.
                case 20:
                    int[] iArr = new int[1];
                    GLES20.glGenTextures(1, iArr, 0);
                    ImageFilterState imageFilterState = (ImageFilterState) target;
                    imageFilterState.surfaceTexture = new SurfaceTexture(iArr[0]);
                    try {
                        ((Camera) payload).setPreviewTexture(imageFilterState.surfaceTexture);
                        ((Camera) payload).setPreviewCallback(imageFilterState);
                        ((Camera) payload).startPreview();
                    } catch (IOException e6) {
                        e6.printStackTrace();
                    }
                    return;
                case 21:
                    ImageFilterState imageFilterState2 = (ImageFilterState) target;
                    GPUImageFilter previousFilter = imageFilterState2.filter;
                    imageFilterState2.filter = (GPUImageFilter) payload;
                    // The old filter is destroyed before the new one is initialised. glUseProgram
                    // and onOutputSizeChanged must run after init.
                    if (previousFilter != null) {
                        previousFilter.destroy();
                    }
                    imageFilterState2.filter.ifNeedInit();
                    GLES20.glUseProgram(imageFilterState2.filter.getProgram());
                    imageFilterState2.filter.onOutputSizeChanged(imageFilterState2.surfaceWidth, imageFilterState2.surfaceHeight);
                    return;
                // Uploads the bitmap only while textureId is -1, meaning no texture yet. A null or
                // recycled bitmap leaves it at -1 so a later call can try again. false is passed
                // so the bitmap is not recycled.
                case 22:
                    TextureFilter textureFilter = (TextureFilter) target;
                    if (textureFilter.textureId == -1) {
                        Bitmap bitmap5 = (Bitmap) payload;
                        if (bitmap5 != null && !bitmap5.isRecycled()) {
                            GLES20.glActiveTexture(33987);
                            textureFilter.textureId = OpenGlUtils.loadTexture((Bitmap) payload, -1, false);
                            return;
                        }
                        return;
                    }
                    return;
                // payload holds the task currently being run and is replaced by each next task
                // taken from the worker.
                case 23:
                    SerialDispatcher worker = (SerialDispatcher) target;
                    int iterations = 0;
                    // Runs queued tasks, handing the thread back to the dispatcher after 16 of them when it asks for it
                    do {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable th5) {
                            // A failing task is reported to the coroutine exception handler, and
                            // the loop goes on to the next task.
                            CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th5);
                        }
                        AtomicIntegerFieldUpdater runningWorkers = SerialDispatcher.runningWorkers;
                        Runnable next = worker.obtainTask();
                        // An empty queue ends the loop at once without dispatching again.
                        if (next == null) {
                            return;
                        }
                        this.payload = next;
                    } while (++iterations < 16 || !worker.dispatcher.isDispatchNeeded());
                    worker.dispatcher.dispatch(worker, this);
                    return;
                // Applies a filter config string and asks for a redraw; a null handler means the
                // view was released, so it only logs.
                case 24:
                    FilterSurfaceView surfaceView = (FilterSurfaceView) target;
                    CGEImageHandler handler = surfaceView.imageHandler;
                    if (handler == null) {
                        Log.e("libCGE_java", "set config after release!!");
                        return;
                    } else {
                        handler.setFilterWithConfig((String) payload);
                        surfaceView.requestRender();
                        return;
                    }
                // Covers every type not listed above: loads the bitmap into the handler, and only
                // if that succeeds updates the viewport and redraws.
                default:
                    FilterSurfaceView surfaceView2 = (FilterSurfaceView) target;
                    CGEImageHandler handler2 = surfaceView2.imageHandler;
                    if (handler2 == null) {
                        Log.e("libCGE_java", "set image after release!!");
                        return;
                    } else if (handler2.initWithBitmap((Bitmap) payload)) {
                        surfaceView2.updateViewport();
                        surfaceView2.requestRender();
                        return;
                    } else {
                        Log.e("libCGE_java", "setImageBitmap: init handler failed!");
                        return;
                    }
            }
        } catch (Throwable th7) {
            rethrow(th7);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T does nothing at runtime, so the original throwable is
        // thrown unchanged, checked or not; the RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
