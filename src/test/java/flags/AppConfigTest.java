/*
 * Checks AppConfig's two helpers for picked images against files written into the app cache
 * directory. The first helper, loadScaledBitmap, should shrink an image to fit a bounding box
 * while keeping its aspect ratio, and throw IOException for content that is not an image. The
 * second, getPathFromUri, should return the path of a file URI as it is, and copy a content URI
 * that has no file path into a cache file. Robolectric's native graphics mode lets the PNG
 * encoding and decoding produce real pixel sizes.
 */
package flags;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppConfigTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private Uri png(String name, int width, int height) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void pickedImageIsScaledToFitTheScreenKeepingItsShape() throws IOException {
        // The expected size is the source scaled by the smaller of the two ratios: 300/1200 = 0.25
        // and 400/600 ≈ 0.67, so 0.25 gives 300 x 150.
        Bitmap wide = AppConfig.loadScaledBitmap(context, png("wide.png", 1200, 600), 300, 400);
        assertEquals(300, wide.getWidth());
        assertEquals(150, wide.getHeight());

        // Here the height is the tighter bound: 300/500 = 0.6 and 400/1000 = 0.4, so 0.4 gives 200
        // x 400.
        Bitmap tall = AppConfig.loadScaledBitmap(context, png("tall.png", 500, 1000), 300, 400);
        assertEquals(200, tall.getWidth());
        assertEquals(400, tall.getHeight());

        // An image that already fits is not enlarged.
        Bitmap small = AppConfig.loadScaledBitmap(context, png("small.png", 120, 80), 300, 400);
        assertEquals(120, small.getWidth());
        assertEquals(80, small.getHeight());
    }

    @Test
    public void contentThatIsNoImageFails() throws IOException {
        // A plain text file stands behind a file URI, so the failure has to come from decoding and
        // not from a missing file.
        File text = new File(context.getCacheDir(), "note.txt");
        Files.write(text.toPath(), "not an image".getBytes());
        try {
            AppConfig.loadScaledBitmap(context, Uri.fromFile(text), 300, 400);
            fail("expected IOException");
        } catch (IOException expected) {
            // HomeActivity catches it and shows its error toast
        }
    }

    @Test
    public void pathOfPickedImage() throws IOException {
        Uri file = png("picked.png", 10, 10);
        assertEquals(file.getPath(), AppConfig.getPathFromUri(context, file));

        // A provider without a file path: the content is copied into the cache.
        Uri content = Uri.parse("content://media.example/images/7");
        byte[] bytes = {1, 2, 3, 4};
        // The shadow resolver hands these four bytes back when the content URI is opened, so no
        // real provider is needed.
        shadowOf(context.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(bytes));
        String path = AppConfig.getPathFromUri(context, content);
        // A null result would mean the copy was not made; the byte comparison then proves the
        // cache file holds exactly the provider's content.
        assertNotEquals(null, path);
        assertArrayEquals(bytes, Files.readAllBytes(new File(path).toPath()));
    }
}
