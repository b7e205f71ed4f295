package app.editor.frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

import java.util.ArrayList;
import java.util.List;

import flags.AppConfig;

/**
 * This uses the same highlight scheme as OptionAdapter, but the colour of unselected rows depends
 * on AppConfig.darkMode. Taps are reported through listener.
 */
public final class ChoiceAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


   public final List<options.ResourceItem> items;

   public final Context context;
   public OnItemSelectedListener2 listener;

   /**
    * Row 0 starts highlighted.
    */
   public int selectedIndex = 0;

   public int getItemCount() {
      return this.items.size();
   }



   /**
    * The list passed in is kept without copying, so later changes to it show once the adapter is
    * notified.
    */
   public   ChoiceAdapter2(Context context, List< options.ResourceItem > items) {
      this.items = items;
      this.context = context;
   }

   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      ChoiceViewHolder2 optionHolder = (ChoiceViewHolder2)holder;

      if (this.selectedIndex == position) {
         optionHolder.label.setTextColor(this.context.getResources().getColor(R.color.app_theme_color));
         optionHolder.icon.setColorFilter(this.context.getResources().getColor(R.color.app_theme_color));
      } else {

          // AppConfig.darkMode is read on every bind, so a change to it shows only on rows bound
          // afterwards. When it is enabled, unselected rows are white. Otherwise they use
          // generic_purchase_txt.
          if(AppConfig.darkMode) {
              optionHolder.label.setTextColor(this.context.getResources().getColor(R.color.white));
              optionHolder.icon.setColorFilter(this.context.getResources().getColor(R.color.white));
          }else   {
              optionHolder.label.setTextColor(this.context.getResources().getColor(R.color.generic_purchase_txt));
              optionHolder.icon.setColorFilter(this.context.getResources().getColor(R.color.generic_purchase_txt));
          }


      }

      options.ResourceItem item = this.items.get(position);
      optionHolder.label.setText(item.name);
      optionHolder.icon.setImageResource(item.resId);
   }

   @NonNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.editor_choice, parent, false);
      return new ChoiceViewHolder2(this, view);
   }
}
