package com.bumptech.glide;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;

import java.util.Locale;

/**
 * The app's ad switches, copied from remote config by the splash screen (one per key, named in
 * each field's comment), the locale wrapper that every screen applies in attachBaseContext and
 * onCreate, and the blur behind the square and editor backgrounds.
 */
public final class f_2 {

    /** Preference file and key of the language chosen in the language dialog. */
    static final String LANGUAGE_PREFS = "whatsapp_pref";
    static final String LANGUAGE_KEY = "language";

    /** Remote-config key "isInterSplash". */
    public static boolean a;
    /** Remote-config key "isInterHomeFolder". */
    public static boolean b;
    /** Remote-config key "isInterEditorDiscard". */
    public static boolean c;
    /** Remote-config key "isInterEditorSave". */
    public static boolean d;
    /** Remote-config key "isInterCollageSave". */
    public static boolean e_3;
    /** Remote-config key "isInterCollageBack". */
    public static boolean f;
    /** Remote-config key "isInterCutOutSave". */
    public static boolean g;
    /** Remote-config key "isInterCutOutBack". */
    public static boolean h;
    /** Remote-config key "isInterToolSplahSave". */
    public static boolean i;
    /** Remote-config key "isInterEraseBgSave". */
    public static boolean j;
    /** Remote-config key "isInterToolSplahBack". */
    public static boolean k;
    /** Remote-config key "isInterFrameSave". */
    public static boolean l;
    /** Remote-config key "isInterFrameBack". */
    public static boolean m;
    /** Remote-config key "isInterGlitchSave". */
    public static boolean n;
    /** Remote-config key "isInterGlitchBack". */
    public static boolean o;
    /** Remote-config key "isInterSaveAdjust". */
    public static boolean p;
    /** Remote-config key "isInterBackAdjust". */
    public static boolean q;
    /** Remote-config key "isInterSaveShadow". */
    public static boolean r;
    /** Remote-config key "isInterBackShadow". */
    public static boolean s;
    /** Remote-config key "isInterSaveDrip". */
    public static boolean t;
    /** Remote-config key "isInterBackDrip". */
    public static boolean u;
    /** Remote-config key "isInterSaveExposure". */
    public static boolean v;
    /** Remote-config key "isInterBackExposure". */
    public static boolean w;
    /** Remote-config key "isInterSaveFilter". */
    public static boolean x;
    /** Remote-config key "isInterBackFilter". */
    public static boolean y;
    /** Remote-config key "isInterSaveMirror". */
    public static boolean z;
    /** Remote-config key "isInterBackMirror". */
    public static boolean A;
    /** Remote-config key "isInterSaveMotion". */
    public static boolean B;
    /** Remote-config key "isInterBackMotion". */
    public static boolean C_3;
    /** Remote-config key "isInterSaveNeon". */
    public static boolean D;
    /** Remote-config key "isInterBackNeon". */
    public static boolean E;
    /** Remote-config key "isInterSaveOverlay". */
    public static boolean F;
    /** Remote-config key "isInterBackOverlay". */
    public static boolean G;
    /** Remote-config key "isInterSaveLabPix". */
    public static boolean H;
    /** Remote-config key "isInterBackLabPix". */
    public static boolean I;
    /** Remote-config key "isInterSavePortrait". */
    public static boolean J;
    /** Remote-config key "isInterBackPortrait". */
    public static boolean K;
    /** Remote-config key "isInterSaveProfile". */
    public static boolean L;
    /** Remote-config key "isInterBackProfile". */
    public static boolean M;
    /** Remote-config key "isInterSaveRemoveBg". */
    public static boolean N;
    /** Remote-config key "isInterBackRemoveBg". */
    public static boolean O;
    /** Remote-config key "isInterSaveSketch". */
    public static boolean P;
    /** Remote-config key "isInterBackSketch". */
    public static boolean Q;
    /** Remote-config key "isBannerFrame". */
    public static boolean R;
    /** Remote-config key "isBannerSketch". */
    public static boolean S;
    /** Remote-config key "isBannerRemoveBg". */
    public static boolean T;
    /** Remote-config key "isBannerProfile". */
    public static boolean U;
    /** Remote-config key "isBannerPortrait". */
    public static boolean V;
    /** Remote-config key "isBannerLabPix". */
    public static boolean W;
    /** Remote-config key "isBannerSaveWork". */
    public static boolean X_3;
    /** Remote-config key "isBannerGlitch". */
    public static boolean Y;
    /** Remote-config key "isBannerCutOut". */
    public static boolean Z;
    /** Remote-config key "isBannerCollage". */
    public static boolean a0;
    /** Remote-config key "isBannerDrip". */
    public static boolean b0;
    /** Remote-config key "isBannerFilter". */
    public static boolean c0;
    /** Remote-config key "isBannerMotion". */
    public static boolean d0;
    /** Remote-config key "isBannerNeon". */
    public static boolean e0;

    /**
     * Applies the saved language to context's resources and returns a context with that locale.
     * Without a saved language the context is returned unchanged.
     */
    public static Context j(Context context) {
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
    public static Bitmap d(Bitmap bitmap, float radius) {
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
