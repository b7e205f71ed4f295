package app.editor.frames;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

import java.util.ArrayList;

/**
 * A fixed list of ten tools built in the constructor. Each tap reports a tool id, not its index.
 */
public final class ToolAdapter extends RecyclerView.Adapter {
   public final OnIndexSelectedListener listener;
   public final ArrayList items;

   public int selectedIndex = 0;

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
      ToolViewHolder mViewHolder = (ToolViewHolder) holder;
      ToolItem tool = (ToolItem) this.items.get(position);
      mViewHolder.label.setText(tool.labelRes);
      mViewHolder.icon.setImageResource(tool.iconRes);

   }

   @NonNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = com.google.android.gms.measurement.internal.SharedSteps.inflate(parent, R.layout.shapes_indoor_tools, parent, false);
      return new ToolViewHolder(this, view);
   }

   public ToolAdapter(OnIndexSelectedListener listener) {
      this.items = new ArrayList();
      this.listener = listener;
      // List order sets the on-screen order. The ids do not follow it (15, 16 and 17 come before 14),
      // so listeners must key on id, not on index.
      this.items.add(new ToolItem(R.string.exposure_tool, R.drawable.ic_exposure_tool, 10));
      this.items.add(new ToolItem(R.string.drip, R.drawable.ic_drip_031a, 11));
      this.items.add(new ToolItem(R.string.neon, R.drawable.ic_neon_031e, 12));
      this.items.add(new ToolItem(R.string.frames, R.drawable.ic_frames_031c, 13));
      this.items.add(new ToolItem(R.string.body, R.drawable.ic_body_0319, 15));
      this.items.add(new ToolItem(R.string.art_style, R.drawable.ic_art_style, 16));
      this.items.add(new ToolItem(R.string.portrait_art, R.drawable.ic_portrait_art_0318, 17));
      this.items.add(new ToolItem(R.string.motion, R.drawable.ic_motion_031d, 14));
      this.items.add(new ToolItem(R.string.profile, R.drawable.ic_profile_0321, 18));
      this.items.add(new ToolItem(R.string.pix, R.drawable.ic_pix_031f, 19));
   }
}
