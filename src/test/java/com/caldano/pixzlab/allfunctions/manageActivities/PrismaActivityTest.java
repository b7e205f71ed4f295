package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.listeners.EventDispatcher;
import filters.ColorFilterUtils;
import flags.AppConfig;
import org.robolectric.shadows.ShadowToast;
import styleserver.StyleServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrismaActivityTest {

    static Bitmap picture() {
        // Two flat halves, each channel well inside one of the cartoon style's four levels.
        Bitmap picture = Bitmap.createBitmap(180, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(96, 160, 224));
        canvas.drawRect(0, 0, 90, 120, paint);
        paint.setColor(Color.rgb(224, 32, 96));
        canvas.drawRect(90, 0, 180, 120, paint);
        return picture;
    }

    static PrismaActivity open() {
        Context app = RuntimeEnvironment.getApplication();
        AppConfig.preferences = app.getSharedPreferences("whatsapp_pref", 0);
        // GPUImageView asks for OpenGL ES 2 before it starts.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        // Reached as the user reaches it: the editor's effect menu, art style.
        LabPixzActivity editor = LabPixzActivityTest.openWithHandOff(picture());
        LabPixzActivityTest.tapTool(editor.toolsRecycler, 26);
        LabPixzActivityTest.tapTool(editor.subToolsRecycler, 16);
        LabPixzActivityTest.idleUntil(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PrismaActivity.class.getName(), intent.getComponent().getClassName());
        // Not made visible, so the style list does not load its remote previews.
        PrismaActivity activity = Robolectric.buildActivity(PrismaActivity.class, intent).create().start().resume().get();
        // The picture that is uploaded (on a phone it is read back from the GL view).
        activity.saveImage(ColorFilterUtils.bitmap);
        return activity;
    }

    @Test
    public void withoutAnAnswerFromTheStyleServerThePictureStaysAsItWas() throws Exception {
        PrismaActivity activity = open();
        new EventDispatcher(activity, 2).onChoice(0);
        LabPixzBodyActivityTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(null, activity.styledBitmap);
        assertEquals("Please After Some Time To apply effect Because App Is Under Processing", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedStyleComesBackFromTheStyleServerAsTheStyledBitmap() throws Exception {
        StyleServer server = new StyleServer(8765);
        try {
            PrismaActivity activity = open();
            new EventDispatcher(activity, 2).onChoice(0);
            LabPixzBodyActivityTest.waitFor(() -> activity.styledBitmap != null);

            Bitmap styled = activity.styledBitmap;
            // The server's white 5% frame is cut off again: the corners hold the styled picture.
            assertEquals(Color.rgb(85, 170, 255), styled.getPixel(1, 1));
            assertEquals(Color.rgb(85, 170, 255), styled.getPixel(styled.getWidth() / 4, styled.getHeight() / 2));
            assertEquals(Color.rgb(255, 0, 85), styled.getPixel(styled.getWidth() * 3 / 4, styled.getHeight() / 2));
            assertEquals(255, activity.effectSeekBar.getProgress());
        } finally {
            server.stop();
        }
    }
}
