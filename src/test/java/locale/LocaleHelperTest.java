/*
 * Checks the language choice made through LocaleHelper.setLocale. The tests verify that the choice
 * changes the current activity's resources, that a later BaseEditorActivity comes up in the same
 * language, that Locale.getDefault follows it, and that AppSettings.applyLocale returns the given
 * context unchanged until a language is chosen and a context in that language afterwards. Because
 * Locale.setDefault is JVM-wide, the starting default is captured per test instance and put back
 * after each test.
 */
package locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Bundle;

import com.bumptech.glide.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.listeners.BaseEditorActivity;

@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    /** An editor screen as the app declares them. */
    public static class EditorScreen extends BaseEditorActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The theme has to be set before super.onCreate, since the AppCompat base requires an
            // AppCompat theme when it creates its window.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * JUnit builds a new instance for each test, so this captures the default as it was before
     * that test ran.
     */
    private final Locale original = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(original);
    }

    @Test
    public void chosenLanguageReachesTheNextScreen() {
        EditorScreen home = Robolectric.buildActivity(EditorScreen.class).setup().get();
        LocaleHelper.instance.setLocale(home, "fr");
        assertEquals("fr", home.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // A separately built activity, not a recreated one, so the language it shows must come
        // from the choice made on the first screen.
        EditorScreen next = Robolectric.buildActivity(EditorScreen.class).setup().get();
        assertEquals("fr", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", Locale.getDefault().getLanguage());
    }

    @Test
    public void withoutAChoiceTheContextIsKept() {
        Context context = RuntimeEnvironment.getApplication();
        // This runs before setLocale is called in this test: with no choice made, applyLocale must
        // hand back the very same context.
        assertSame(context, AppSettings.applyLocale(context));

        LocaleHelper.instance.setLocale(Robolectric.buildActivity(EditorScreen.class).setup().get(), "in");
        Context wrapped = AppSettings.applyLocale(context);
        // The expected code comes from new Locale("in") rather than a literal, because Locale may
        // normalise legacy language codes and the wrapped resources report the normalised form.
        assertEquals(new Locale("in").getLanguage(), wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
