/*
 * Binds each options.ResourceItem as a row with a label and an icon. The row at selectedIndex is
 * tinted app_theme_color and every other row white. Rows are built as OptionViewHolder, whose tap
 * updates selectedIndex and reaches the editing activity through host. context, items and host are
 * assigned from outside after the no-argument constructor, so all three must be set before the
 * list is shown.
 */
package app.editor.frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

import java.util.List;

import app.listeners.PixActivityCallbacks;

public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public Context context;

   public List<options.ResourceItem> items;
   public PixActivityCallbacks host;

   public int selectedIndex;

   public int getItemCount() {
      return this.items.size();
   }

   public OptionAdapter() {
   }

   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      OptionViewHolder optionHolder = (OptionViewHolder)holder;

      // selectedIndex starts at 0, so the first row is highlighted until a tap moves it.
      if (this.selectedIndex == position) {
         optionHolder.label.setTextColor(this.context.getResources().getColor(R.color.app_theme_color));
         optionHolder.icon.setColorFilter(this.context.getResources().getColor(R.color.app_theme_color));
      } else {
         optionHolder.label.setTextColor(this.context.getResources().getColor(R.color.white));
         optionHolder.icon.setColorFilter(this.context.getResources().getColor(R.color.white));
      }

      options.ResourceItem item = this.items.get(position);
      optionHolder.label.setText(item.name);
      optionHolder.icon.setImageResource(item.resId);
   }

   @NonNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.editor_option, parent, false);
      return new OptionViewHolder(this, view);
   }
}
