/*
 * Handles taps on a font row. The tapped index becomes the adapter's selection. If a listener is
 * set, the matching font name from FontHelper's list is applied to the picker fragment's preview
 * text and saved in its style and font index. A full rebind then redraws every row's highlight.
 */
package app.editor.frames;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ColorPickerFragment;
import style.FontHelper;
import com.caldano.pixzlab.R;

public final class ColorViewHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final ColorAdapter2 adapter;
   public final TextView label;
   public final ConstraintLayout frame;

   public ColorViewHolder3(ColorAdapter2 adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.label = (TextView)view.findViewById(R.id.title_0469);
      this.frame = (ConstraintLayout)view.findViewById(R.id.layout);
      view.setOnClickListener(this);
   }

   @Override
   public void onClick(View view) {
      int position = this.getAdapterPosition();
      // A row that is being removed, or has not yet been laid out, has no adapter position, so the
      // click is ignored.
      if (position == RecyclerView.NO_POSITION) {
         return;
      }
      ColorAdapter2 colorAdapter = this.adapter;
      colorAdapter.selectedPosition = position;
      CropDialog listener = colorAdapter.listener;
      if (listener != null) {
         // The listener must be a ColorPickerFragment, since it is cast here. The position indexes
         // FontHelper.getFontNames(), so items must list fonts in that same order for the shown
         // label and the applied font to match.
         ColorPickerFragment fragment = (ColorPickerFragment)listener;
         FontHelper.applyFont(fragment.requireContext(), fragment.textView, (String)FontHelper.getFontNames().get(position));
         fragment.style.fontName = (String)FontHelper.getFontNames().get(position);
         fragment.fontIndex = position;
      }

      colorAdapter.notifyDataSetChanged();
   }
}
