package imageloader;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import display.ExecutionLimiter;

/**
 * How one displayImage request shows its image. Callers set every field directly after the
 * constructor. A resource id other than 0 wins over the drawable of the same stage.
 */
public final class DisplayOptions {
    public int loadingImageRes;
    public int emptyUriImageRes;
    public int failImageRes;
    public Drawable loadingDrawable;
    public Drawable emptyUriDrawable;
    public Drawable failDrawable;
    /** Clears the view before loading when no loading image is set. */
    public boolean resetViewBeforeLoading;
    public boolean cacheInMemory;
    public boolean cacheOnDisk;
    public int scaleType;
    /** Options handed to BitmapFactory; null decodes with the defaults. */
    public BitmapFactory.Options decodingOptions;
    /** Milliseconds the background task waits before it loads. */
    public int delayBeforeLoading;
    /** Turns the bitmap upright by the orientation that its EXIF data gives. */
    public boolean considerExifParams;
    /** Handed unchanged to the downloader. */
    public Object extraForDownloader;
    public ExecutionLimiter displayer;
    /** Thread that gets the results; null means the main thread. */
    public Handler handler;
    /** Loads on the calling thread instead of the engine's executors. */
    public boolean syncLoading;
}
