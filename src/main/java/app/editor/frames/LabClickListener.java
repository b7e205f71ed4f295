/*
 * Applies the tapped LabViewHolder row's IconItem as the current magic brush. The row's layout
 * position becomes the ThumbnailAdapter's selectedIndex, and the item is read from the static
 * ThumbnailAdapter.items list. The adapter's listener, cast to LabPixzActivity, passes the item to
 * its brush drawing view, and all rows are then rebound.
 */
package app.editor.frames;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;

import shapes.IconItem;
import selection.SelectionListener;

public final class LabClickListener implements View.OnClickListener {
    public final LabViewHolder adapter;

    public LabClickListener(LabViewHolder thumbnailViewHolder) {
        adapter = thumbnailViewHolder;
    }

    @Override
    public void onClick(View view) {
        LabViewHolder thumbnailViewHolder = adapter;
        thumbnailViewHolder.adapter.selectedIndex = thumbnailViewHolder.getLayoutPosition();
        ThumbnailAdapter thumbnailAdapter = thumbnailViewHolder.adapter;
        SelectionListener selectionListener = thumbnailAdapter.listener;
        IconItem magicBrush = (IconItem) ThumbnailAdapter.items.get(thumbnailAdapter.selectedIndex);
        ((LabPixzActivity) selectionListener).brushController.brushDrawingView.setCurrentMagicBrush(magicBrush);
        thumbnailViewHolder.adapter.notifyDataSetChanged();
    }
}
