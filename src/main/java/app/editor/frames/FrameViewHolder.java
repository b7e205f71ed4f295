package app.editor.frames;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

/**
 * Tapping a swatch moves the selection and reports the item to the adapter's listener.
 */
public final class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final ImageView previewImage;
   public final View marker;

   public final View overlay;

   public final RoundedFrameLayout topFrame;

   public final RoundedFrameLayout bottomFrame;
   public final ImageView thumbnail;
   public final ColorSwatchAdapter owner;

   public FrameViewHolder(ColorSwatchAdapter adapter, View view) {
      super(view);
      this.owner = adapter;
      thumbnail = (ImageView) view.findViewById(R.id.thumbnailImage);
      previewImage = (ImageView) view.findViewById(R.id.iconImage);
      this.marker = view.findViewById(R.id.outlineBorder);
      this.overlay = view.findViewById(R.id.infoOverlay);
      this.topFrame = (RoundedFrameLayout) view.findViewById(R.id.bottomRoundedFrameLayout);
      this.bottomFrame = (RoundedFrameLayout) view.findViewById(R.id.topRoundedFrameLayout);

      view.setOnClickListener(this);
   }

   public void onClick(View v) {
      // The old position is read before it is overwritten so that both the old and the new row
      // rebind.
      int oldPosition = this.owner.selectedPosition;
      this.owner.selectedPosition = this.getAdapterPosition();
      this.owner.notifyItemChanged(oldPosition);
      this.owner.notifyItemChanged(this.owner.selectedPosition);
      OnPickListener listener = this.owner.listener;
      // Each entry of owner.colors is cast to ApplyMosaicTask, so that list must hold only that
      // type. The listener must be set, as it is called without a null check.
      listener.onPick((ApplyMosaicTask) this.owner.colors.get(this.owner.selectedPosition), getAdapterPosition());
   }
}
