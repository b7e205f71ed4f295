package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.caldano.pixzlab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import filters.ColorFilterUtils;
import flags.AppConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameActivityTest {

    /** Lays the list out wide enough for every row and taps one. */
    static void tap(androidx.recyclerview.widget.RecyclerView list, int position) {
        int exactly = android.view.View.MeasureSpec.EXACTLY;
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(3000, exactly), android.view.View.MeasureSpec.makeMeasureSpec(300, exactly));
        list.layout(0, 0, 3000, 300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The pixel at (x, y) of the picture an image view shows, or 0 before one arrives. */
    static int shownPixel(android.widget.ImageView view, int x, int y) {
        return view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                ? ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y) : 0;
    }

    // The top border pixel of the frame shown behind the photo, or 0 before one arrives.
    private static int backdropBorder(FrameActivity activity) {
        return shownPixel(activity.galleryImage, 12, 1);
    }

    @Test
    public void brightenedPhotoIsCapturedInTheTappedFrameAndHomeGetsANewEditor() throws Exception {
        AppConfig.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0);
        Bitmap picture = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(100, 100, 100));
        ColorFilterUtils.bitmap = picture;
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class,
                new Intent().putExtra("openFrom", "openFrame").putExtra("booleanServicfeStatus", true)).setup().get();
        LabPixzBodyActivityTest.waitFor(() -> activity.previewView.getDrawable() != null);
        // The default frame comes from the image host behind the photo; a tapped frame replaces it.
        assertEquals(Color.WHITE, backdropBorder(activity));
        tap(activity.frameList, 1);
        LabPixzBodyActivityTest.waitFor(() -> backdropBorder(activity) == Color.rgb(0, 192, 0));
        tap(activity.frameList, 3);
        LabPixzBodyActivityTest.waitFor(() -> backdropBorder(activity) == Color.YELLOW);

        // The scale bar brightens the photo by progress - 100.
        ((android.widget.SeekBar) activity.findViewById(R.id.sb_scale)).setProgress(150);
        activity.findViewById(R.id.btnDone).performClick();
        LabPixzBodyActivityTest.waitFor(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);

        Bitmap result = ColorFilterUtils.bitmap;
        assertEquals(activity.adContainer.getWidth(), result.getWidth());
        assertEquals(Color.rgb(150, 150, 150), result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        // Around the wide photo the frame's border shows.
        int side = Math.min(result.getWidth(), result.getHeight());
        assertEquals(Color.YELLOW, result.getPixel(result.getWidth() / 2, (result.getHeight() - side) / 2 + side / 16));
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LabPixzActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("done", editor.getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
    }
}
