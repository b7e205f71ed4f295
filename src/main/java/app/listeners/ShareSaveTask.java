/*
 * Saves the collage off the main thread, then opens the share screen with the saved file's path.
 * onPreExecute shows the progress bar. doInBackground renders the collage at the activity's canvas
 * size and writes it under a time-based name. onPostExecute hides the bar and routes on the
 * result.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import flags.AppConfig;
import util.ImageSaver;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCollageActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ShareActivity;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ShareSaveTask extends AsyncTask {
   public final LabPixzCollageActivity activity;
   public final boolean proUser;

   public ShareSaveTask(LabPixzCollageActivity activity) {
      this.activity = activity;
      // Read once at creation, so a purchase made while the task runs is not seen.
      this.proUser = activity.getSharedPreferences("whatsapp_pref", 0).getBoolean("product", false);
   }

   @Override
   public final Object doInBackground(Object[] params) {
      LabPixzCollageActivity activity = this.activity;
      String absolutePath;
      try {
         // The name has one-second resolution (pattern yyyyMMdd_HHmmss, English locale), so two
         // saves within the same second get the same name.
         absolutePath = ImageSaver.saveBitmap(activity, activity.collageView.renderBitmap(activity.canvasSize), (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)).format(new Date())).getAbsolutePath();
      } catch (IOException e) {
         e.printStackTrace();
         // Only IOException is caught; a null path tells onPostExecute the save failed.
         absolutePath = null;
      }
      return absolutePath;
   }

   @Override
   public final void onPostExecute(Object result) {
      String path = (String) result;
      LabPixzCollageActivity activity = this.activity;
      activity.progressBar.setVisibility(8);
      // A failed save shows a long toast (1) and leaves the collage screen open.
      if (path == null) {
         Toast.makeText(activity.getApplicationContext(), com.caldano.pixzlab.R.string.something_went_wrong, 1).show();
      } else if (!AppConfig.isPremium && !this.proUser) {
         Log.d("customAdmob", "onNextAction CollageActivity");
         Intent intent = new Intent(activity, ShareActivity.class);
         intent.putExtra("path", path);
         activity.adLauncher.showInterstitialThenStart(intent, true, com.bumptech.glide.AppSettings.isInterCollageSave);
      } else {
         Intent intent = new Intent(activity, ShareActivity.class);
         intent.putExtra("path", path);
         safedkStartActivity(activity, intent);
         activity.finish();
      }

   }

   public static void safedkStartActivity(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      if (intent == null) {
         return;
      }
      context.startActivity(intent);
   }

   @Override
   public final void onPreExecute() {
      this.activity.progressBar.setVisibility(0);
   }
}
