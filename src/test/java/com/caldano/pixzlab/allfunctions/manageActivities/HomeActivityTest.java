/*
 * Drives HomeActivity through Robolectric on a fixed 360x640dp xxhdpi screen, mostly with real
 * taps dispatched through the window or with drawer menu actions, and checks what each action
 * starts from the intents the shadows record. Most steps follow one order: act, idle the main
 * looper, then pull the next started intent, so each intent is consumed once and in order.
 * pickPhoto answers the gallery chooser with a PNG written to the cache directory and returns the
 * tool screen Home starts next. Several tests then build that screen from its intent to check what
 * it shows.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.RatingDialog;
import app.editor.frames.ActionViewHolder;
import app.editor.frames.ChoiceViewHolder;

import com.caldano.pixzlab.R;

import filters.ColorFilterUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/** The home screen's jobs: its tool grids, the drawer's items, the theme switch and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HomeActivityTest {

    /**
     * Read when JUnit creates the instance for each test, so it holds the locale in force before
     * that test.
     */
    private final Locale originalLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        // The language test changes the JVM default locale, so it is put back after every test.
        Locale.setDefault(originalLocale);
    }

    private static void idle() {
        // Runs all tasks queued on the main looper, so posted work finishes before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomeActivity home() {
        // setup takes the activity through create, start and resume; the idle lets work posted
        // during these finish.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    /** A real tap: down and up at the view's on-screen centre, dispatched through the window. */
    static void touch(Activity activity, View view) {
        // Fails early if the view is hidden or not laid out, since the tap point below would then
        // be meaningless.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        // Window coordinates plus half the size give the centre: a 60x40 view at (100, 200) is
        // tapped at (130, 220).
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Dispatching through the decor view makes the event go through hit-testing, so a view
        // covered or clipped by another does not receive it, unlike with performClick.
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same down time for both events and an up 50 ms later, which reads as a short tap.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Answers the gallery chooser that a tool tap opened with a photo of the given size. */
    private static ShadowActivity.IntentForResult pickPhoto(HomeActivity home, int width, int height) throws Exception {
        // A tool tap that needs a photo starts the system chooser under request code 3.
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(3, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // A real PNG of the given size, so Home can decode it and the tests can check its width
        // afterwards.
        File photo = new File(home.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        // The screen Home starts once it has the photo; null if Home started nothing for result.
        return shadowOf(home).getNextStartedActivityForResult();
    }

    /** The tile of a grid that shows this label. */
    private static View tileLabelled(RecyclerView grid, String label) {
        // Only attached children are searched, so the tile must be laid out on screen; otherwise
        // this fails.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (label.equals(((TextView) tile.findViewById(R.id.tool_label)).getText().toString())) {
                return tile;
            }
        }
        throw new AssertionError("no tile " + label);
    }

    @Test
    public void aToolFromEitherGridPicksAPhotoAndStartsItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        HomeActivity home = home();

        // lower grid, first tile (tool id 10): the exposure overlay, its label whole on screen
        View tile = home.photosGrid.findViewHolderForAdapterPosition(0).itemView;
        TextView label = tile.findViewById(R.id.tool_label);
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when nothing of the label is on screen; an equal
        // height means no part of it is clipped.
        assertTrue(label.getGlobalVisibleRect(shown));
        assertEquals(label.getHeight(), shown.height());
        // At least one full line tall, so the label text is not cut off.
        assertTrue(label.getHeight() >= label.getLineHeight());
        touch(home, tile.findViewById(R.id.tool_card));
        ShadowActivity.IntentForResult next = pickPhoto(home, 30, 20);
        // Tool screens are started under request code 900.
        assertEquals(900, next.requestCode);
        assertEquals(LabPixzOverlayActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("openExposure", next.intent.getStringExtra("openFrom"));
        assertTrue(next.intent.getBooleanExtra("booleanServicfeStatus", false));
        // The picked photo is handed over through ColorFilterUtils.bitmap; width 30 matches the
        // picked 30x20 PNG.
        assertEquals(30, ColorFilterUtils.bitmap.getWidth());

        // lower grid, the art-style tile (tool id 16): the style screen
        touch(home, tileLabelled(home.photosGrid, home.getString(R.string.art_style)).findViewById(R.id.tool_card));
        next = pickPhoto(home, 30, 20);
        assertEquals(900, next.requestCode);
        assertEquals(PrismaActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("openPrisma", next.intent.getStringExtra("openFrom"));

        // upper grid, first tile (action id 2): the main editor
        touch(home, home.toolsGrid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_layout3));
        next = pickPhoto(home, 24, 16);
        assertEquals(900, next.requestCode);
        assertEquals(LabPixzActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("done", next.intent.getStringExtra("MESSAGE"));
        // Width 24 shows this pick replaced the earlier 30-wide photo in the shared static.
        assertEquals(24, ColorFilterUtils.bitmap.getWidth());
    }

    @Test
    public void everyUpperTileOpensItsPhotoSource() {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
        HomeActivity home = home();
        // Eight tiles; the loop checks each, consuming one started intent per tap.
        assertEquals(8, home.toolsGrid.getAdapter().getItemCount());
        for (int i = 0; i < 8; i++) {
            touch(home, home.toolsGrid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.linear_layout3));
            ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
            // Index 1 opens the camera, 2 and 3 open the collage screen, and the rest open the
            // chooser.
            if (i == 1) { // the camera
                assertEquals(1, started.requestCode);
                assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
            } else if (i == 2 || i == 3) { // collage and scrapbook pick their photos on their own screen
                assertEquals(ScrapCollageActivity.class.getName(), started.intent.getComponent().getClassName());
                // singleMode is true only for the tile at index 3.
                assertEquals(i == 3, ScrapCollageActivity.singleMode);
            } else {
                assertEquals(3, started.requestCode);
                assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
            }
        }
    }

    @Test
    public void aPickedFileThatIsNoImageStartsNothingAndSaysSo() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        HomeActivity home = home();
        // performClick suffices here because only the started intent matters, not how the tap
        // lands.
        home.photosGrid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tool_card).performClick();
        idle();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        File notAnImage = new File(home.getCacheDir(), "notes.png");
        try (FileOutputStream out = new FileOutputStream(notAnImage)) {
            // Text bytes in a file named .png, so only decoding can tell it is not a picture.
            out.write("not a picture".getBytes("UTF-8"));
        }
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notAnImage)));
        idle();
        // Nothing is started after the failed decode; the only feedback is the toast.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Some Error PLease Try again Thanks!", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a drawer item as the navigation view reports it. */
    private static void drawerItem(HomeActivity home, int id) {
        // performIdentifierAction routes the id through the menu's item listener, as a tap in the
        // navigation view would.
        home.navigationView.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The colour that a view's background shows and the colour of a text on the screen. */
    private static void assertColours(int background, View backed, int textColour, TextView text) {
        // The background must be a plain ColorDrawable; any other drawable fails this cast.
        assertEquals(background, ((ColorDrawable) backed.getBackground()).getColor());
        assertEquals(textColour, text.getCurrentTextColor());
    }

    /** Home, the splash, the main editor and a sub-editor, each as the theme preference starts it. */
    private static void assertScreensInTheme(HomeActivity home, boolean dark) {
        int background = home.getColor(dark ? R.color.mirror_background_dark : R.color.mirror_background_light);
        int text = home.getColor(dark ? R.color.white : R.color.text_on_light);
        // The editors' bars keep white text in both themes, while only their background follows
        // the theme.
        int onBars = home.getColor(R.color.white);
        assertColours(background, home.drawerLayout.getChildAt(0), text, (TextView) home.flipper.getChildAt(0));

        // Child 0 of the content frame is the splash's root layout; its child 1 is the app's name.
        ViewGroup splash = (ViewGroup) ((ViewGroup) Robolectric.buildActivity(LaunchSplashScreenActivity.class)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        assertColours(background, splash, text, (TextView) splash.getChildAt(1)); // the app's name

        LabPixzActivity editor = LabPixzActivityTest.openWithHandOff(LabPixzActivityTest.flat(40, 30, Color.RED));
        assertColours(background, editor.findViewById(R.id.bottomPanel), onBars, editor.statusText);

        // Set before building, because the sub-editor opened with "openFromTool" starts on this
        // shared photo.
        ColorFilterUtils.bitmap = LabPixzActivityTest.flat(40, 30, Color.RED);
        ToolSplashActivity subEditor = Robolectric.buildActivity(ToolSplashActivity.class,
                new Intent().putExtra("openFrom", "openFromTool")).setup().get();
        idle();
        assertColours(background, ((ViewGroup) subEditor.findViewById(android.R.id.content)).getChildAt(0),
                onBars, subEditor.findViewById(R.id.saveButton));
    }

    @Test
    public void themeSwitchStoresDarkAndRestartsThroughTheSplashWithDarkScreens() {
        HomeActivity home = home();
        // The switch is checked in the light theme and unchecked in the dark one.
        assertTrue(home.themeSwitch.isChecked());
        assertScreensInTheme(home, false);
        home.themeSwitch.performClick();
        // The theme lives under "dark" in the "push" preferences, which the restarted Home reads
        // back.
        assertTrue(home.getSharedPreferences("push", Context.MODE_PRIVATE).getBoolean("dark", false));
        assertEquals(LaunchSplashScreenActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());

        // A new Home reads the stored choice: AppConfig.darkMode becomes true and the switch
        // starts unchecked.
        HomeActivity again = home();
        assertTrue(flags.AppConfig.darkMode);
        assertFalse(again.themeSwitch.isChecked());
        assertScreensInTheme(again, true);
    }

    /** Chooses the language at this row of the drawer's language dialog; returns the restart's intent. */
    private static Intent chooseLanguage(HomeActivity home, int position) {
        drawerItem(home, R.id.settingLanguage);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.listViewLanguages);
        // Twenty-one languages are listed; position picks one row.
        assertEquals(21, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // Choosing finishes Home and closes the dialog; the restart intent is returned for the
        // caller to check.
        assertTrue(home.isFinishing());
        assertFalse(dialog.isShowing());
        return nextStarted(home);
    }

    /** After the restart: the splash's button, Home's labels and the editor's first tools, as shown. */
    private static HomeActivity assertShownIn(Intent restart, String start, String myWork, String camera, String language, String... tools) throws Exception {
        assertEquals(LaunchSplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent is built into a real splash so its start button shows the new
        // language.
        LaunchSplashScreenActivity splash = Robolectric.buildActivity(LaunchSplashScreenActivity.class, restart).setup().get();
        assertEquals(start, ((TextView) splash.findViewById(R.id.startButton)).getText().toString());

        HomeActivity home = home();
        assertEquals(myWork, ((TextView) home.findViewById(R.id.btn_collage_create)).getText().toString());
        assertEquals(camera, ((ActionViewHolder) home.toolsGrid.findViewHolderForAdapterPosition(1)).itemText.getText().toString());
        assertEquals(language, home.navigationView.getMenu().findItem(R.id.settingLanguage).getTitle().toString());

        // Opens the main editor the normal way, so its tool menu is inflated under the chosen
        // locale.
        home.toolsGrid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_layout3).performClick();
        idle();
        ShadowActivity.IntentForResult next = pickPhoto(home, 24, 16);
        LabPixzActivity editor = Robolectric.buildActivity(LabPixzActivity.class, next.intent).setup().get();
        RecyclerView menu = editor.toolsRecycler;
        // A 4000px-wide layout gives every checked tool a view holder, so none of them is missing
        // from findViewHolderForAdapterPosition.
        menu.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 4000, 400);
        for (int i = 0; i < tools.length; i++) {
            assertEquals(tools[i], ((ChoiceViewHolder) menu.findViewHolderForAdapterPosition(i)).labelView.getText().toString());
        }
        return home;
    }

    @Test
    public void aLanguageChosenInTheDialogAppliesAndRestartsThroughTheSplash() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        HomeActivity home = home();
        // Row 6 gives French, asserted both in the JVM default locale and in Home's resource
        // configuration.
        Intent restart = chooseLanguage(home, 6);
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        home = assertShownIn(restart, "Commencer", "Mes créations", "Appareil photo", "Langue", "Recadrer", "Filtres", "Ajuster", "Effets");

        // Row 4 gives German, checked through the same screens.
        restart = chooseLanguage(home, 4);
        home = assertShownIn(restart, "Starten", "Meine Werke", "Kamera", "Sprache", "Zuschneiden", "Filter", "Anpassen", "Effekte");

        // Row 1 is a right-to-left language; only the layout direction of a newly built Home is
        // checked.
        chooseLanguage(home, 1);
        home = home();
        assertEquals(View.LAYOUT_DIRECTION_RTL, home.getResources().getConfiguration().getLayoutDirection());
        assertEquals(View.LAYOUT_DIRECTION_RTL, home.findViewById(R.id.btn_collage_create).getLayoutDirection());
    }

    @Test
    public void shareAppSendsTheTextWithTheStoreLink() {
        HomeActivity home = home();
        drawerItem(home, R.id.Shareapp);
        Intent send = nextStarted(home);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text starts with the shareText string and also carries the app's store link built
        // from its package name.
        assertTrue(text.startsWith(home.getString(R.string.shareText)));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=" + home.getPackageName()));
    }

    @Test
    public void ratingOpensTheStoreForFourStarsAndMailForFewer() {
        HomeActivity home = home();
        SharedPreferences editorPrefs = home.getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE);

        drawerItem(home, R.id.rateApp);
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        // Each opening bumps this counter in APP_EDITOR: 2 after the first here, 3 after the
        // second.
        assertEquals(2, editorPrefs.getInt("counter", 0));
        dialog.findViewById(R.id.ratingText).performClick();
        // Submitting with no star chosen starts nothing.
        assertNull(nextStarted(home));
        // The lowest star shows the very bad face, the highest the excellent one.
        dialog.findViewById(R.id.rate_1).performClick();
        assertEquals(R.drawable.ic_very_bad, shadowOf(dialog.imageView.getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.rate_5).performClick();
        assertEquals(R.drawable.ic_excellent, shadowOf(dialog.imageView.getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.rate_2).performClick();
        dialog.findViewById(R.id.ratingText).performClick();
        // Two stars start a chooser whose EXTRA_INTENT is the mail to the support address.
        Intent mail = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{home.getString(R.string.app_support_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // A low rating leaves is_rated_2 false and closes the dialog.
        assertFalse(editorPrefs.getBoolean("is_rated_2", false));
        assertFalse(dialog.isShowing());

        drawerItem(home, R.id.rateApp);
        dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, editorPrefs.getInt("counter", 0));
        // Four stars open the store page and set is_rated_2, the reverse of the two-star case.
        dialog.findViewById(R.id.rate_4).performClick();
        dialog.findViewById(R.id.ratingText).performClick();
        Intent store = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), store.getDataString());
        assertTrue(editorPrefs.getBoolean("is_rated_2", false));
    }

    @Test
    public void moreAppsPrivacyAndContactOpenTheirPages() {
        HomeActivity home = home();
        drawerItem(home, R.id.MoreApp);
        Intent more = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Only the prefix is checked, so the developer id after it may change.
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

        drawerItem(home, R.id.PrivacyPolicy);
        Intent privacy = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().startsWith("https://docs.google.com/document/"));

        drawerItem(home, R.id.ContactUs);
        Intent contact = nextStarted(home);
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        assertEquals("mailto:", contact.getDataString());
        assertArrayEquals(new String[]{"contact@publisher.example"}, contact.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(home.getString(R.string.reportEmailSubject), contact.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void withNoBrowserOrMailAppTheLinksOpenTheChooserAndContactStartsNothing() {
        HomeActivity home = home();
        // A phone whose only taker of these intents is the system's chooser.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        // Registers the system chooser, so that ACTION_CHOOSER is the only one of these intents
        // that resolves.
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(chooser, choose);

        drawerItem(home, R.id.MoreApp);
        // The store and privacy links fall back to a chooser instead of failing.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(home).getAction());
        drawerItem(home, R.id.PrivacyPolicy);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(home).getAction());
        drawerItem(home, R.id.ContactUs);
        // The contact mail starts nothing here, and the test passes only if Home does not crash.
        assertNull(nextStarted(home));
        drawerItem(home, R.id.rateApp);
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate_4).performClick();
        dialog.findViewById(R.id.ratingText).performClick();
        // The four-star store link falls back to the chooser as well.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(home).getAction());
    }

    @Test
    public void backAsksFirstThenExitClosesTheAppAndCancelStays() {
        HomeActivity home = home();
        // Back does not finish Home at once; it shows the exit dialog first.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_Cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog; Home keeps running.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_Exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void proButtonOpensTheSubscriptionWhoseBackReturnsHomeOnlyAfterTheSplash() {
        HomeActivity home = home();
        // A real tap, so the Pro button must be shown and not covered.
        touch(home, home.findViewById(R.id.btn_buy_pro));
        Intent subscription = nextStarted(home);
        assertEquals(SubscriptionActivity.class.getName(), subscription.getComponent().getClassName());

        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class, subscription).setup().get();
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
        // Without returnToHome set, back only finishes the subscription screen and starts nothing.
        assertNull(nextStarted(screen));

        SubscriptionActivity.returnToHome = true; // as the splash's Start button sets it
        screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(HomeActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // Reset because it is a static and would otherwise carry over into later tests.
        SubscriptionActivity.returnToHome = false;
    }
}
