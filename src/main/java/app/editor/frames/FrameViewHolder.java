/*
 * Holds one ColorSwatchAdapter row and reports taps on it. A tap with a valid position moves the
 * adapter's selectedPosition and rebinds the old and new rows. It then passes the item at the new
 * position, together with that position, to onPickListener. It looks up the same view ids as
 * ColorViewHolder2.
 */
package app.editor.frames;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final ImageView imageView;
   public final View primaryTintBadge;

   public final View icon;

   public final RoundedFrameLayout roundedFrameLayout4;

   public final RoundedFrameLayout roundedFrameLayout;
   public final ImageView tintImageView;
   public final ColorSwatchAdapter owner;

   public FrameViewHolder(ColorSwatchAdapter adapter, View view) {
      super(view);
      this.owner = adapter;
      tintImageView = (ImageView) view.findViewById(R.id.thumbnailImage);
      imageView = (ImageView) view.findViewById(R.id.iconImage);
      this.primaryTintBadge = view.findViewById(R.id.outlineBorder);
      this.icon = view.findViewById(R.id.infoOverlay);
      this.roundedFrameLayout4 = (RoundedFrameLayout) view.findViewById(R.id.bottomRoundedFrameLayout);
      this.roundedFrameLayout = (RoundedFrameLayout) view.findViewById(R.id.topRoundedFrameLayout);

      view.setOnClickListener(this);
   }

   public void onClick(View v) {
      // A tap that comes while the row has no adapter position is ignored, before any state
      // changes.
      if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
         return;
      }
      // The old position is kept so its row can be redrawn unselected. Tapping the same row twice
      // notifies that single row twice.
      int oldPosition = this.owner.selectedPosition;
      this.owner.selectedPosition = this.getAdapterPosition();
      this.owner.notifyItemChanged(oldPosition);
      this.owner.notifyItemChanged(this.owner.selectedPosition);
      OnPickListener listener = this.owner.onPickListener;
      // Each entry of owner.colors is cast to ColorItem2, so that list must hold only that
      // type. The listener must be set, as it is called without a null check.
      listener.onPick((ColorItem2) this.owner.colors.get(this.owner.selectedPosition), getAdapterPosition());
   }
}
