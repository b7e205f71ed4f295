/*
 * Walks the app's first screens with Robolectric and records each one. The test advances the main
 * looper's clock so the splash's delayed work can run. Robolectric records started intents without
 * opening their screens, so each intent is read from the application shadow and the next screen is
 * built from it. show idles the looper, prints the decor view tree through the recursive describe
 * and draws the tree into a PNG. describe lists each visible view with its resource id name, its
 * text and a disabled mark, indenting two spaces per level.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start job, as a user opens the app: the launcher builds PixzlLabEditorApp and the splash,
 * the splash's Start button comes on, a tap leads an unpaid user to the subscription screen, and
 * its back button to Home, on a phone-sized screen.
 * It also prints what each screen shows and saves a picture of it in target/screens (the README's
 * start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStartTest {

    @Test
    public void splashLeadsAnUnpaidUserToTheSubscriptionScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PixzlLabEditorApp);
        // setup takes the splash through create, start and resume; its Start button begins
        // disabled.
        LaunchSplashScreenActivity splash = Robolectric.buildActivity(LaunchSplashScreenActivity.class).setup().get();
        assertFalse(splash.startButton.isEnabled());
        // Advancing the looper clock by six seconds runs the delayed tasks the splash posted,
        // after which the button is on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        show("splash", splash);
        assertTrue(splash.startButton.isEnabled());

        splash.startButton.performClick();
        // Idling runs any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the recorded queue; its component's class
        // name tells which screen was asked for.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class, next).setup().get();
        show("subscription", subscription);

        // Taps the back button through HomeActivityTest's touch helper.
        HomeActivityTest.touch(subscription, subscription.findViewById(R.id.back));
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        show("home", Robolectric.buildActivity(HomeActivity.class, next).setup().get());
    }

    /** Prints the visible texts and views of the screen and saves it as a PNG. */
    static void show(String name, Activity activity) throws Exception {
        // Idling first lets pending layout and posted UI work finish before the tree is read and
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("== screen: " + name + " (" + activity.getClass().getSimpleName() + ")\n");
        describe(root, activity.getResources(), "", out);
        System.out.print(out);
        // Each side is at least 1, because createBitmap rejects a zero size, as for a decor view
        // with no layout.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File dir = new File("target/screens");
        // mkdirs returns false on an existing directory, and the result is not checked.
        dir.mkdirs();
        // Try-with-resources closes the stream even if compress fails; the quality value of 100
        // does not matter for lossless PNG.
        try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static void describe(View view, Resources res, String indent, StringBuilder out) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            // An id with no resource entry throws NotFoundException, which leaves id empty rather
            // than ending the walk.
            try {
                id = " #" + res.getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
            }
        }
        // Only a TextView or a subclass such as Button has its text quoted.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.append(indent).append(view.getClass().getSimpleName()).append(id).append(text)
                .append(view.isEnabled() ? "" : " (disabled)").append('\n');
        if (view instanceof ViewGroup) {
            // Children recurse two spaces deeper, keeping their order in the group.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), res, indent + "  ", out);
            }
        }
    }
}
