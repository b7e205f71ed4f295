/*
 * Shows IconItem entries, each with a preview drawable, and gives the row at selectedIndex the
 * theme-coloured border. buildItems fills the static items list group by group. For each group,
 * drawables are gathered into a list through addFour and add calls, then closeGroup receives one
 * more drawable along with that list, the context and items, and returns the list the next group
 * gathers into. Because the list is static, every adapter instance shares it, and getItemCount and
 * onBindViewHolder read it directly, so buildItems must run first or the grid shows nothing.
 */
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

public final class ThumbnailAdapter extends RecyclerView.Adapter {
   /**
    * The list object is created once and never replaced, so the null check in buildItems always
    * sees it. It is a raw List, but onBindViewHolder casts each entry to IconItem, so only
    * IconItem may be stored in it.
    */
   public static List items = new ArrayList();

   public selection.SelectionListener listener;

   public int selectedIndex=0;

   public Context context;

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public ThumbnailAdapter() {
   }

   // Builds the icon groups once and caches them in the static list.
   public static List buildItems(Context context) {
      // Once the list holds anything, later calls return it unchanged and ignore their context.
      // Only an empty list causes a build.
      if (items != null && !items.isEmpty()) {
         return items;
      } else {
         // icons holds the group in progress. Each closeGroup call reassigns it, so the next group
         // gathers into the list closeGroup returns rather than this one.
         ArrayList icons = new ArrayList();

         // The first group passes seven chair drawables across three steps: four go to addFour,
         // two are added one by one, and the last goes to closeGroup.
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
         // A group can also be gathered with add calls alone, as here: three drawables are added
         // and a fourth goes to closeGroup.
         icons.add(R.drawable.shapes_indoor_modern_chandelier_1_4k);
         icons.add(R.drawable.shapes_indoor_modern_chandelier_3_4k);
         icons.add(R.drawable.shapes_indoor_modern_chandelier_4_4k);
         icons = IconGroups.closeGroup(R.drawable.shapes_indoor_modern_chandelier_5_4k, icons, context, items);
         // From here on, groups pass integer drawable ids directly, following the same addFour,
         // add and closeGroup pattern.
         IconGroups.addFour(2131230960, icons, 2131230961, 2131230962, 2131230963);
         icons = IconGroups.closeGroup(2131230964, icons, context, items);
         IconGroups.addFour(2131231130, icons, 2131231131, 2131231132, 2131231133);
         icons = IconGroups.closeGroup(2131231134, icons, context, items);
         IconGroups.addFour(2131231220, icons, 2131231221, 2131231222, 2131231223);
         icons.add(2131231224);
         icons.add(2131231225);
         icons.add(2131231226);
         icons = IconGroups.closeGroup(2131231227, icons, context, items);
         IconGroups.addFour(2131231228, icons, 2131231229, 2131231230, 2131231231);
         icons = IconGroups.closeGroup(2131231232, icons, context, items);
         IconGroups.addFour(2131231233, icons, 2131231234, 2131231235, 2131231236);
         icons.add(2131231237);
         icons = IconGroups.closeGroup(2131231238, icons, context, items);
         IconGroups.addFour(2131231240, icons, 2131231241, 2131231242, 2131231243);
         icons.add(2131231244);
         icons = IconGroups.closeGroup(2131231245, icons, context, items);
         IconGroups.addFour(2131231246, icons, 2131231247, 2131231248, 2131231249);
         icons.add(2131231250);
         icons = IconGroups.closeGroup(2131231251, icons, context, items);
         IconGroups.addFour(2131231252, icons, 2131231253, 2131231254, 2131231255);
         icons.add(2131231256);
         icons = IconGroups.closeGroup(2131231257, icons, context, items);
         IconGroups.addFour(2131231258, icons, 2131231259, 2131231260, 2131231261);
         icons.add(2131231262);
         icons = IconGroups.closeGroup(2131231263, icons, context, items);
         IconGroups.addFour(2131231266, icons, 2131231267, 2131231268, 2131231269);
         icons.add(2131231270);
         icons = IconGroups.closeGroup(2131231271, icons, context, items);
         icons.add(2131231285);
         icons.add(2131231286);
         icons.add(2131231287);
         icons = IconGroups.closeGroup(2131231288, icons, context, items);
         icons.add(2131231289);
         icons.add(2131231290);
         icons.add(2131231291);
         icons = IconGroups.closeGroup(2131231292, icons, context, items);
         IconGroups.addFour(2131231293, icons, 2131231294, 2131231295, 2131231296);
         icons.add(2131231297);
         icons.add(2131231298);
         icons = IconGroups.closeGroup(2131231299, icons, context, items);
         IconGroups.addFour(2131231544, icons, 2131231545, 2131231546, 2131231547);
         icons.add(2131231548);
         icons = IconGroups.closeGroup(2131231549, icons, context, items);
         IconGroups.addFour(2131231630, icons, 2131231631, 2131231632, 2131231633);
         icons = IconGroups.closeGroup(2131231634, icons, context, items);
         IconGroups.addFour(2131231807, icons, 2131231808, 2131231809, 2131231810);
         icons.add(2131231811);
         icons = IconGroups.closeGroup(2131231812, icons, context, items);
         IconGroups.addFour(2131231841, icons, 2131231842, 2131231843, 2131231844);
         icons = IconGroups.closeGroup(2131231845, icons, context, items);
         IconGroups.addFour(2131231849, icons, 2131231850, 2131231851, 2131231852);
         icons.add(2131231853);
         icons.add(2131231854);
         icons.add(2131231855);
         icons = IconGroups.closeGroup(2131231856, icons, context, items);
         // The last group never reaches closeGroup. Its icons list is wrapped directly in an
         // IconItem, with R.drawable.toy as the first argument, and appended to items.
         IconGroups.addFour(R.drawable.shapes_indoor_modern_shelf_15_4k, icons, R.drawable.shapes_indoor_modern_shelf_16_4k, R.drawable.shapes_indoor_modern_shelf_17_4k, R.drawable.shapes_indoor_modern_shelf_18_4k);
         icons.add(R.drawable.shapes_indoor_modern_shelf_19_4k);
         items.add(new IconItem(R.drawable.toy, icons, context));
         return items;
      }
   }

   @NonNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // The view returned by SharedSteps.inflate for the shapes_indoor_furniture layout is wrapped
      // in a LabViewHolder that keeps this adapter.
      View view = com.google.android.gms.measurement.internal.SharedSteps.inflate(parent, R.layout.shapes_indoor_furniture, parent, false);
      return new LabViewHolder(this, view);
   }

   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      LabViewHolder labViewHolder = (LabViewHolder) holder;
      // position indexes the shared static list, so it must have been filled by buildItems before
      // binding.
      IconItem item = (IconItem) items.get(position);
      labViewHolder.iconView.setImageResource(item.previewRes);

      // selectedIndex starts at 0, so the first item carries the theme border until the index
      // changes.
      if (position == this.selectedIndex) {
         labViewHolder.frameView.setBorderColor(this.context.getResources().getColor(R.color.app_theme_color));
      } else {
         labViewHolder.frameView.setBorderColor(this.context.getResources().getColor(R.color.thumbnail_off_border));
      }

      ImageView thumb = labViewHolder.iconView;
      // Padding, scale type and title visibility are reset on every bind, so a recycled view shows
      // the preview cropped to fill its bounds, with no title.
      thumb.setPadding(0, 0, 0, 0);
      thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
      labViewHolder.titleView.setVisibility(View.GONE);
   }
}
