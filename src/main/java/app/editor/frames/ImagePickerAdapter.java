/*
 * Shows an int array of drawable resources as a grid of image cells and reports taps to an
 * OnSelectionListener. The adapter itself is the click listener of every cell. It finds the tapped
 * row through the RecyclerView saved in onAttachedToRecyclerView, so it must be attached before
 * any tap. The selection is kept in selectedPosition and painted with selectedColor in
 * onBindViewHolder, while onClick recolors the previous and the new cells directly without
 * notifying the adapter.
 */
package app.editor.frames;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import base.SelectableAdapter;

import com.quarkworks.roundedframelayout.RoundedFrameLayout;
import com.caldano.pixzlab.R;

public final class ImagePickerAdapter extends SelectableAdapter implements View.OnClickListener {
    /**
     * Each entry goes to setImageResource, so it must be a drawable resource id; the array length
     * sets the row count.
     */
    public int[] images;
    public final OnSelectionListener listener;
    public RecyclerView recyclerView;
    public View selectedView;
    /**
     * When this is false, taps are still reported, but selectedPosition and selectedView never
     * change here.
     */
    public final boolean singleSelect;
    /**
     * The constructor does not set this, so it starts at 0 and the first cell is drawn selected
     * until clearSelection sets it to -1.
     */
    public int selectedPosition;
    public final int defaultColor;
    public final int selectedColor;
    /**
     * Chooses what onSelected receives: the tapped entry's resource id when true, or its position
     * when false.
     */
    public final boolean useResourceIds;

    public ImagePickerAdapter(int[] images, OnSelectionListener listener, int defaultColor, int selectedColor, boolean useResourceIds, boolean singleSelect) {
        this.images = images;
        this.listener = listener;
        this.defaultColor = defaultColor;
        this.selectedColor = selectedColor;
        this.useResourceIds = useResourceIds;
        this.singleSelect = singleSelect;
    }

    @Override // base.SelectableAdapter
    public final void clearSelection() {
        this.selectedView = null;
        this.selectedPosition = -1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.images.length;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageGridViewHolder imageGridViewHolder = (ImageGridViewHolder) viewHolder;
        int imageRes = this.images[position];
        imageGridViewHolder.imageView.setImageResource(imageRes);
        // The background is set on every bind so that a recycled cell does not keep the selected
        // color.
        if (this.selectedPosition == position) {
            imageGridViewHolder.itemView.setBackgroundColor(this.selectedColor);
        } else {
            imageGridViewHolder.itemView.setBackgroundColor(this.defaultColor);
        }
        // Only frameOne is shown, and the lock and badge views are hidden; premiumView and
        // selectedBadge are left as the layout made them.
        imageGridViewHolder.frameThree.setVisibility(8);
        imageGridViewHolder.frameTwo.setVisibility(8);
        imageGridViewHolder.frameOne.setVisibility(0);
        imageGridViewHolder.lockView.setVisibility(8);
        imageGridViewHolder.badgeView.setVisibility(8);
        ImageView imageView = imageGridViewHolder.imageView;
        // Zero padding with FIT_XY stretches the drawable to fill the whole cell, ignoring its
        // aspect ratio.
        imageView.setPadding(0, 0, 0, 0);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The tapped cell's position is found from its view because the adapter listens to all
        // cells itself.
        int position = this.recyclerView.getChildAdapterPosition(view);
        int previousPosition = this.selectedPosition;
        // The previously selected cell is reset by hand; the null check skips it when that row has
        // no laid-out holder.
        RecyclerView.ViewHolder previousHolder = this.recyclerView.findViewHolderForLayoutPosition(previousPosition);
        if (previousHolder != null && previousHolder.itemView != null) {
            previousHolder.itemView.setBackgroundColor(this.defaultColor);
        }
        if (this.selectedView != null) {
            Log.d("Adapter", "selectedListItem " + position);
        }
        // With images {a, b, c} and a tap on the second cell, the listener gets b when
        // useResourceIds is true and 1 otherwise.
        if (this.useResourceIds) {
            this.listener.onSelected(this.images[position]);
        } else {
            this.listener.onSelected(position);
        }
        // The new cell is painted directly instead of through a rebind, and its position is kept
        // so that later binds agree with it.
        if (this.singleSelect) {
            this.selectedPosition = position;
            view.setBackgroundColor(this.selectedColor);
            this.selectedView = view;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_effect, (ViewGroup) null);
        ImageGridViewHolder imageGridViewHolder = new ImageGridViewHolder(inflate);
        imageGridViewHolder.imageView = (ImageView) inflate.findViewById(R.id.thumb);
        ImageView iconOne = (ImageView) inflate.findViewById(R.id.productThumbnail);
        ImageView iconTwo = (ImageView) inflate.findViewById(R.id.icon_0227);
        ImageView iconThree = (ImageView) inflate.findViewById(R.id.productOptionThumbnail);
        imageGridViewHolder.frameOne = (RoundedFrameLayout) inflate.findViewById(R.id.frame1);
        imageGridViewHolder.frameTwo = (RoundedFrameLayout) inflate.findViewById(R.id.frame2);
        imageGridViewHolder.frameThree = (RoundedFrameLayout) inflate.findViewById(R.id.frame3);
        imageGridViewHolder.badgeView = inflate.findViewById(R.id.background);
        imageGridViewHolder.lockView = inflate.findViewById(R.id.topBar);
        imageGridViewHolder.premiumView = inflate.findViewById(2131362997);
        imageGridViewHolder.selectedBadge = inflate.findViewById(R.id.selection);
        // Every cell's root forwards taps to this adapter's onClick.
        inflate.setOnClickListener(this);
        return imageGridViewHolder;
    }
}
