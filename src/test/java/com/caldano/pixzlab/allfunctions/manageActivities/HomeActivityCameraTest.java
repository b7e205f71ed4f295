/*
 * Drives Home's camera tile end to end in Robolectric: the test grants the camera permission, taps
 * the second upper tile, takes the capture intent, writes a green PNG to the URI in its
 * EXTRA_OUTPUT, and delivers RESULT_OK with no data. Home then starts the editor with its file
 * helper's selectedPhotos, and the editor built from that intent must decode the photo. A result
 * delivered under home.cameraRequestCode is checked last and must start a screen carrying the same
 * path as selected_image_path.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.caldano.pixzlab.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;

/** Home's camera tile: the photo the camera app takes opens in the main editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DecodingMediaShadow.class)
public class HomeActivityCameraTest {

    /**
     * Calls ProviderRoots.forget before every test; its reflective failure propagates and fails
     * setup instead of running the test.
     */
    @Before
    public void forgetProviderRoots() throws ReflectiveOperationException {
        ProviderRoots.forget();
    }

    @Test
    public void theCapturedPhotoOpensInTheEditor() throws Exception {
        // Granted up front so the tile tap starts the capture instead of asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // upper grid, second tile (action id 3): the camera
        HomeActivityTest.touch(home, home.toolsGrid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linear_layout3));
        // The capture is started for result under request code 1, which is what receiveResult
        // answers below.
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // The camera app writes its photo where EXTRA_OUTPUT points.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        // Try-with-resources closes the stream before the result is delivered, so the whole PNG is
        // written when Home reads the output URI.
        try (OutputStream out = home.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Null data: a capture result carries no picture, so Home has to read the photo from the
        // output URI it chose itself.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(LabPixzActivity.class.getName(), open.getComponent().getClassName());
        // The editor is told which photo to open through this string extra, which must match the
        // file helper's current selection.
        assertEquals(home.fileHelper.selectedPhotos, open.getStringExtra("SELECTED_PHOTOS"));
        LabPixzActivity editor = Robolectric.buildActivity(LabPixzActivity.class, open).setup().get();
        // Decoding runs after setup, so this idles the looper until the editor has a bitmap.
        LabPixzActivityTest.idleUntil(() -> editor.photoEditor.getCurrentBitmap() != null);
        assertEquals(32, editor.photoEditor.getCurrentBitmap().getWidth());
        // Width 32 shows the photo was not resized; (16, 12) is the centre of the 32x24 picture.
        assertEquals(Color.GREEN, editor.photoEditor.getCurrentBitmap().getPixel(16, 12));

        // A result under the camera request code opens the collage with the captured photo.
        home.onActivityResult(home.cameraRequestCode, Activity.RESULT_OK, null);
        // This second intent is started plainly, so it is read from the started list, not the
        // for-result one.
        assertEquals(home.fileHelper.selectedPhotos, shadowOf(home).getNextStartedActivity().getStringExtra("selected_image_path"));
    }
}
