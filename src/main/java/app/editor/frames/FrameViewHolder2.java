/*
 * Handles taps on a frame preview. It reads the tapped product detail from the activity's sticker
 * data at the group index held in the adapter's GraphicsHelper, stores the full image address as
 * the activity's pendingPath, and starts loading that image. Mode 3 loads it with ImageLoader into
 * the activity's icon view. Every other mode loads a bitmap with Glide into a BitmapCallback, and
 * each loader is handed the same GraphicsHelper with a code. The whole adapter is then rebound.
 */
package app.editor.frames;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.TaskDispatcher;
import app.image.BitmapCallback;
import app.image.EmptyCallback;
import app.listeners.ActivityHolder;
import imageloader.ImageLoader;
import app.render.GraphicsHelper;

import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.R;

public final class FrameViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final FrameAdapter adapter;
   public final ImageView image;

   public FrameViewHolder2(FrameAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.image = (ImageView)view.findViewById(R.id.image_0234);
      view.setOnClickListener(this);
   }

   @Override
   public void onClick(View view) {
      int position = this.getAdapterPosition();
      // Taps on a row with no adapter position, such as one being removed, are skipped.
      if (position == RecyclerView.NO_POSITION) {
         return;
      }
      FrameAdapter frameAdapter = this.adapter;
      // The adapter's state must be a GraphicsHelper. Its index selects the sticker group, and the
      // tapped position selects the detail within that group.
      GraphicsHelper state = (GraphicsHelper)frameAdapter.state;
      // Kind 3 wraps the activity in an ActivityHolder; otherwise the data is the activity itself.
      switch(state.kind) {
      case 3: {
         String preview = ((ProductDetail)((ActivityHolder)state.data).activity.stickersModel.getData().get(state.index)
                 .getProductDetails().get(position)).getPreview();
         Log.e("PhotoEditorActivity",
                 "selFrame: " + ((ProductDetail)((ActivityHolder)state.data).activity.stickersModel.getData().get(state.index)
                 .getProductDetails().get(position)).getPreview());
         LabPixzActivity activity = ((ActivityHolder)state.data).activity;
         PixzlLabEditorApp app = PixzlLabEditorApp.instance;
         // pendingPath is the hand-off point: it is set here and then read back below as the load
         // source.
         activity.pendingPath = "https://i.postimg.cc" + preview;
         Log.e("image url==", ((ActivityHolder)state.data).activity.pendingPath);
         ImageLoader loader = ImageLoader.getInstance();
         LabPixzActivity target = ((ActivityHolder)state.data).activity;
         // TaskDispatcher receives the state with code 20, while the target view and the display
         // options come from the activity.
         loader.displayImage(target.pendingPath, target.iconView, target.imageOptions, new TaskDispatcher(state, 20));
         break;
      }
      default: {
         String preview = ((ProductDetail)((LabPixzActivity)state.data).stickersModel.getData().get(state.index)
                 .getProductDetails().get(position)).getPreview();
         Log.e("PhotoEditorActivity",
                 "selFrame: " + ((ProductDetail)((LabPixzActivity)state.data).stickersModel.getData().get(state.index)
                 .getProductDetails().get(position)).getPreview());
         LabPixzActivity activity = (LabPixzActivity)state.data;
         PixzlLabEditorApp app = PixzlLabEditorApp.instance;
         activity.pendingPath = "https://i.postimg.cc" + preview;
         Log.e("image url==", ((LabPixzActivity)state.data).pendingPath);
         // Glide is given the application context, so this request is not bound to the activity's
         // lifecycle. Both the listener and the target receive the state with code 3.
         com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(((LabPixzActivity)state.data).getApplicationContext())
                 .asBitmap().load(((LabPixzActivity)state.data).pendingPath).listener(new EmptyCallback(state, 3));
         request.into(new BitmapCallback(state, 3));
         break;
      }
      }

      // No per-row selection is stored in this holder, so this call only redraws every row.
      frameAdapter.notifyDataSetChanged();
   }
}
