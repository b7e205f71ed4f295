package app.editor.frames;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

import java.util.ArrayList;
import java.util.List;

import shapes.IconItem;

/**
 * items is static, so all adapter instances and buildItems share one list, which outlives any
 * single adapter.
 */
public final class ThumbnailAdapter extends RecyclerView.Adapter {
   /**
    * The list is created at class load and is filled only by buildItems, so getItemCount is 0
    * until buildItems has run.
    */
   public static List items = new ArrayList();

   public selection.SelectionListener listener;

   public int selectedIndex=0;

   public Context context;

   @Override
   public int getItemCount() {
      // This reads the shared static list, so every instance reports the same count.
      return this.items.size();
   }

   public ThumbnailAdapter() {
   }

   // Builds the icon groups once and caches them in the static list.
   public static List buildItems(Context context) {
      // Once the list holds anything it is returned as is and context goes unused. The null check
      // matters because items is public and can be reassigned.
      if (items != null && !items.isEmpty()) {
         return items;
      } else {
         // icons gathers the resource ids for one group. Each closeGroup call gets the group's
         // final id, the shared items list and context, and its return value becomes the icons
         // list the next group fills.
         ArrayList icons = new ArrayList();

         // addFour takes its first id before the list and the other three after it, so argument
         // order differs from display order.
         IconGroups.addFour(R.drawable.shapes_indoor_modern_chair_2_4k, icons, R.drawable.shapes_indoor_modern_chair_4_4k, R.drawable.shapes_indoor_modern_chair_5_4k, R.drawable.shapes_indoor_modern_chair_6_4k);
         icons.add(R.drawable.shapes_indoor_modern_chair_7_4k);
         icons.add(R.drawable.shapes_indoor_modern_chair_8_4k);
         icons = IconGroups.closeGroup(R.drawable.shapes_indoor_modern_chair_9_4k, icons, context, items);
         IconGroups.addFour(R.drawable.shapes_indoor_modern_side_table_1_4k, icons, R.drawable.shapes_indoor_modern_side_table_2_4k, R.drawable.shapes_indoor_modern_side_table_3_4k, R.drawable.shapes_indoor_modern_side_table_4_4k);
         icons.add(R.drawable.shapes_indoor_modern_side_table_5_4k);
         icons.add(R.drawable.shapes_indoor_modern_side_table_6_4k);
         icons = IconGroups.closeGroup(R.drawable.shapes_indoor_modern_side_table_7_4k, icons, context, items);
         IconGroups.addFour(R.drawable.shapes_indoor_modern_sofa_1_4k, icons, R.drawable.shapes_indoor_modern_sofa_2_4k, R.drawable.shapes_indoor_modern_sofa_3_4k, R.drawable.shapes_indoor_modern_sofa_4_4k);
         icons.add(R.drawable.shapes_indoor_modern_sofa_5_4k);
         icons = IconGroups.closeGroup(R.drawable.shapes_indoor_modern_sofa_6_4k, icons, context, items);
         IconGroups.addFour(R.drawable.shapes_indoor_modern_bedside_table_1_4k, icons, R.drawable.shapes_indoor_modern_bedside_table_2_4k, R.drawable.shapes_indoor_modern_bedside_table_3_4k, R.drawable.shapes_indoor_modern_bedside_table_4_4k);
         icons.add(R.drawable.shapes_indoor_modern_bedside_table_5_4k);
         icons = IconGroups.closeGroup(R.drawable.shapes_indoor_modern_bedside_table_6_4k, icons, context, items);
         // This group uses plain adds only, so its first id is added directly rather than through
         // addFour.
         icons.add(R.drawable.shapes_indoor_modern_chandelier_1_4k);
         icons.add(R.drawable.shapes_indoor_modern_chandelier_3_4k);
         icons.add(R.drawable.shapes_indoor_modern_chandelier_4_4k);
         icons = IconGroups.closeGroup(R.drawable.shapes_indoor_modern_chandelier_5_4k, icons, context, items);
         // Groups from here on use raw resource ids. Their order fixes each group's position in
         // the list, and with it the index that selectedIndex refers to.
         IconGroups.addFour(R.drawable.item_0x7f0800f0, icons, R.drawable.item_0x7f0800f1, R.drawable.item_0x7f0800f2, R.drawable.item_0x7f0800f3);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f0800f4, icons, context, items);
         IconGroups.addFour(R.drawable.item_0x7f08019a, icons, R.drawable.item_0x7f08019b, R.drawable.item_0x7f08019c, R.drawable.item_0x7f08019d);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f08019e, icons, context, items);
         IconGroups.addFour(R.drawable.item_0x7f0801f4, icons, R.drawable.item_0x7f0801f5, R.drawable.item_0x7f0801f6, R.drawable.item_0x7f0801f7);
         icons.add(R.drawable.item_0x7f0801f8);
         icons.add(R.drawable.item_0x7f0801f9);
         icons.add(R.drawable.item_0x7f0801fa);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f0801fb, icons, context, items);
         IconGroups.addFour(R.drawable.item_0x7f0801fc, icons, R.drawable.item_0x7f0801fd, R.drawable.item_0x7f0801fe, R.drawable.item_0x7f0801ff);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f080200, icons, context, items);
         IconGroups.addFour(R.drawable.item_0x7f080201, icons, R.drawable.item_0x7f080202, R.drawable.item_0x7f080203, R.drawable.item_0x7f080204);
         icons.add(R.drawable.item_0x7f080205);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f080206, icons, context, items);
         IconGroups.addFour(R.drawable.item_0x7f080208, icons, R.drawable.item_0x7f080209, R.drawable.item_0x7f08020a, R.drawable.item_0x7f08020b);
         icons.add(R.drawable.item_0x7f08020c);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f08020d, icons, context, items);
         IconGroups.addFour(R.drawable.item_0x7f08020e, icons, R.drawable.item_0x7f08020f, R.drawable.item_0x7f080210, R.drawable.item_0x7f080211);
         icons.add(R.drawable.item_0x7f080212);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f080213, icons, context, items);
         IconGroups.addFour(R.drawable.item_0x7f080214, icons, R.drawable.item_0x7f080215, R.drawable.item_0x7f080216, R.drawable.item_0x7f080217);
         icons.add(R.drawable.item_0x7f080218);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f080219, icons, context, items);
         IconGroups.addFour(R.drawable.item_0x7f08021a, icons, R.drawable.item_0x7f08021b, R.drawable.item_0x7f08021c, R.drawable.item_0x7f08021d);
         icons.add(R.drawable.item_0x7f08021e);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f08021f, icons, context, items);
         IconGroups.addFour(R.drawable.item_0x7f080222, icons, R.drawable.item_0x7f080223, R.drawable.item_0x7f080224, R.drawable.item_0x7f080225);
         icons.add(R.drawable.item_0x7f080226);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f080227, icons, context, items);
         icons.add(R.drawable.item_0x7f080235);
         icons.add(R.drawable.item_0x7f080236);
         icons.add(R.drawable.item_0x7f080237);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f080238, icons, context, items);
         icons.add(R.drawable.item_0x7f080239);
         icons.add(R.drawable.item_0x7f08023a);
         icons.add(R.drawable.item_0x7f08023b);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f08023c, icons, context, items);
         IconGroups.addFour(R.drawable.item_0x7f08023d, icons, R.drawable.item_0x7f08023e, R.drawable.item_0x7f08023f, R.drawable.item_0x7f080240);
         icons.add(R.drawable.item_0x7f080241);
         icons.add(R.drawable.item_0x7f080242);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f080243, icons, context, items);
         IconGroups.addFour(R.drawable.item_0x7f080338, icons, R.drawable.item_0x7f080339, R.drawable.item_0x7f08033a, R.drawable.item_0x7f08033b);
         icons.add(R.drawable.item_0x7f08033c);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f08033d, icons, context, items);
         IconGroups.addFour(R.drawable.item_0x7f08038e, icons, R.drawable.item_0x7f08038f, R.drawable.item_0x7f080390, R.drawable.item_0x7f080391);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f080392, icons, context, items);
         IconGroups.addFour(R.drawable.item_0x7f08043f, icons, R.drawable.item_0x7f080440, R.drawable.item_0x7f080441, R.drawable.item_0x7f080442);
         icons.add(R.drawable.item_0x7f080443);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f080444, icons, context, items);
         IconGroups.addFour(R.drawable.item_0x7f080461, icons, R.drawable.item_0x7f080462, R.drawable.item_0x7f080463, R.drawable.item_0x7f080464);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f080465, icons, context, items);
         IconGroups.addFour(R.drawable.item_0x7f080469, icons, R.drawable.item_0x7f08046a, R.drawable.item_0x7f08046b, R.drawable.item_0x7f08046c);
         icons.add(R.drawable.item_0x7f08046d);
         icons.add(R.drawable.item_0x7f08046e);
         icons.add(R.drawable.item_0x7f08046f);
         icons = IconGroups.closeGroup(R.drawable.item_0x7f080470, icons, context, items);
         IconGroups.addFour(R.drawable.shapes_indoor_modern_shelf_15_4k, icons, R.drawable.shapes_indoor_modern_shelf_16_4k, R.drawable.shapes_indoor_modern_shelf_17_4k, R.drawable.shapes_indoor_modern_shelf_18_4k);
         icons.add(R.drawable.shapes_indoor_modern_shelf_19_4k);
         // The final group skips closeGroup. It is wrapped here with R.drawable.toy as its
         // preview, using the icons list the previous closeGroup returned.
         items.add(new IconItem(R.drawable.toy, icons, context));
         return items;
      }
   }

   @NonNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = com.google.android.gms.measurement.internal.SharedSteps.inflate(parent, R.layout.shapes_indoor_furniture, parent, false);
      return new LabViewHolder(this, view);
   }

   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      LabViewHolder labViewHolder = (LabViewHolder) holder;
      // The position indexes the shared static list, the same list getItemCount counts.
      IconItem item = (IconItem) items.get(position);
      labViewHolder.iconView.setImageResource(item.previewRes);

      // Both branches set the border, since recycled holders keep the border colour of the row
      // they last showed.
      if (position == this.selectedIndex) {
         labViewHolder.frameView.setBorderColor(this.context.getResources().getColor(R.color.app_theme_color));
      } else {
         labViewHolder.frameView.setBorderColor(this.context.getResources().getColor(R.color.thumbnail_off_border));
      }

      ImageView thumb = labViewHolder.iconView;
      // Padding, scale type and title visibility are reset on every bind, so no state from a
      // previous bind carries over.
      thumb.setPadding(0, 0, 0, 0);
      thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
      labViewHolder.titleView.setVisibility(View.GONE);
   }
}
