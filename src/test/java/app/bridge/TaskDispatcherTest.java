package app.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.caldano.pixzlab.allfunctions.manageActivities.FrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.image.StyleCallback;
import app.listeners.StickerEditListener;
import app.loader.LoadCallback;

/** The merged dispatcher as the text editor's style callback and the frame screen's load callback. */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {

    /**
     * Back in the text editor calls onDismiss on the callback that StickerEditListener hands the
     * editor; it must leave its target alone (it is no image-load target).
     */
    @Test
    public void backInTextEditorLeavesTheStickerListenerAlone() {
        StyleCallback callback = new TaskDispatcher(new StickerEditListener(null), 22);
        callback.onDismiss();
    }

    /** A frame image load shows the wait dialog when it starts and drops it when it fails. */
    @Test
    public void frameLoadShowsTheWaitDialogWhileItRuns() {
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class).get();
        LoadCallback callback = new TaskDispatcher(activity, 18);
        callback.onStarted();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        callback.onFailed();
        assertFalse(dialog.isShowing());
    }
}
