/*
 * Lists font names as rows, each label drawn in its own font by FontHelper. One row is marked as
 * selected by giving its frame a different background drawable. ColorViewHolder3 changes
 * selectedPosition on a click and asks for a full rebind, so the highlight moves without the
 * adapter tracking the old row.
 */
package app.editor.frames;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import style.FontHelper;
import com.caldano.pixzlab.R;

public final class ColorAdapter2 extends RecyclerView.Adapter {
   /**
    * No constructor sets these fields, so context, items and inflater must be assigned before the
    * list is shown, and context and inflater must be non-null before any row is created or bound.
    */
   public Context context;
   public List items;
   public CropDialog listener;
   public LayoutInflater inflater;
   public int selectedPosition;

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final int getItemViewType(int position) {
      return position;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ColorViewHolder3 colorHolder = (ColorViewHolder3)holder;
      TextView label = colorHolder.label;
      String name = (String)this.items.get(position);
      Context context = this.context;
      FontHelper.applyFont(context, label, name);
      ConstraintLayout frame = colorHolder.frame;
      int backgroundId;
      // Only the row whose index equals selectedPosition gets the first background, and every
      // other row gets the second.
      if (this.selectedPosition == position) {
         backgroundId = 2131230936;
      } else {
         backgroundId = 2131230939;
      }

      Drawable drawable = ContextCompat.getDrawable(context, backgroundId);
      frame.setBackground(drawable);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ColorViewHolder3(this, this.inflater.inflate(R.layout.item_color, parent, false));
   }
}
