package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {

    @Test
    public void cameraWritesIntoTheFileHandedToTheEditor() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FileHelper helper = new FileHelper(activity);
        Intent intent = helper.createIntent();

        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.getAction());
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(activity.getPackageName() + ".provider", output.getAuthority());
        File file = new File(helper.selectedPhotos);
        assertTrue(file.exists());
        assertTrue(file.getName().endsWith(".jpg"));
        assertEquals(file.getName(), output.getLastPathSegment());

        // Each capture gets its own file.
        helper.createIntent();
        assertTrue(!file.getAbsolutePath().equals(helper.selectedPhotos));
    }
}
