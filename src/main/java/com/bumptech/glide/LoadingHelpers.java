package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.LoadingDialog;
import app.mediadata.Metadata;
import app.mediadata.Options2;

/**
 * Shared helpers: asset bitmaps, the wait dialog that the editors show while an image loads, the
 * image loader's executors and cache folder, stream reading, and the base of the metadata
 * decoders (whose decode reads one buffer).
 */
public abstract class LoadingHelpers {

    /** The wait dialog on screen, if any. */
    static LoadingDialog loadingDialog;

    /** Decodes one metadata buffer; null when it holds no metadata. */
    public abstract Metadata decode(Options2 options, ByteBuffer buffer);

    /** Decodes the bitmap at path in the assets; null when it is missing or not an image. */
    public static Bitmap decodeAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Shows the wait dialog over activity, replacing one still shown. */
    public static void showLoadingDialog(Activity activity) {
        dismissLoadingDialog(activity);
        if (activity.isFinishing()) {
            return;
        }
        loadingDialog = new LoadingDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /** Dismisses the wait dialog if one is shown. */
    public static void dismissLoadingDialog(Activity activity) {
        LoadingDialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A fixed pool of poolSize threads of the given priority (1..10) for the image loader; queueType
     * 2 runs the newest task first, any other value the oldest first.
     */
    public static ExecutorService newLoaderExecutor(int poolSize, int priority, int queueType) {
        LinkedBlockingQueue<Runnable> fifo = new LinkedBlockingQueue<>();
        LinkedBlockingDeque<Runnable> lifo = new LinkedBlockingDeque<Runnable>() {
            @Override
            public boolean offer(Runnable runnable) {
                return offerFirst(runnable);
            }
        };
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, "uil-pool-" + count.incrementAndGet());
            thread.setDaemon(false);
            thread.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority)));
            return thread;
        };
        return new ThreadPoolExecutor(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS,
                queueType == 2 ? lifo : fifo, factory);
    }

    /** The cache folder: the external one when preferExternal and storage is mounted, else the internal one. */
    public static File cacheDirectory(Context context, boolean preferExternal) {
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = context.getExternalCacheDir();
            if (external != null && (external.exists() || external.mkdirs())) {
                return external;
            }
        }
        File cache = context.getCacheDir();
        return cache != null ? cache : new File(context.getFilesDir().getParentFile(), "cache");
    }

    /** A blurred copy of bitmap for the blur brush, blurred in proportion to its size. */
    public static Bitmap blurForBrush(Bitmap bitmap) {
        return AppSettings.blur(bitmap, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 100f);
    }

    /** Reads the whole stream as UTF-8 text. */
    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
