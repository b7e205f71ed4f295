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

    @Test
    public void brightenedPhotoIsCapturedInItsFrameAndHomeGetsANewEditor() throws Exception {
        AppConfig.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0);
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(100, 100, 100));
        ColorFilterUtils.bitmap = picture;
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class,
                new Intent().putExtra("openFrom", "openFrame").putExtra("booleanServicfeStatus", true)).setup().get();
        LabPixzBodyActivityTest.waitFor(() -> activity.previewView.getDrawable() != null);

        // The scale bar brightens the photo by progress - 100.
        ((android.widget.SeekBar) activity.findViewById(R.id.sb_scale)).setProgress(150);
        activity.findViewById(R.id.btnDone).performClick();
        LabPixzBodyActivityTest.waitFor(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);

        Bitmap result = ColorFilterUtils.bitmap;
        assertEquals(activity.adContainer.getWidth(), result.getWidth());
        assertEquals(Color.rgb(150, 150, 150), result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LabPixzActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("done", editor.getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
    }
}
