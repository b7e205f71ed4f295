package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import com.caldano.pixzlab.R;

/**
 * A collection of utility methods for applying themes to views.
 */
public abstract class ThemeUtils {

    /**
     * The order matters: index 0 is read first and takes precedence over index 1.
     */
    public static final int[] themeAttrs = new int[]{
            android.R.attr.theme, R.attr.theme
    };
    public static final int[] styleAttrs = new int[]{
            R.attr.materialThemeOverlay
    };

    /**
     * Wraps the context in a {@link ContextThemeWrapper} carrying the theme overlay from the attributes.
     *
     * @param context  the context to wrap.
     * @param attrs    the attribute set containing theming overlays.
     * @param defStyleAttr the default style attribute.
     * @param defStyleRes  the default style resource.
     * @return the wrapped context, or the given context when no overlay applies.
     */
    public static Context wrapContext(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr,
            final int defStyleRes) {
        // Read the theme overlay resource from the style attributes.
        final TypedArray windowStyle = context.obtainStyledAttributes(
                attrs,
                styleAttrs,
                defStyleAttr,
                defStyleRes
        );
        // A value of 0 means there is no overlay, and the context is returned unchanged.
        final int themeId = windowStyle.getResourceId(
                0,
                0
        );
        windowStyle.recycle();
        // Skip contexts that already wrap this theme overlay.
        final boolean wrapped = context instanceof ContextThemeWrapper &&
                ((ContextThemeWrapper) context).getThemeResId() == themeId;
        // Wrapping is skipped when the context is already a ContextThemeWrapper whose getThemeResId()
        // equals themeId.
        if (themeId != 0 && !wrapped) {
            // Then wrap the context!
            final Context wrappedContext = new ContextThemeWrapper(context, themeId);
            // These are read from the original context. android:theme wins over the second
            // attribute when both are set.
            final TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
            final int wrappedTheme = a.getResourceId(0, 0);
            final int overlayTheme = a.getResourceId(1, 0);
            a.recycle();
            final int theme = wrappedTheme != 0 ? wrappedTheme : overlayTheme;
            if (theme != 0) {
                // Passing true lets this style override values already set by the overlay.
                wrappedContext.getTheme().applyStyle(theme, true);
            }
            return wrappedContext;
        }
        return context;
    }
}
