package imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.loader.LoadCallback;
import decoding.BitmapDecoder;
import diskcache.DiskCache;
import display.ExecutionLimiter;
import loaderengine.LoaderEngine;
import naming.FileNameGenerator;
import pipeline.PipelineComponent;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    /** Records the listener calls in order. */
    static final class Events implements LoadCallback {
        /**
         * Entries are appended in callback order, and the tests compare the whole list, so an
         * extra or reordered call fails them.
         */
        final List<String> calls = new ArrayList<>();
        Bitmap bitmap;

        @Override
        public void onStarted() {
            calls.add("started");
        }

        @Override
        public void showBitmap(Bitmap bitmap) {
            // Keeps the delivered bitmap so tests can check its size and pixels, and whether it is
            // the same instance as the one in the view.
            this.bitmap = bitmap;
            calls.add("bitmap");
        }

        @Override
        public void onFailed() {
            calls.add("failed");
        }
    }

    private Application app;
    private File dir;

    @Before
    public void configure() {
        app = RuntimeEnvironment.getApplication();
        // Source images live in their own folder, apart from the uil-images folder the disk cache
        // uses, so deleting a source never touches the cached copy.
        dir = new File(app.getCacheDir(), "images-test");
        dir.mkdirs();
        // Built the way PixzlLabEditorApp.onCreate builds it.
        LoaderConfigBuilder builder = new LoaderConfigBuilder();
        builder.context = app;
        // Each test gets two new pools of three threads for the loading tasks.
        builder.taskExecutor = Executors.newFixedThreadPool(3);
        builder.cachedTaskExecutor = Executors.newFixedThreadPool(3);
        builder.diskCache = new DiskCache(new File(app.getCacheDir(), "uil-images"), null, new FileNameGenerator(8));
        // The same PipelineComponent class serves as the memory cache, built here from a size, and
        // as the downloader, built from the context on the next line.
        builder.memoryCache = new PipelineComponent(4 * 1024 * 1024);
        builder.downloader = new PipelineComponent(app);
        builder.decoder = new BitmapDecoder(false);
        builder.displayOptions = options(true, false);
        LoaderConfig config = new LoaderConfig(builder);
        // The engine and config are set directly on the singleton, so whatever an earlier test
        // left in it is replaced.
        ImageLoader loader = ImageLoader.getInstance();
        loader.engine = new LoaderEngine(config);
        loader.config = config;
    }

    /**
     * The failure drawable is a new ColorDrawable on each call, so missingFileReachesFailurePath
     * can check by identity that this exact drawable reached the view.
     */
    private static DisplayOptions options(boolean inMemory, boolean onDisk) {
        DisplayOptions options = new DisplayOptions();
        options.cacheInMemory = inMemory;
        options.cacheOnDisk = onDisk;
        options.failDrawable = new ColorDrawable(Color.RED);
        options.displayer = new ExecutionLimiter(9);
        return options;
    }

    private File writeImage(String name, int width, int height) throws Exception {
        Bitmap source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A blue fill lets the pixel check tell a decoded image from a blank bitmap.
        source.eraseColor(Color.BLUE);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Idles the main looper until the listener has heard the end of the request. */
    private static void awaitEnd(Events events) throws InterruptedException {
        // The loop stops at two calls, that is "started" followed by either "bitmap" or "failed",
        // or after 500 rounds of 10 ms, about 5 seconds. On timeout it returns quietly and the
        // assertions report the failure.
        for (int i = 0; i < 500 && events.calls.size() < 2; i++) {
            // Runs the callbacks the loader threads have posted to the main looper; without this
            // the listener would never hear the result.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void fileImageReachesListenerAndView_thenMemoryCacheServesIt() throws Exception {
        File file = writeImage("photo.png", 40, 30);
        String uri = "file://" + file.getAbsolutePath();
        DisplayOptions options = options(true, false);
        ImageView view = new ImageView(app);
        Events events = new Events();

        ImageLoader.getInstance().displayImage(uri, view, options, events);
        awaitEnd(events);

        assertEquals(List.of("started", "bitmap"), events.calls);
        assertEquals(40, events.bitmap.getWidth());
        assertEquals(30, events.bitmap.getHeight());
        assertEquals(Color.BLUE, events.bitmap.getPixel(5, 5));
        // The listener and the view must receive the same Bitmap instance, not two decodes.
        assertSame(events.bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());

        // The second request is answered at once, without background work, from the memory cache.
        assertTrue(file.delete());
        ImageView second = new ImageView(app);
        Events again = new Events();
        ImageLoader.getInstance().displayImage(uri, second, options, again);
        // These checks run without awaitEnd or any looper idling, so both callbacks must have been
        // delivered synchronously inside displayImage; the source was deleted, so only the memory
        // cache can supply the image.
        assertEquals(List.of("started", "bitmap"), again.calls);
        assertSame(events.bitmap, again.bitmap);
        assertSame(events.bitmap, ((BitmapDrawable) second.getDrawable()).getBitmap());
    }

    @Test
    public void missingFileReachesFailurePath() throws Exception {
        // Disk caching is on, yet a missing source must still end in "failed" rather than in a
        // cached or empty result.
        DisplayOptions options = options(true, true);
        ImageView view = new ImageView(app);
        Events events = new Events();

        ImageLoader.getInstance().displayImage("file://" + new File(dir, "missing.png").getAbsolutePath(), view, options, events);
        awaitEnd(events);

        assertEquals(List.of("started", "failed"), events.calls);
        // The view must show the failure drawable from these options, by identity.
        assertSame(options.failDrawable, view.getDrawable());
    }

    @Test
    public void diskCacheServesImageAfterSourceIsGone() throws Exception {
        File file = writeImage("disk.png", 20, 10);
        String uri = "file://" + file.getAbsolutePath();
        // With memory caching off, the second request cannot be answered from memory; once the
        // source is deleted, the disk cache is the only place the image can come from.
        DisplayOptions options = options(false, true);
        Events first = new Events();
        ImageLoader.getInstance().displayImage(uri, new ImageView(app), options, first);
        awaitEnd(first);
        assertEquals(List.of("started", "bitmap"), first.calls);

        assertTrue(file.delete());
        Events second = new Events();
        ImageLoader.getInstance().displayImage(uri, new ImageView(app), options, second);
        awaitEnd(second);
        assertEquals(List.of("started", "bitmap"), second.calls);
        // A width of 20 shows the disk copy is the image written earlier, not some other entry.
        assertEquals(20, second.bitmap.getWidth());
    }

    @Test
    public void laterRequestOnSameViewWins() throws Exception {
        String first = "file://" + writeImage("first.png", 16, 16).getAbsolutePath();
        String second = "file://" + writeImage("second.png", 8, 8).getAbsolutePath();
        // Both caches are off, so each request decodes its own file and the result depends only on
        // which request owns the view.
        DisplayOptions options = options(false, false);
        ImageView view = new ImageView(app);
        Events stale = new Events();
        Events fresh = new Events();

        ImageLoader.getInstance().displayImage(first, view, options, stale);
        // Both requests are issued before the looper is idled, so the second takes over the view
        // while the first may still be running.
        ImageLoader.getInstance().displayImage(second, view, options, fresh);
        awaitEnd(fresh);
        // If the stale request never reaches a second callback, this waits out the full timeout of
        // about 5 seconds before moving on.
        awaitEnd(stale);

        assertEquals(List.of("started", "bitmap"), fresh.calls);
        // The stale listener may have heard "started" or "failed", but never "bitmap".
        assertFalse(stale.calls.contains("bitmap"));
        // A width of 8 identifies the second image, so the later request's result is what the view
        // shows.
        assertEquals(8, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }
}
