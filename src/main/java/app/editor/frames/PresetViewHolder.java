/*
 * Handles taps on a preset category preview. It records the tapped index as the adapter's
 * selection, hides the activity's status text and then takes one of three paths. Without the
 * premium flag or the saved purchase flag, a pro item opens the subscription screen, and an ad
 * item puts a FrameAdapter over that index's sticker group with GraphicsHelper mode 4 and the
 * activity. Otherwise the FrameAdapter is given mode 3 and the ActivityHolder. startActivitySafely
 * starts an activity only for a non-null intent.
 */
package app.editor.frames;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import flags.AppConfig;
import app.listeners.ActivityHolder;
import app.render.GraphicsHelper;

import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.safedk.android.utils.Logger;
import com.caldano.pixzlab.R;

public final class PresetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final ProductPreviewAdapter adapter;
   public final ImageView previewImage;
   public final ImageView lockIcon;
   public final ImageView favouriteIcon;
   public final ImageView badgeIcon;

   public PresetViewHolder(ProductPreviewAdapter adapter, View v) {
      super(v);
      this.adapter = adapter;
      previewImage = (ImageView) v.findViewById(R.id.previewImage_019b);
      lockIcon = (ImageView) v.findViewById(R.id.lockIcon);
      favouriteIcon = (ImageView) v.findViewById(R.id.favouriteIcon);
      badgeIcon = (ImageView) v.findViewById(R.id.background);
      v.setOnClickListener(this);
   }

   @Override
   public void onClick(View v) {
      ProductPreviewAdapter prevAdapter = adapter;
      int prevPosition = prevAdapter.selectedIndex;
      int currentPosition = getAdapterPosition();
      prevAdapter.selectedIndex = currentPosition;
      // The adapter's listener must be an ActivityHolder. The activity it wraps owns the status
      // text, the models and the frames list used below.
      ActivityHolder holder = (ActivityHolder) prevAdapter.listener;
      LabPixzActivity activity = holder.activity;
      activity.statusText.setVisibility(View.GONE);

      SharedPreferences sharedpreferences = activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE);
      // The purchase flag defaults to false when it was never saved, so a fresh install counts as
      // not purchased.
      boolean status = sharedpreferences.getBoolean("product", false);

      // Without a purchase, pro items open the subscription screen and ad items use listener kind 4.
      if (!AppConfig.isPremium && !status
              && ((ProductDetail) ((Datum) activity.iconsModel.getData().get(0)).getProductDetails().get(currentPosition)).getIsPro()) {
         // The pro check reads the first Datum of iconsModel at currentPosition, so the tapped
         // index must be valid in that list as well as in stickersModel.
         Log.e("PhotoEditorActivity", "selFrame: Subscription Scren //// - PhotoEditingActivity754");
         startActivitySafely(activity, new Intent(activity, SubscriptionActivity.class));
      } else if (!AppConfig.isPremium && !status
              && ((ProductDetail) ((Datum) activity.iconsModel.getData().get(0)).getProductDetails().get(currentPosition)).getIsAds()) {
         // The loop acts only when i equals currentPosition, so it sets an adapter at most once,
         // and never when the index is past the end of the list. For example, with 5 groups a tap
         // on index 2 installs one FrameAdapter over group 2, and index 7 installs none.
         for (int i = 0; i < activity.stickersModel.getData().size(); i++) {
            if (i == currentPosition) {
               FrameAdapter frameAdapter = new FrameAdapter(activity,
                       activity.stickersModel.getData().get(currentPosition),
                       new GraphicsHelper(i, 4, activity));
               activity.framesRecycler.setAdapter(frameAdapter);
            }
         }
      } else {
         for (int i = 0; i < activity.stickersModel.getData().size(); i++) {
            if (i == currentPosition) {
               FrameAdapter frameAdapter = new FrameAdapter(activity,
                       activity.stickersModel.getData().get(currentPosition),
                       new GraphicsHelper(i, 3, holder));
               activity.framesRecycler.setAdapter(frameAdapter);
            }
         }
      }

      // Rebinds every preview so that the new selectedIndex is shown.
      prevAdapter.notifyDataSetChanged();
   }

   public static void startActivitySafely(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      // A null intent returns without starting anything, and the log call runs before this check
      // in either case.
      if (intent == null) {
         return;
      }
      context.startActivity(intent);
   }
}
