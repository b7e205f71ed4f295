package org.wysaid.nativePort;

import android.graphics.Bitmap;

/**
 * Stand-in for the native image-effect library (libCGE), which is not served. It applies, in
 * plain Java, the effect strings that the app passes: "@blur lerp v", "@style sketch v",
 * "@adjust saturation v" and "@selcolor colour(c,m,y,k)"; several may follow one another in
 * one string. An unknown or empty effect leaves the pixels as they are.
 */
public class CGENativeLibrary {
    /** Read by callers only to load this class, as the native library loads with it. */
    public static int a;

    /**
     * In libCGE this method is native and runs the effect string through OpenGL. Here the effects
     * are worked out on an int pixel array in Java. The intensity then blends the untouched source
     * with the full effect result, channel by channel, with alpha taken from the result: intensity
     * 0 gives the source colours and 1 gives the effect.
     */
    public static Bitmap cgeFilterImage_MultipleEffects(Bitmap bitmap, String config, float intensity) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        int[] out = lerp(src, apply(src, w, h, config), intensity);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    static int[] apply(int[] src, int w, int h, String config) {
        int[] px = src.clone();
        for (String effect : config.split("@")) {
            String[] words = effect.trim().split("\\s+");
            if (words.length < 2) {
                continue;
            }
            switch (words[0] + " " + words[1]) {
                case "blur lerp":
                    float level = value(words, 2, 1f);
                    px = blur(px, w, h, Math.max(1, Math.round(level * Math.min(w, h) / 20f)));
                    break;
                case "style sketch":
                    px = lerp(px, sketch(px, w, h), value(words, 2, 1f));
                    break;
                case "adjust saturation":
                    px = saturate(px, value(words, 2, 1f));
                    break;
                default:
                    if (words[0].equals("selcolor")) {
                        px = selectiveColor(px, effect.trim().substring("selcolor".length()).trim());
                    }
            }
        }
        return px;
    }

    private static float value(String[] words, int index, float fallback) {
        return words.length > index ? Float.parseFloat(words[index]) : fallback;
    }

    static int[] lerp(int[] from, int[] to, float t) {
        int[] out = new int[from.length];
        for (int i = 0; i < from.length; i++) {
            int a = from[i], b = to[i];
            out[i] = (b & 0xff000000)
                    | mix(a >> 16, b >> 16, t) << 16 | mix(a >> 8, b >> 8, t) << 8 | mix(a, b, t);
        }
        return out;
    }

    private static int mix(int a, int b, float t) {
        return clamp(Math.round((a & 0xff) + ((b & 0xff) - (a & 0xff)) * t));
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }

    private static int grey(int c) {
        return (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
    }

    /** Box blur, one horizontal and one vertical pass. */
    static int[] blur(int[] px, int w, int h, int r) {
        int[] tmp = new int[px.length], out = new int[px.length];
        for (int pass = 0; pass < 2; pass++) {
            int[] in = pass == 0 ? px : tmp, dst = pass == 0 ? tmp : out;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int sa = 0, sr = 0, sg = 0, sb = 0, n = 0;
                    for (int d = -r; d <= r; d++) {
                        int xx = pass == 0 ? x + d : x, yy = pass == 0 ? y : y + d;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) {
                            continue;
                        }
                        int c = in[yy * w + xx];
                        sa += c >>> 24; sr += (c >> 16) & 0xff; sg += (c >> 8) & 0xff; sb += c & 0xff; n++;
                    }
                    dst[y * w + x] = (sa / n) << 24 | (sr / n) << 16 | (sg / n) << 8 | sb / n;
                }
            }
        }
        return out;
    }

    /** Pencil sketch: the grey image dodged by its blurred negative. */
    static int[] sketch(int[] px, int w, int h) {
        int[] inverted = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int g = 255 - grey(px[i]);
            inverted[i] = 0xff000000 | g << 16 | g << 8 | g;
        }
        int[] blurred = blur(inverted, w, h, Math.max(1, Math.min(w, h) / 50));
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int g = grey(px[i]), b = blurred[i] & 0xff;
            int v = b == 255 ? 255 : Math.min(255, g * 255 / (255 - b));
            out[i] = (px[i] & 0xff000000) | v << 16 | v << 8 | v;
        }
        return out;
    }

    static int[] saturate(int[] px, float s) {
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int c = px[i], g = grey(c);
            out[i] = (c & 0xff000000) | clamp(Math.round(g + (((c >> 16) & 0xff) - g) * s)) << 16
                    | clamp(Math.round(g + (((c >> 8) & 0xff) - g) * s)) << 8
                    | clamp(Math.round(g + ((c & 0xff) - g) * s));
        }
        return out;
    }

    /**
     * "colour(c,m,y,k)": pixels of that colour family lose red, green and blue by the cyan,
     * magenta and yellow amounts (-1..1), and all three by black, in proportion to how much of
     * the colour they hold.
     */
    static int[] selectiveColor(int[] px, String spec) {
        String name = spec.substring(0, spec.indexOf('(')).trim();
        String[] v = spec.substring(spec.indexOf('(') + 1, spec.indexOf(')')).split(",");
        float c = Float.parseFloat(v[0].trim()), m = Float.parseFloat(v[1].trim());
        float y = Float.parseFloat(v[2].trim()), k = Float.parseFloat(v[3].trim());
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int p = px[i], r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            float weight = share(name, r, g, b) / 255f;
            out[i] = (p & 0xff000000)
                    | clamp(Math.round(r - weight * 255 * (c + k))) << 16
                    | clamp(Math.round(g - weight * 255 * (m + k))) << 8
                    | clamp(Math.round(b - weight * 255 * (y + k)));
        }
        return out;
    }

    private static int share(String colour, int r, int g, int b) {
        switch (colour) {
            case "red": return Math.max(0, r - Math.max(g, b));
            case "green": return Math.max(0, g - Math.max(r, b));
            case "blue": return Math.max(0, b - Math.max(r, g));
            case "cyan": return Math.max(0, Math.min(g, b) - r);
            case "magenta": return Math.max(0, Math.min(r, b) - g);
            case "yellow": return Math.max(0, Math.min(r, g) - b);
            case "white": return Math.min(r, Math.min(g, b));
            default: return 0;
        }
    }
}
