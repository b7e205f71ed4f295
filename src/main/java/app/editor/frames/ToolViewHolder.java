/*
 * Holds one ToolAdapter row's icon and label, which the adapter fills on bind.
 */
package app.editor.frames;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class ToolViewHolder extends RecyclerView.ViewHolder {
   public final ImageView icon;
   public final TextView label;
   public final ToolAdapter owner;

   public ToolViewHolder(ToolAdapter adapter, View view) {
      super(view);
      this.owner = adapter;
      this.icon = (ImageView)view.findViewById(R.id.tool_icon);
      this.label = (TextView)view.findViewById(R.id.tool_label);
      // The click listener is attached to the tool_card frame, not to the row's root view, so taps
      // reach ToolClickListener2 through that card.
      RoundedFrameLayout roundedFrameLayout = (RoundedFrameLayout)view.findViewById(R.id.tool_card);
      roundedFrameLayout.setOnClickListener(new ToolClickListener2(this));
   }
}
