/*
 * Switches the app language from a tapped row. The click redraws the old and new selected rows,
 * maps the row's position to a language code and applies it to the HomeActivity held by the
 * adapter's languageSwitcher. It then starts LaunchSplashScreenActivity, finishes HomeActivity and
 * dismisses the dialog held in languageSwitcher.target. The row order in the adapter's items must
 * match the position-to-code chain in onClick, since the position is the only link between them.
 */
package app.editor.frames;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LaunchSplashScreenActivity;
import com.safedk.android.utils.Logger;

import locale.LocaleHelper;

public final class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView flagView;
    public final TextView nameView;
    public final LanguageAdapter adapter;
    public final View divider;

    public LanguageViewHolder(LanguageAdapter languageAdapter, View view) {
        super(view);
        adapter = languageAdapter;
        flagView = view.findViewById(R.id.flagView);
        nameView = view.findViewById(R.id.nameView);
        divider = view.findViewById(R.id.option_divider_view);
        ConstraintLayout constraintLayout = view.findViewById(R.id.constraintLayout);
        // The whole row is the click target, tagged with itself.
        itemView.setTag(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The old selection is read before it is overwritten, so notifyItemChanged can rebind both
        // the previous and the new row instead of the whole list.
        int selectedPosition = adapter.selectedPosition;
        adapter.selectedPosition = getAdapterPosition();
        adapter.notifyItemChanged(selectedPosition);
        adapter.notifyItemChanged(adapter.selectedPosition);
        android.support.v4.media.PhotoEditorHelper switcherActivity = adapter.languageSwitcher;
        int adapterPosition = getAdapterPosition();
        // Positions 0 to 20 each map to one language code; for example, position 6 sets fr. Any
        // other position sets no locale, but the restart below still runs.
        if (adapterPosition == 0) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "en");
        } else if (adapterPosition == 1) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "ar");
        } else if (adapterPosition == 2) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "af");
        } else if (adapterPosition == 3) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "zh");
        } else if (adapterPosition == 4) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "de");
        } else if (adapterPosition == 5) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "es");
        } else if (adapterPosition == 6) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "fr");
        } else if (adapterPosition == 7) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "hi");
        } else if (adapterPosition == 8) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "in");
        } else if (adapterPosition == 9) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "it");
        } else if (adapterPosition == 10) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "ja");
        } else if (adapterPosition == 11) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "ko");
        } else if (adapterPosition == 12) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "ms");
        } else if (adapterPosition == 13) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "nl");
        } else if (adapterPosition == 14) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "pt");
        } else if (adapterPosition == 15) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "ro");
        } else if (adapterPosition == 16) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "ru");
        } else if (adapterPosition == 17) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "sv");
        } else if (adapterPosition == 18) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "th");
        } else if (adapterPosition == 19) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "tr");
        } else if (adapterPosition == 20) {
            LocaleHelper.instance.setLocale((HomeActivity) switcherActivity.holder, "vi");
        }
        // The locale is set first, then the splash activity is started from HomeActivity, which is
        // then finished, and last the dialog is dismissed. switcherActivity.holder must be a
        // HomeActivity and target a Dialog, or these casts throw ClassCastException.
        Intent intent = new Intent((HomeActivity) switcherActivity.holder, LaunchSplashScreenActivity.class);
        logAndStartActivity((HomeActivity) switcherActivity.holder, intent);
        ((HomeActivity) switcherActivity.holder).finish();
        ((Dialog) switcherActivity.target).dismiss();
    }

    /**
     * Logs a fixed message through Logger.d, then starts the intent from the given context. A null
     * intent is logged but not started.
     */
    public static void logAndStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
