package X;

import android.support.v4.media.PhotoEditorHelper;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gesture side of the adjust list's TouchHandler: a single tap on a row counts as a click.
 */
public final class GestureListenerImpl extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerView recyclerView;
    public final PhotoEditorHelper callback;

    public GestureListenerImpl(RecyclerView recyclerView, PhotoEditorHelper callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
