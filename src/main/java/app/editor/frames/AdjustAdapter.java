/*
 * Shows a list of AdjustModel items in a RecyclerView. Each row is inflated from item_adjust into
 * an AdjustViewHolder and filled with the model's icon and text. The constructor keeps the list it
 * is given as is, so the item count follows whatever that list holds on each layout pass.
 */
package app.editor.frames;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.allfunctions.gladepixzModel.AdjustModel;

import java.util.ArrayList;
import com.caldano.pixzlab.R;

public final class AdjustAdapter extends RecyclerView.Adapter {
   public final ArrayList models;
   public final int layoutId;
   public AdjustAdapter(ArrayList models) {
      this.models = models;
      this.layoutId = R.layout.item_adjust;
   }
   @Override
   public final int getItemCount() {
      return models.size();
   }
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Both casts are unchecked, so models must hold only AdjustModel objects and the holder must
      // come from onCreateViewHolder below.
      final AdjustViewHolder h = (AdjustViewHolder) holder;
      final AdjustModel m = (AdjustModel) models.get(position);
      h.icon.setImageDrawable(m.getIcon());
      h.label.setText(m.getText());
   }
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The root of item_adjust must be a LinearLayout, because both this cast and the
      // AdjustViewHolder constructor require one. Passing false for attachToRoot lets RecyclerView
      // add the row itself.
      LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
      RecyclerView.ViewHolder h = new AdjustViewHolder(v);
      return h;
   }
}
