/*
 * Exercises the preview screen as My Work opens it. Files are written with
 * LabPixzWorkActivityTest.save, the grid is laid out by hand so its first holder exists, and the
 * recorded start-for-result intent builds PreviewActivity. One test deletes the file and replays
 * RESULT_OK into My Work to check that it reloads. The other checks the share chooser's
 * FileProvider URI and the edit intent.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** Preview of one saved image, opened from a My Work item, with share, edit and delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewActivityTest {

    @Before
    public void forgetProviderRoots() throws ReflectiveOperationException {
        // Runs before each test. A reflective failure here stops the test before it starts.
        ProviderRoots.forget();
    }

    /** Taps the first My Work item and opens the preview it asks for. */
    private static PreviewActivity openFirstItem(LabPixzWorkActivity work) {
        RecyclerView grid = work.recyclerView;
        // Forces a 900x900 measure and layout so that the adapter binds holders and position 0 can
        // be found and clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 900);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(work).getNextStartedActivityForResult();
        // My Work starts the preview with request code 1.
        assertEquals(1, request.requestCode);
        assertEquals(PreviewActivity.class.getName(), request.intent.getComponent().getClassName());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return preview;
    }

    // Delete removes the file and reports RESULT_OK, on which My Work lists the folder again.
    @Test
    public void deleteRemovesTheFileAndMyWorkReloads() throws Exception {
        // b.png has the later time, so it comes first in the grid and is the file previewed. a.png
        // must remain after the delete.
        File newest = LabPixzWorkActivityTest.save("b.png", 1_700_000_000_000L);
        File older = LabPixzWorkActivityTest.save("a.png", 1_600_000_000_000L);
        LabPixzWorkActivity work = Robolectric.buildActivity(LabPixzWorkActivity.class).setup().get();
        PreviewActivity preview = openFirstItem(work);
        assertEquals(newest.getAbsolutePath(), preview.getIntent().getStringExtra("uriImage"));
        // The extra is a plain absolute path, and imageUri is parsed from that path as it stands.
        assertEquals(Uri.parse(newest.getAbsolutePath()), preview.imageUri);
        // save writes 8x8 images, so an intrinsic width of 8 shows that the file itself was
        // decoded and shown.
        assertEquals(8, preview.photoView.getDrawable().getIntrinsicWidth());

        preview.findViewById(R.id.btndelete).performClick();
        assertFalse(newest.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());

        // The two built activities are not linked, so the preview's RESULT_OK is replayed into My
        // Work by hand. The list must then hold only a.png.
        shadowOf(work).receiveResult(new Intent(work, PreviewActivity.class), Activity.RESULT_OK, new Intent());
        assertEquals(1, work.recyclerView.getAdapter().getItemCount());
        assertEquals(older, work.imageFiles.get(0));
    }

    // Share offers the file to any app through the FileProvider; edit opens it in the editor.
    @Test
    public void shareAndEditHandTheFileOn() throws Exception {
        File saved = LabPixzWorkActivityTest.save("c.png", 1_700_000_000_000L);
        PreviewActivity preview = openFirstItem(Robolectric.buildActivity(LabPixzWorkActivity.class).setup().get());

        preview.findViewById(R.id.btnshare).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        // Share starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI uses the app's FileProvider authority, and its path ends with the folder
        // and file name.
        assertEquals("com.caldano.pixzlab.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/PixzLab/c.png"));

        preview.findViewById(R.id.btnedit).performClick();
        Intent edit = shadowOf(preview).getNextStartedActivity();
        assertEquals(LabPixzActivity.class.getName(), edit.getComponent().getClassName());
        // Edit passes the absolute path as SELECTED_PHOTOS and closes the preview.
        assertEquals(saved.getAbsolutePath(), edit.getStringExtra("SELECTED_PHOTOS"));
        assertTrue(preview.isFinishing());
    }
}
