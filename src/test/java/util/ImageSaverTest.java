/*
 * Checks that saving a bitmap writes a non-empty PNG, named by the given string, into the PixzLab
 * folder of external storage, and that a null bitmap makes the saver throw IOException.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

/**
 * Native graphics mode runs real bitmap code under Robolectric, so the saved PNG is an actual
 * encoding.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSaverTest {

    @Test
    public void savesAsPngUnderTheGivenNameInTheMyWorkFolder() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The name is passed without an extension; the assert below expects the saver to append
        // .png.
        File saved = ImageSaver.saveBitmap(activity, Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), "20261217_141500");

        // The folder that LabPixzWorkActivity lists.
        File myWork = new File(Environment.getExternalStorageDirectory().toString() + "/PixzLab");
        assertEquals(new File(myWork, "20261217_141500.png"), saved);
        // A non-zero length shows that image data was written, not just an empty file created.
        assertTrue(saved.length() > 0);
    }

    @Test
    public void nothingToSaveFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            // Any other exception type, such as a NullPointerException, would escape the catch and
            // fail the test.
            ImageSaver.saveBitmap(activity, null, "x");
            fail("expected IOException");
        } catch (IOException expected) {
            // LabPixzTask catches it and shows "Oop! Something went wrong"
        }
    }
}
