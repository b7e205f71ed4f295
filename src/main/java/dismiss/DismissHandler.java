package dismiss;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

/** Swipe-dismiss listener of a bar: a view swiped away is hidden. */
public final class DismissHandler implements SwipeDismissBehavior.OnDismissListener {

    @Override
    public void onDismiss(View view) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onDragStateChanged(int state) {
    }
}
