/*
 * Feeds a press and a release to the overlay screen's compare touch handler and checks that the
 * result view turns invisible on press and visible again on release.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzOverlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The before/after compare: the result hides while a finger is down and comes back on release. */
@RunWith(RobolectricTestRunner.class)
public class AdjustCallbackTest {

    @Test
    public void overlayResultHidesWhilePressed() {
        LabPixzOverlayActivity overlay = Robolectric.buildActivity(LabPixzOverlayActivity.class).get();
        // The activity is only built, not created, so the result view the handler toggles is
        // supplied here.
        overlay.resultView = new ImageView(overlay);
        AdjustCallback compare = new AdjustCallback(overlay, 5);
        View before = new View(overlay);
        long now = SystemClock.uptimeMillis();

        // Both events share the same time and position and differ only in action, so the
        // visibility change can come only from the action.
        compare.onTouch(before, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.INVISIBLE, overlay.resultView.getVisibility());

        compare.onTouch(before, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.VISIBLE, overlay.resultView.getVisibility());
    }
}
