/*
 * Turns a tap on a row of the adjust tool list into opening that tool. The child under the touch
 * is found, the gesture detector decides whether the events form a tap, and the row's adapter
 * position picks both the filter from the activity and the model from callback. Both lists are
 * indexed by that one position, so they must follow the adapter order.
 */
package X;

import android.support.v4.media.PhotoEditorHelper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adjust.AdjustFragment;
import U.AdjustFilter;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.gladepixzModel.AdjustModel;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzAdjustActivity;

import java.util.List;

/**
 * Item taps of the adjust screen's tool list: a tapped tool opens its AdjustFragment with that
 * tool's rows, in place of the list. callback holds the screen (holder) and the tool models
 * (target).
 */
public final class TouchHandler implements RecyclerView.OnItemTouchListener {
    public PhotoEditorHelper callback;
    public GestureDetector gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // The detector only sees events that land over a row, and only once callback is set.
        // gestureDetector must be assigned before touches arrive.
        if (child != null && callback != null && gestureDetector.onTouchEvent(event)) {
            int position = recyclerView.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                openTool((LabPixzAdjustActivity) callback.holder, (List) callback.target, position);
            }
        }
        // False leaves the list handling its own touches, such as scrolling.
        return false;
    }

    private static void openTool(LabPixzAdjustActivity activity, List models, int position) {
        AdjustFilter filter = activity.filters.get(position);
        AdjustFragment fragment = new AdjustFragment();
        fragment.model = filter;
        fragment.rowCount = filter.params.size();
        fragment.title = ((AdjustModel) models.get(position)).getText();
        activity.helper = fragment;
        // The list is hidden while the fragment fills the container. commit only schedules the
        // swap.
        activity.recyclerView.setVisibility(View.GONE);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainerView_00d6, fragment).commit();
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
