/*
 * Holds the icon and title views of one adjust row, looked up once when the row is created, so
 * binding only sets their content.
 */
package app.editor.frames;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.caldano.pixzlab.R;

public final class AdjustViewHolder extends RecyclerView.ViewHolder {
   public final ImageView icon;
   public final TextView label;

   public AdjustViewHolder(LinearLayout layout) {
      super(layout);
      this.icon = (ImageView)layout.findViewById(R.id.iconView_021b);
      this.label = (TextView)layout.findViewById(R.id.titleView);
   }
}
