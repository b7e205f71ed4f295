/*
 * Holds one row of ChoiceAdapter2 and handles taps on it. A tap moves the adapter's shared
 * selectedIndex to this row, rebinds the old and new rows so their colours swap, then passes the
 * position to the adapter's listener.
 */
package app.editor.frames;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

public final class ChoiceViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final ImageView icon;
   public final TextView label;
   public final ChoiceAdapter2 owner;

   public ChoiceViewHolder2(ChoiceAdapter2 adapter, View view) {
      super(view);
      this.owner = adapter;
      this.icon = (ImageView) view.findViewById(R.id.option_icon);
      this.label = (TextView) view.findViewById(R.id.option_label);
      RelativeLayout card = (RelativeLayout) view.findViewById(R.id.option_card);
      view.setTag(view);
      view.setOnClickListener(this);
   }

   @Override
   public void onClick(View v) {
      // The old index is saved before it is overwritten, so that row can be rebound with
      // unselected colours.
      int previousIndex = this.owner.selectedIndex;
      this.owner.selectedIndex = getAdapterPosition();
      this.owner.notifyItemChanged(previousIndex);
      this.owner.notifyItemChanged(this.owner.selectedIndex);

      // The listener is called without a null check, so it must be set before the first tap.
      this.owner.listener.onSelect(getAdapterPosition());

   }
}
