package locale;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.AppSettings;

/**
 * Switches the app's language: saves the code chosen in the language dialog, which every screen
 * applies through AppSettings.applyLocale (or wrapContext) when it is created.
 */
public final class LocaleHelper {

    public static final LocaleHelper instance = new LocaleHelper();

    /** Saves language (an ISO 639 code such as "en" or "in") and applies it to activity at once. */
    public final void setLocale(Activity activity, String language) {
        activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit().putString("language", language).commit();
        AppSettings.applyLocale(activity);
    }

    /** The base context of a screen, in the saved language. */
    public final Context wrapContext(Context base) {
        return AppSettings.applyLocale(base);
    }
}
