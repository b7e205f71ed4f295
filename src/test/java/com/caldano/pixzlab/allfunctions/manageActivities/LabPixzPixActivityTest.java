/*
 * Tests of the Pix screen. In the first, a flat green 100 by 50 photo gets a blue backdrop picked
 * through the first shape tile; the photo is brightened by the bar, and Done hands the composite
 * back through ColorFilterUtils.bitmap. Its pixel checks work from the container's width and the
 * photo's fitted size. In the second, the default shape and tapped shapes load from the image
 * host, and shapeColor watches colorPreview until each expected colour appears.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import filters.ColorFilterUtils;
import flags.AppConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzPixActivityTest {

    @Test
    public void pickedBackdropAndBrightenedPhotoGoBackToTheEditor() throws Exception {
        AppConfig.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0);
        Bitmap picture = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        // Every pixel is rgb(0, 100, 0), so any brightening shows up as the same offset on all
        // three channels.
        picture.eraseColor(Color.rgb(0, 100, 0));
        ColorFilterUtils.bitmap = picture;
        LabPixzPixActivity activity = Robolectric.buildActivity(LabPixzPixActivity.class,
                new Intent().putExtra("openFrom", "openPix").putExtra("booleanServicfeStatus", false)).setup().get();
        // The photo reaches canvasView after setup, so the test polls for its drawable.
        LabPixzBodyActivityTest.waitFor(() -> activity.canvasView.getDrawable() != null);

        // The first shape tile asks the gallery for a backdrop.
        RecyclerView shapes = activity.findViewById(R.id.recyclerView);
        shapes.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery pick uses request code 20, and receiveResult below answers with that same
        // pending intent.
        assertEquals(20, pick.requestCode);
        Bitmap backdrop = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        backdrop.eraseColor(Color.BLUE);
        File file = new File(activity.getCacheDir(), "backdrop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            backdrop.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // On the first tab the bar brightens the photo by progress - 100.
        ((SeekBar) activity.findViewById(R.id.blurSeekBar)).setProgress(150);
        activity.findViewById(R.id.btn_menu).performClick();
        // Done completes off the main path, so the test polls for RESULT_OK.
        LabPixzBodyActivityTest.waitFor(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);

        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
        Bitmap result = ColorFilterUtils.bitmap;
        int w = result.getWidth(), h = result.getHeight();
        // The result is as wide as frameContainer on screen, not the photo's 100 pixels.
        assertEquals(activity.frameContainer.getWidth(), w);
        assertEquals(Color.rgb(50, 150, 50), result.getPixel(w / 2, h / 2));
        // Above the wide photo, inside the square backdrop.
        float photoHalf = 25 * Math.min(w / 100f, h / 50f);
        float backdropHalf = Math.min(w, h) / 2f;
        assertTrue(backdropHalf > photoHalf + 4);
        // The probe sits midway between the photo's edge and the backdrop's edge; with those
        // numbers that is row 200 - 150 = 50, on the blue backdrop.
        assertEquals(Color.BLUE, result.getPixel(w / 2, (int) (h / 2f - (photoHalf + backdropHalf) / 2)));
    }
    private static int shapeColor(LabPixzPixActivity activity) {
        // The pixel at (12, 12) of colorPreview shows which shape has loaded.
        return FrameActivityTest.shownPixel(activity.colorPreview, 12, 12);
    }

    @Test
    public void theDefaultShapeAndTappedShapesArriveFromTheImageHost() throws Exception {
        AppConfig.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0);
        ColorFilterUtils.bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        LabPixzPixActivity activity = Robolectric.buildActivity(LabPixzPixActivity.class,
                new Intent().putExtra("openFrom", "openPix").putExtra("booleanServicfeStatus", false)).setup().get();
        RecyclerView shapes = activity.findViewById(R.id.recyclerView);
        // The default shape shows white once it has loaded; shapes at positions 1 and 3 then bring
        // green (0, 192, 0) and yellow, each waited for after its tap.
        LabPixzBodyActivityTest.waitFor(() -> shapeColor(activity) == Color.WHITE);
        FrameActivityTest.tap(shapes, 1);
        LabPixzBodyActivityTest.waitFor(() -> shapeColor(activity) == Color.rgb(0, 192, 0));
        FrameActivityTest.tap(shapes, 3);
        LabPixzBodyActivityTest.waitFor(() -> shapeColor(activity) == Color.YELLOW);
    }
}
