package style;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fonts offered by the text tool. A name is looked up as an asset font ("fonts/" + name)
 * first and as a system font family otherwise.
 */
public final class FontHelper {
    private static final List<String> FONT_NAMES = Collections.unmodifiableList(Arrays.asList(
            "sans-serif", "sans-serif-light", "sans-serif-medium", "sans-serif-condensed",
            "sans-serif-black", "serif", "monospace", "serif-monospace", "casual", "cursive",
            "sans-serif-smallcaps"));

    private FontHelper() {
    }

    public static List getFontNames() {
        return FONT_NAMES;
    }

    public static Typeface getTypeface(Context context, String name) {
        try {
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
        } catch (RuntimeException notAnAsset) {
            return Typeface.create(name, Typeface.NORMAL);
        }
    }

    public static void applyFont(Context context, TextView textView, String name) {
        textView.setTypeface(getTypeface(context, name));
    }
}
