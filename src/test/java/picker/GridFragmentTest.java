/*
 * Builds ScrapCollageActivity over a FakeMediaProvider registered under the "media" authority,
 * then drives its GridFragment. The tests cover the sections list, multi-picking with a per-item
 * pick count, the cap of nine picks with its toast, removing a pick from the selection bar, and
 * picks kept when the fragment is detached and attached again. The static singleMode and
 * restoreSelections flags are set before each activity is built, because static values would
 * otherwise carry over from an earlier test.
 */
package picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.manageActivities.FakeMediaProvider;
import com.caldano.pixzlab.allfunctions.manageActivities.ScrapCollageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import models.ScrapItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridFragmentTest {

    @Test
    public void picksStopAtNineAndATappedThumbnailGivesItsPickBack() throws Exception {
        FakeMediaProvider media = Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        for (int i = 0; i < 5; i++) {
            // Three photos go into "Camera" and two into "Screenshots": two albums plus the
            // all-photos section give the three sections asserted below.
            media.addPhoto(photo, i < 3 ? "Camera" : "Screenshots");
        }
        ScrapCollageActivity.singleMode = false;
        ScrapCollageActivity.restoreSelections = false;
        GridFragment grid = Robolectric.buildActivity(ScrapCollageActivity.class).setup().get().gridFragment;
        // All photos first, then one section per album, sharing the same items.
        assertEquals(3, grid.sections.size());
        GridView photos = grid.gridView;
        // Each photo may be picked more than once; the tenth pick is refused.
        for (int i = 0; i < 10; i++) {
            // i % 5 picks positions 0 to 4 and then 0 to 4 again; the ninth pick is position 3, so
            // the tenth, at position 4, is refused. Item 0 is picked at i = 0 and i = 5, which
            // gives the count of 2 below.
            photos.performItemClick(null, i % 5, 0);
        }
        // Runs the work the clicks posted to the main looper before the label and the toast are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, grid.selectedIds.size());
        assertEquals("(9)", grid.countLabel.getText().toString());
        assertEquals(String.format(grid.getString(R.string.select_limit), 9), ShadowToast.getTextOfLatestToast());
        ScrapItem first = (ScrapItem) grid.adapterHolder.items.get(0);
        assertEquals(2, first.count);

        // The first chip in the selection bar is the first pick, item 0, so removing it brings
        // item 0's count from 2 down to 1.
        grid.selectionBar.getChildAt(0).performClick();
        assertEquals(8, grid.selectedIds.size());
        assertEquals(1, first.count);
        // A freshly bound grid cell must show the updated count on its badge, not a stale one.
        TextView badge = photos.getAdapter().getView(0, null, photos).findViewById(R.id.photoCountText);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void picksSurviveTheGridBeingShownAgain() throws Exception {
        FakeMediaProvider media = Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        media.addPhoto(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "Camera");
        ScrapCollageActivity.singleMode = false;
        ScrapCollageActivity.restoreSelections = false;
        ScrapCollageActivity activity = Robolectric.buildActivity(ScrapCollageActivity.class).setup().get();
        GridFragment grid = activity.gridFragment;
        grid.gridView.performItemClick(null, 0, 0);
        // The same photo is picked twice, so it should come back with a count of 2 and two chips
        // in the bar.
        grid.gridView.performItemClick(null, 0, 0);

        // Coming back to the picker builds its view and sections anew.
        activity.getSupportFragmentManager().beginTransaction().detach(grid).commitNow();
        // commitNow runs the detach and attach synchronously; the fragment's view and sections are
        // rebuilt, and the asserts check that the picks still show on the new views.
        activity.getSupportFragmentManager().beginTransaction().attach(grid).commitNow();
        assertEquals(2, ((ScrapItem) grid.adapterHolder.items.get(0)).count);
        assertEquals(2, grid.selectionBar.getChildCount());
        assertEquals("(2)", grid.countLabel.getText().toString());
    }
}
