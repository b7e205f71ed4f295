/*
 * Handles a tap on a tool card. It stores the row's layout position as selectedIndex, sends that
 * row's tool id rather than its position to the adapter's listener, and then redraws every row.
 */
package app.editor.frames;

import android.view.View;

public final class ToolClickListener2 implements View.OnClickListener {
   public final ToolViewHolder holder;

   public ToolClickListener2(ToolViewHolder holder) {
      this.holder = holder;
   }

   public void onClick(View v) {
      this.holder.owner.selectedIndex = this.holder.getLayoutPosition();
      ToolAdapter adapter = this.holder.owner;
      adapter.listener.onIndexSelected(((ToolItem) adapter.items.get(adapter.selectedIndex)).id);
      this.holder.owner.notifyDataSetChanged();
   }
}
