/*
 * Tests the screen that follows a save. Each test saves a real 20x10 bitmap through ImageSaver and
 * opens ShareActivity with that file's absolute path in the "path" extra. One test walks the share
 * buttons: each must launch a chooser wrapping an ACTION_SEND whose stream URI, from the app's
 * FileProvider, reads back the saved file's bytes. It also checks that the preview button passes
 * the same path on. The other test covers the one-time rating prompt on back, kept in the static
 * ratingPrompted flag, and the home button's return.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;

import util.ImageSaver;

/** The share screen that every save opens with the saved file's path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    /**
     * Both tests save under fresh Robolectric folders. Roots cached by FileProvider from an
     * earlier test would not match the new paths.
     */
    @Before
    public void forgetProviderRoots() throws ReflectiveOperationException {
        ProviderRoots.forget();
    }

    private static ShareActivity open() throws Exception {
        // A plain activity supplies the Context that ImageSaver needs.
        Activity saver = Robolectric.buildActivity(Activity.class).setup().get();
        File saved = ImageSaver.saveBitmap(saver, Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), "20261217_150000");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra("path", saved.getAbsolutePath())).setup().get();
        // Runs work that the screen posted during setup, before any click.
        shadowOf(Looper.getMainLooper()).idle();
        return share;
    }

    // Each share button sends the saved file through the app's FileProvider, to its own app.
    @Test
    public void eachShareButtonSendsTheSavedFileToItsApp() throws Exception {
        ShareActivity share = open();
        // Button ids and expected packages line up by index. The last button sets no package, so
        // its chooser is not tied to one app.
        int[] buttons = {2131362405, 2131362406, 2131362409, 2131362410, 2131362411};
        String[] apps = {"com.facebook.katana", "com.whatsapp", "com.instagram.android", "com.facebook.orca", null};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(apps[i], send.getPackage());
            // Without the read grant, the receiving app could not open the content URI.
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("com.caldano.pixzlab.provider", stream.getAuthority());
            // Reading through the resolver proves the URI resolves to the saved file: the byte
            // count must equal the file length.
            try (InputStream in = share.getContentResolver().openInputStream(stream)) {
                assertEquals(share.imageFile.length(), in.readAllBytes().length);
            }
        }

        share.findViewById(2131362260).performClick();
        Intent preview = shadowOf(share).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(share.imageFile.getAbsolutePath(), preview.getStringExtra("uriImage"));
        // The file is saved under PixzLab in external storage, named from the given stem plus
        // ".png".
        assertEquals(new File(Environment.getExternalStorageDirectory(), "PixzLab/20261217_150000.png"), share.imageFile);
    }

    // Home goes back to the home screen on top; back first asks for a rating, once.
    @Test
    public void homeClearsToTheHomeScreenAndBackAsksForARatingOnce() throws Exception {
        // The flag is static and outlives activities, so it is reset to make the prompt show in
        // this run.
        ShareActivity.ratingPrompted = false;
        ShareActivity share = open();
        share.findViewById(2131362210).performClick();
        // The first back press only shows the dialog and keeps the screen open. The second press
        // finishes the screen because the flag is now set.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(share.isFinishing());
        share.findViewById(2131362210).performClick();
        assertTrue(share.isFinishing());

        ShareActivity again = open();
        again.findViewById(2131362223).performClick();
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The flags must equal CLEAR_TOP exactly, with no other flag added.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(again.isFinishing());
    }
}
