package com.bumptech.glide;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;

import java.util.Locale;

/**
 * The app's ad switches, copied from remote config by the splash screen (one per key, named after
 * the key in its comment), the locale wrapper that every screen applies in attachBaseContext and
 * onCreate, and the blur behind the square and editor backgrounds.
 */
public final class AppSettings {

    /** Preference file and key of the language chosen in the language dialog. */
    static final String LANGUAGE_PREFS = "whatsapp_pref";
    static final String LANGUAGE_KEY = "language";

    /** Remote-config key "isInterSplash". */
    public static boolean isInterSplash;
    /** Remote-config key "isInterHomeFolder". */
    public static boolean isInterHomeFolder;
    /** Remote-config key "isInterEditorDiscard". */
    public static boolean isInterEditorDiscard;
    /** Remote-config key "isInterEditorSave". */
    public static boolean isInterEditorSave;
    /** Remote-config key "isInterCollageSave". */
    public static boolean isInterCollageSave;
    /** Remote-config key "isInterCollageBack". */
    public static boolean isInterCollageBack;
    /** Remote-config key "isInterCutOutSave". */
    public static boolean isInterCutOutSave;
    /** Remote-config key "isInterCutOutBack". */
    public static boolean isInterCutOutBack;
    /** Remote-config key "isInterToolSplahSave". */
    public static boolean isInterToolSplashSave;
    /** Remote-config key "isInterEraseBgSave". */
    public static boolean isInterEraseBgSave;
    /** Remote-config key "isInterToolSplahBack". */
    public static boolean isInterToolSplashBack;
    /** Remote-config key "isInterFrameSave". */
    public static boolean isInterFrameSave;
    /** Remote-config key "isInterFrameBack". */
    public static boolean isInterFrameBack;
    /** Remote-config key "isInterGlitchSave". */
    public static boolean isInterGlitchSave;
    /** Remote-config key "isInterGlitchBack". */
    public static boolean isInterGlitchBack;
    /** Remote-config key "isInterSaveAdjust". */
    public static boolean isInterSaveAdjust;
    /** Remote-config key "isInterBackAdjust". */
    public static boolean isInterBackAdjust;
    /** Remote-config key "isInterSaveShadow". */
    public static boolean isInterSaveShadow;
    /** Remote-config key "isInterBackShadow". */
    public static boolean isInterBackShadow;
    /** Remote-config key "isInterSaveDrip". */
    public static boolean isInterSaveDrip;
    /** Remote-config key "isInterBackDrip". */
    public static boolean isInterBackDrip;
    /** Remote-config key "isInterSaveExposure". */
    public static boolean isInterSaveExposure;
    /** Remote-config key "isInterBackExposure". */
    public static boolean isInterBackExposure;
    /** Remote-config key "isInterSaveFilter". */
    public static boolean isInterSaveFilter;
    /** Remote-config key "isInterBackFilter". */
    public static boolean isInterBackFilter;
    /** Remote-config key "isInterSaveMirror". */
    public static boolean isInterSaveMirror;
    /** Remote-config key "isInterBackMirror". */
    public static boolean isInterBackMirror;
    /** Remote-config key "isInterSaveMotion". */
    public static boolean isInterSaveMotion;
    /** Remote-config key "isInterBackMotion". */
    public static boolean isInterBackMotion;
    /** Remote-config key "isInterSaveNeon". */
    public static boolean isInterSaveNeon;
    /** Remote-config key "isInterBackNeon". */
    public static boolean isInterBackNeon;
    /** Remote-config key "isInterSaveOverlay". */
    public static boolean isInterSaveOverlay;
    /** Remote-config key "isInterBackOverlay". */
    public static boolean isInterBackOverlay;
    /** Remote-config key "isInterSaveLabPix". */
    public static boolean isInterSaveLabPix;
    /** Remote-config key "isInterBackLabPix". */
    public static boolean isInterBackLabPix;
    /** Remote-config key "isInterSavePortrait". */
    public static boolean isInterSavePortrait;
    /** Remote-config key "isInterBackPortrait". */
    public static boolean isInterBackPortrait;
    /** Remote-config key "isInterSaveProfile". */
    public static boolean isInterSaveProfile;
    /** Remote-config key "isInterBackProfile". */
    public static boolean isInterBackProfile;
    /** Remote-config key "isInterSaveRemoveBg". */
    public static boolean isInterSaveRemoveBg;
    /** Remote-config key "isInterBackRemoveBg". */
    public static boolean isInterBackRemoveBg;
    /** Remote-config key "isInterSaveSketch". */
    public static boolean isInterSaveSketch;
    /** Remote-config key "isInterBackSketch". */
    public static boolean isInterBackSketch;
    /** Remote-config key "isBannerFrame". */
    public static boolean isBannerFrame;
    /** Remote-config key "isBannerSketch". */
    public static boolean isBannerSketch;
    /** Remote-config key "isBannerRemoveBg". */
    public static boolean isBannerRemoveBg;
    /** Remote-config key "isBannerProfile". */
    public static boolean isBannerProfile;
    /** Remote-config key "isBannerPortrait". */
    public static boolean isBannerPortrait;
    /** Remote-config key "isBannerLabPix". */
    public static boolean isBannerLabPix;
    /** Remote-config key "isBannerSaveWork". */
    public static boolean isBannerSaveWork;
    /** Remote-config key "isBannerGlitch". */
    public static boolean isBannerGlitch;
    /** Remote-config key "isBannerCutOut". */
    public static boolean isBannerCutOut;
    /** Remote-config key "isBannerCollage". */
    public static boolean isBannerCollage;
    /** Remote-config key "isBannerDrip". */
    public static boolean isBannerDrip;
    /** Remote-config key "isBannerFilter". */
    public static boolean isBannerFilter;
    /** Remote-config key "isBannerMotion". */
    public static boolean isBannerMotion;
    /** Remote-config key "isBannerNeon". */
    public static boolean isBannerNeon;

    /**
     * Applies the saved language to context's resources and returns a context with that locale.
     * Without a saved language the context is returned unchanged.
     */
    public static Context applyLocale(Context context) {
        String language = context.getSharedPreferences(LANGUAGE_PREFS, Context.MODE_PRIVATE).getString(LANGUAGE_KEY, null);
        if (language == null || language.isEmpty()) {
            return context;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    /**
     * Returns a blurred copy of bitmap: two box-blur passes of the given radius in pixels, on each
     * colour channel and alpha.
     */
    public static Bitmap blur(Bitmap bitmap, float radius) {
        int r = Math.max(1, Math.round(radius));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, buffer, width, height, r, 1, width);
            boxBlur(buffer, pixels, height, width, r, width, 1);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each pixel with its neighbours within r along one direction: lines of length
     * `length`, `step` apart within a line and `lineStep` apart between lines; edges are clamped.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int r, int step, int lineStep) {
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, green = 0, blue = 0;
            for (int k = -r; k <= r; k++) {
                int p = in[base + Math.min(length - 1, Math.max(0, k)) * step];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = ((a / window) << 24) | ((red / window) << 16) | ((green / window) << 8) | (blue / window);
                int leaving = in[base + Math.max(0, i - r) * step];
                int entering = in[base + Math.min(length - 1, i + r + 1) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                red += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                green += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                blue += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }
}
