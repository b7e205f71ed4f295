/*
 * Handles taps on navigation-drawer items by finding the host activity from the drawer's context,
 * closing the drawer, then acting on the item id. The actions are a language-picker dialog, a
 * share intent, a rating dialog that also bumps a stored counter, view intents, and an email
 * intent. Every activity launch goes through startActivityLogged, which writes a log line first
 * and skips a null intent. Selection is reported as handled whenever an activity was found, and as
 * unhandled otherwise.
 */
package app.menu;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.media.PhotoEditorHelper;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.dialog.RatingDialog;
import app.editor.frames.LanguageAdapter;
import app.listeners.DialogDismissListener2;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.google.android.material.navigation.NavigationView;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import options.ResourceItem;

public final class NavMenuCallback implements MenuBuilder.Callback {

    public final NavigationView navigationView;

    public NavMenuCallback(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {

    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Walks the view's context to find an Activity; when none is found the item is left
        // unhandled and false is returned.
        Object listener = com.google.android.material.internal.ContextUtils.getActivity(navigationView.getContext());
        if (listener != null) {
            // The cast assumes the drawer lives in HomeActivity; any other host activity would
            // throw ClassCastException here.
            HomeActivity activity = (HomeActivity)listener;
            // The drawer closes before any action runs, for every item id, including ids that
            // match no branch below.
            activity.drawerLayout.closeDrawers();
            int id = item.getItemId();
            if (id == R.id.settingLanguage) {


               Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
                dialog.requestWindowFeature(1);
                // Back presses and outside touches will not dismiss the dialog; the close button
                // wired below dismisses it.
                dialog.setCancelable(false);
                // A transparent window background lets the dialog layout draw its own background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();

                window.setLayout(-1, -1);

                wlp.gravity = 80;
                window.setAttributes(wlp);

                dialog.setContentView(R.layout.dialog_language);

                // Builds one entry per icon, pairing each icon resource with the language name at
                // the same index.
                List<ResourceItem> colors = new ArrayList();
                TypedArray array = activity.getResources().obtainTypedArray(R.array.language_icons);
                String[] languages = activity.getResources().getStringArray(R.array.languages);
                // The loop is bounded by the icon array, so the languages array needs at least
                // that many entries or indexing it throws.
                for (int i = 0; i < array.length(); i++) {
                    ResourceItem item1 = new ResourceItem();

                    // getResourceId falls back to -1 when an entry is not a resource reference.
                    item1.resId = array.getResourceId(i, -1);
                    item1.name = languages[i];
                    colors.add(item1);
                }
                RecyclerView listview = (RecyclerView) dialog.findViewById(R.id.listViewLanguages);

                // Lays the language entries out in two vertically scrolling staggered columns.
                RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                listview.setItemAnimator(new DefaultItemAnimator());
                listview.setLayoutManager(layoutManager);
                Context applicationContext = activity.getApplicationContext();
                LanguageAdapter adapter = new LanguageAdapter();
                new ArrayList<>();
                // The first language in the list starts out selected.
                adapter.selectedPosition = 0;
                adapter.items = colors;
                adapter.context = applicationContext;
                listview.setAdapter(adapter);
                dialog.findViewById(R.id.closeDialog).setOnClickListener(new DialogDismissListener2(dialog));

                // The helper receives both the activity and the dialog, so the adapter can act on
                // either when a language is picked.
                adapter.languageSwitcher = new PhotoEditorHelper(activity , dialog ,20);
                dialog.show();


            } else if (id == R.id.Shareapp) {
                // Shares plain text made of the shareText string followed by a store link built
                // from this app's package name.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.shareText) + "\n https://play.google.com/store/apps/details?id=" + activity.getPackageName() + " \n");
                startActivityLogged(activity, intent);

            } else if(id == R.id.rateApp){
                        RatingDialog dialog2 = new RatingDialog(activity);
                        dialog2.show();
                        // The counter defaults to 1 when unset, so the first tap stores 2, the
                        // next 3, and so on; apply() saves asynchronously.
                        SharedPreferences prefs = activity.getApplicationContext()
                                .getSharedPreferences("APP_EDITOR", 0);
                        SharedPreferences.Editor editor1 = prefs.edit();
                        int counter = prefs.getInt("counter", 1) + 1;
                        editor1.putInt("counter", counter);
                        editor1.apply();


            }
                  else  if (id == R.id.MoreApp) {
                      Log.d("qq", "moreApp");
                      Intent intent;
                        // Tries a direct view intent first; if no activity handles it, the same
                        // URI is retried through a system chooser.
                        try {
                            PixzlLabEditorApp app = PixzlLabEditorApp.instance;
                            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher&hl=en&gl=US"));
                            startActivityLogged(activity, intent);
                        } catch (ActivityNotFoundException exception) {
                            PixzlLabEditorApp app = PixzlLabEditorApp.instance;
                            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher&hl=en&gl=US"));
                            startActivityLogged(activity, Intent.createChooser(intent, null));
                        }




                    } else  if (id == R.id.PrivacyPolicy) {
                        Intent intent;


                            // Same fallback as above: a direct view first, then a chooser when
                            // ActivityNotFoundException is thrown.
                            try {
                                PixzlLabEditorApp app = PixzlLabEditorApp.instance;
                                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit"));
                                startActivityLogged(activity, intent);
                            } catch (ActivityNotFoundException exception) {
                                PixzlLabEditorApp app = PixzlLabEditorApp.instance;
                                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit"));
                                startActivityLogged(activity, Intent.createChooser(intent, null));

                            }


                    }
            else if (id == R.id.ContactUs) {
                // SENDTO with bare mailto: data limits handlers to email apps; recipient, an empty
                // body and the subject go in as extras.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                PixzlLabEditorApp app = PixzlLabEditorApp.instance;
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@publisher.example"});
                intent.putExtra("android.intent.extra.TEXT", "");

                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.reportEmailSubject));

                // With no email app installed, the failure is logged as a warning instead of
                // crashing the drawer tap.
                try {
                    startActivityLogged(activity, intent);
                } catch (ActivityNotFoundException exception) {
                    Log.w("NavMenuCallback", "No email app available", exception);
                }
            }
            // Reports the tap as consumed for any item id once an activity was found.
            return true;
        }
        return false;
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityLogged(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
