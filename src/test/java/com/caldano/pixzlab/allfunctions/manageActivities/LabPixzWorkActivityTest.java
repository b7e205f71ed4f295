/*
 * Checks the My Work gallery against real files written into a PixzLab folder under Robolectric's
 * external storage. save writes an 8x8 PNG and then sets its modification time, so each test
 * controls the order. The first test reaches the screen through Home's button, the others build it
 * directly. Each checks imageFiles, the grid's item count and which of the grid and the empty-text
 * view is visible. One test pauses and resumes the screen to show that the folder is listed again
 * on return.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.caldano.pixzlab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/** My Work: the saved images of the app folder, newest first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzWorkActivityTest {

    static File myWork() {
        // PreviewActivityTest uses the same folder through this helper.
        return new File(Environment.getExternalStorageDirectory(), "PixzLab");
    }

    /**
     * Every file gets PNG bytes whatever its extension, so notes.txt differs from the images only
     * by its name. mkdirs creates the folder on first use and does nothing harmful when it already
     * exists.
     */
    static File save(String name, long modified) throws IOException {
        File file = new File(myWork(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set after the stream is closed, because writing the file would otherwise overwrite the
        // chosen time.
        file.setLastModified(modified);
        return file;
    }

    /** Home's "My Work" button, as the user taps it; returns the started screen's intent. */
    static Intent tapMyWorkOnHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The My Work entry has the id btn_collage_create. The click only records the start, so
        // the caller builds the screen from the returned intent.
        home.findViewById(R.id.btn_collage_create).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeOpensMyWorkWhichListsSavedImagesNewestFirst() throws IOException {
        // Files are saved out of time order (oldest, newest, middle), so a list in creation or
        // name order would fail. notes.txt has the latest time but must be left out, which leaves
        // three entries.
        File old = save("old.png", 1_000_000_000_000L);
        File newest = save("newest.jpg", 1_700_000_000_000L);
        File middle = save("middle.jpeg", 1_500_000_000_000L);
        save("notes.txt", 1_800_000_000_000L);

        Intent open = tapMyWorkOnHome();
        assertEquals(LabPixzWorkActivity.class.getName(), open.getComponent().getClassName());
        LabPixzWorkActivity work = Robolectric.buildActivity(LabPixzWorkActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(newest, middle, old), work.imageFiles);
        assertEquals(3, work.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, work.recyclerView.getVisibility());
        assertEquals(View.GONE, work.findViewById(R.id.noWorkTv).getVisibility());
        // The first broadcast sent asks the media scanner to scan the folder itself, as a file
        // URI.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(myWork()), scan.getData());
    }

    @Test
    public void anImageSavedWhileAwayShowsInTheGridOnReturn() throws IOException {
        // setup runs create through resume on an empty folder. The file is written while the
        // screen is paused, so it can only appear if resume lists the folder again.
        ActivityController<LabPixzWorkActivity> controller = Robolectric.buildActivity(LabPixzWorkActivity.class).setup();
        controller.pause();
        File saved = save("saved.png", 1_700_000_000_000L);
        controller.resume();

        LabPixzWorkActivity work = controller.get();
        assertEquals(Arrays.asList(saved), work.imageFiles);
        assertEquals(1, work.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, work.recyclerView.getVisibility());
    }

    @Test
    public void withNothingSavedTheNoWorkTextShowsAndBackCloses() {
        LabPixzWorkActivity work = Robolectric.buildActivity(LabPixzWorkActivity.class).setup().get();
        assertTrue(work.imageFiles.isEmpty());
        assertEquals(View.GONE, work.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, work.findViewById(R.id.noWorkTv).getVisibility());
        // The back control has the generic id button, and its label must be the screen_back
        // string.
        TextView back = work.findViewById(R.id.button);
        assertEquals(work.getString(R.string.screen_back), back.getText().toString());
        back.performClick();
        assertTrue(work.isFinishing());
    }
}
