/*
 * Handles the confirm button. It passes the fragment's model, holding whatever values the sliders
 * left in it, to the host activity's addOrUpdateFilter, shows the activity's recycler view again
 * and removes the helper fragment in a committed transaction. Unlike CancelClickListener it
 * restores nothing.
 */
package app.adjust;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzAdjustActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    public final AdjustFragment fragment;

    public ConfirmClickListener(final AdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.i("CLICKED", "confirmBtn");

        AdjustFragment adjFrag = fragment;
        LabPixzAdjustActivity where = (LabPixzAdjustActivity) adjFrag.requireActivity();

        where.addOrUpdateFilter(adjFrag.model);

        where.recyclerView.setVisibility(View.VISIBLE);

        FragmentTransaction fm = where.getSupportFragmentManager().beginTransaction();

        fm.remove(where.helper);

        fm.commit();
    }
}
