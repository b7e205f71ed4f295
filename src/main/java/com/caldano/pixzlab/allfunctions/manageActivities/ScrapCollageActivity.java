/*
 * Hosts a GridFragment photo picker. It reuses any fragment already registered under its tag so
 * that a recreated activity does not stack a second copy. Static flags set by the caller before
 * launch configure it. When restoreSelections is on, every remembered selection is cleared,
 * decrementing each item's count and the visible count labels. Selection is then capped at 9, and
 * the grid is refreshed if it already holds more than that.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import android.graphics.Point;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.paint.PathPaintHolder;

import java.util.ArrayList;

import models.ScrapItem;
import models.ScrapSection;

import picker.GridFragment;
import com.caldano.pixzlab.R;

public class ScrapCollageActivity extends AppCompatActivity {
    public GridFragment gridFragment;
    /**
     * Static so callers can set them before starting the activity, and they persist across
     * launches until changed.
     */
    public static boolean keepAspect = false, restoreSelections = false, singleMode = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scrap_collage);
        FragmentManager manager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the fragment under this tag,
        // so looking it up first avoids adding a duplicate.
        GridFragment fragment = (GridFragment) manager.findFragmentByTag("myFragmentTag");
        if (fragment == null) {
            fragment = new GridFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.scrapFragmentContainer, fragment, "myFragmentTag");
            // Allowed after state is saved, without throwing, at the risk of losing the
            // transaction.
            transaction.commitAllowingStateLoss();
            fragment.listener = new PathPaintHolder(null, this, fragment, 6);
            findViewById(R.id.scrapFragmentContainer).bringToFront();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
        }
        this.gridFragment = fragment;
        // The assignment copies restoreSelections into fragment.restoring, and the block runs only
        // when it is true.
        if (fragment.restoring = restoreSelections) {
            ArrayList selected = fragment.selectedIds;
            if (selected != null) {
                // Walking from the end and removing each id keeps the remaining indices valid, and
                // leaves the list empty. For ids [a,b,c] it removes index 2, then 1, then 0.
                for (int i = selected.size() - 1; i >= 0; i--) {
                    Point point = fragment.findPosition((Long) selected.remove(i));
                    if (point != null) {
                        ((ScrapItem) ((ScrapSection) fragment.sections.get(point.x)).items.get(point.y)).count--;
                        int count = ((ScrapItem) ((ScrapSection) fragment.sections.get(point.x)).items.get(point.y)).count;
                        // A reference comparison: on-screen labels change only when this section's
                        // item list is the one the adapter currently shows.
                        if (((ScrapSection) fragment.sections.get(point.x)).items == fragment.adapterHolder.items) {
                            int firstVisiblePosition = fragment.gridView.getFirstVisiblePosition();
                            int row = point.y;
                            // A child exists only for visible rows, at index row minus first
                            // visible. With first visible 12 and row 15, the label is in child 3.
                            if (firstVisiblePosition <= row && row <= fragment.gridView.getLastVisiblePosition() && fragment.gridView.getChildAt(row - firstVisiblePosition) != null) {
                                TextView view = (TextView) fragment.gridView.getChildAt(row - firstVisiblePosition).findViewById(R.id.photoCountText);
                                view.setText(String.valueOf(count));
                                // 0 is VISIBLE and 4 is INVISIBLE, so an emptied label keeps its
                                // layout space.
                                if (count <= 0 && view.getVisibility() == 0) {
                                    view.setVisibility(4);
                                }
                            }
                        }
                    }
                }
            }
            ArrayList pending = fragment.pendingIds;
            if (pending != null) {
                pending.clear();
            }
            ViewGroup bar = fragment.selectionBar;
            if (bar != null) {
                bar.removeAllViews();
            }
            TextView label = fragment.countLabel;
            if (label != null) {
                label.setText("(0)");
            }
        }
        GridFragment grid = this.gridFragment;
        grid.singleMode = singleMode;
        grid.maxSelection = 9;
        TextView limitLabel = grid.limitLabel;
        if (limitLabel != null) {
            limitLabel.setText(String.format(grid.getString(R.string.select_limit), grid.maxSelection));
        }
        ArrayList selected = grid.selectedIds;
        // If the existing selections or selection-bar entries exceed the cap of 9, the grid is
        // rebuilt.
        if (selected != null && selected.size() > grid.maxSelection) {
            grid.refreshGrid();
        } else {
            ViewGroup bar = grid.selectionBar;
            if (bar != null && bar.getChildCount() > grid.maxSelection) {
                grid.refreshGrid();
            }
        }
        GridFragment current = this.gridFragment;
        current.keepAspect = keepAspect;
        // Outside single mode, the cap is set to 9 again and the label rewritten. savedLimit is
        // read but not applied.
        if (!singleMode) {
            int limit = GridFragment.savedLimit;
            current.maxSelection = 9;
            TextView limitText = current.limitLabel;
            if (limitText != null) {
                limitText.setText(String.format(current.getString(R.string.select_limit), current.maxSelection));
            }
        }
    }
}
