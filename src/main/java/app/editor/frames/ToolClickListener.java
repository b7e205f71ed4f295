/*
 * Applies one of eighteen filters to the overlay editor when a text row is tapped. The tapped
 * row's layout position becomes the adapter's selectedIndex and picks a filter, which gets the
 * static resultBitmap through setBitmap. The activity's filterRenderer then renders the static
 * overlayBitmap through that filter. The rendered bitmap is shown in resultView, and the adapter
 * is rebound so the new row is highlighted.
 */
package app.editor.frames;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzOverlayActivity;

import filters.OperationTool;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;

public final class ToolClickListener implements View.OnClickListener {
    public final TextItemViewHolder holder;

    public ToolClickListener(TextItemViewHolder textItemViewHolder) {
        this.holder = textItemViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        TextItemViewHolder textItemViewHolder = this.holder;
        // The layout position is stored as the selection and decides which branch below runs.
        int layoutPosition = textItemViewHolder.getLayoutPosition();
        TextItemAdapter textItemAdapter = textItemViewHolder.adapter;
        textItemAdapter.selectedIndex = layoutPosition;
        EffectItemListener listener = textItemAdapter.listener;
        int index = textItemAdapter.selectedIndex;
        // The listener must be a LabPixzOverlayActivity or this cast throws; all the effect state
        // lives in that activity's fields.
        LabPixzOverlayActivity labPixzOverlayActivity = (LabPixzOverlayActivity) listener;
        // The branches are separate ifs but test distinct values, so at most one runs.
        // selectedEffect is mostly the index plus one, and each branch uses a new OperationTool
        // with its own code. For example, index 0 sets selectedEffect to 1 with OperationTool(16),
        // and index 3 sets it to 4 with OperationTool(4).
        if (index == 0) {
            labPixzOverlayActivity.selectedEffect = 1;
            labPixzOverlayActivity.effectFilter16 = new OperationTool(16);
            labPixzOverlayActivity.effectFilter16.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter16);
        }
        if (index == 1) {
            labPixzOverlayActivity.selectedEffect = 2;
            labPixzOverlayActivity.effectFilter12 = new OperationTool(12);
            labPixzOverlayActivity.effectFilter12.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter12);
        }
        if (index == 2) {
            labPixzOverlayActivity.selectedEffect = 3;
            labPixzOverlayActivity.effectFilter10 = new OperationTool(10);
            labPixzOverlayActivity.effectFilter10.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter10);
        }
        if (index == 3) {
            labPixzOverlayActivity.selectedEffect = 4;
            labPixzOverlayActivity.effectFilter4 = new OperationTool(4);
            labPixzOverlayActivity.effectFilter4.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter4);
        }
        if (index == 4) {
            labPixzOverlayActivity.selectedEffect = 5;
            labPixzOverlayActivity.effectFilter14 = new OperationTool(14);
            labPixzOverlayActivity.effectFilter14.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter14);
        }
        if (index == 5) {
            labPixzOverlayActivity.selectedEffect = 6;
            labPixzOverlayActivity.effectFilter0 = new OperationTool(0);
            labPixzOverlayActivity.effectFilter0.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter0);
        }
        if (index == 6) {
            labPixzOverlayActivity.selectedEffect = 7;
            labPixzOverlayActivity.effectFilter5 = new OperationTool(5);
            labPixzOverlayActivity.effectFilter5.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter5);
        }
        if (index == 7) {
            labPixzOverlayActivity.selectedEffect = 8;
            labPixzOverlayActivity.effectFilter8 = new OperationTool(8);
            labPixzOverlayActivity.effectFilter8.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter8);
        }
        if (index == 8) {
            labPixzOverlayActivity.selectedEffect = 9;
            labPixzOverlayActivity.effectFilter7 = new OperationTool(7);
            labPixzOverlayActivity.effectFilter7.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter7);
        }
        if (index == 9) {
            labPixzOverlayActivity.selectedEffect = 10;
            labPixzOverlayActivity.effectFilter3 = new OperationTool(3);
            labPixzOverlayActivity.effectFilter3.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter3);
        }
        if (index == 10) {
            labPixzOverlayActivity.selectedEffect = 11;
            labPixzOverlayActivity.effectFilter6 = new OperationTool(6);
            labPixzOverlayActivity.effectFilter6.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter6);
        }
        if (index == 11) {
            labPixzOverlayActivity.selectedEffect = 12;
            labPixzOverlayActivity.effectFilter11 = new OperationTool(11);
            labPixzOverlayActivity.effectFilter11.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter11);
        }
        if (index == 12) {
            labPixzOverlayActivity.selectedEffect = 13;
            labPixzOverlayActivity.effectFilter17 = new OperationTool(17);
            labPixzOverlayActivity.effectFilter17.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter17);
        }
        // Index 13 is the exception: it sets selectedEffect to 15 and uses a
        // GPUImageAlphaBlendFilter instead of an OperationTool.
        if (index == 13) {
            labPixzOverlayActivity.selectedEffect = 15;
            labPixzOverlayActivity.effectFilterExtra = new GPUImageAlphaBlendFilter();
            labPixzOverlayActivity.effectFilterExtra.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilterExtra);
        }
        // Index 14 sets selectedEffect to 14, not 15, so the values 14 and 15 are swapped between
        // these two rows.
        if (index == 14) {
            labPixzOverlayActivity.selectedEffect = 14;
            labPixzOverlayActivity.effectFilter2 = new OperationTool(2);
            labPixzOverlayActivity.effectFilter2.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter2);
        }
        if (index == 15) {
            labPixzOverlayActivity.selectedEffect = 16;
            labPixzOverlayActivity.effectFilter1 = new OperationTool(1);
            labPixzOverlayActivity.effectFilter1.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter1);
        }
        if (index == 16) {
            labPixzOverlayActivity.selectedEffect = 17;
            labPixzOverlayActivity.effectFilter9 = new OperationTool(9);
            labPixzOverlayActivity.effectFilter9.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter9);
        }
        if (index == 17) {
            labPixzOverlayActivity.selectedEffect = 18;
            labPixzOverlayActivity.effectFilter15 = new OperationTool(15);
            labPixzOverlayActivity.effectFilter15.setBitmap(LabPixzOverlayActivity.resultBitmap);
            labPixzOverlayActivity.filterRenderer.setFilter(labPixzOverlayActivity.effectFilter15);
        }
        // An index outside 0 to 17 changes no filter, yet the renderer still redraws overlayBitmap
        // with whatever filter it already had.
        labPixzOverlayActivity.filterRenderer.setImage(LabPixzOverlayActivity.overlayBitmap);
        labPixzOverlayActivity.filterRenderer.requestRender();
        // resultView is updated with the renderer's filtered bitmap of the image just set.
        labPixzOverlayActivity.resultView.setImageBitmap(labPixzOverlayActivity.filterRenderer.getBitmapWithFilterApplied());
        // A full rebind moves the accent color from the old row to the new one.
        textItemAdapter.notifyDataSetChanged();
    }
}
