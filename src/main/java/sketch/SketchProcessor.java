package sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Pencil-sketch renderer of the sketch screen. The grey photo is colour-dodged with a blurred
 * negative of itself, which leaves its edges as pencil strokes. The style (position in sketch.json)
 * picks the stroke width, darkness and ink colour; amount (0 to 100) blends the sketch over the
 * photo.
 */
public final class SketchProcessor {
    public Context context;
    public Bitmap bitmap;

    private static final int[] RADIUS = {3, 2, 5, 8, 3, 4, 2, 6};
    private static final float[] GAMMA = {1f, 2f, 1f, 1.5f, 3f, 1f, 1f, 2f};
    /** Ink colour per style; -1 keeps the photo's own colours under the strokes. */
    private static final int[] INK = {Color.BLACK, Color.BLACK, -1, Color.DKGRAY, Color.BLACK, 0xff704214, 0xff1a237e, -1};

    private int cachedStyle = -1;
    private int[] cachedSketch;

    public Bitmap render(int style, int amount) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), n = w * h;
        int[] photo = new int[n];
        bitmap.getPixels(photo, 0, w, 0, 0, w, h);
        int s = Math.floorMod(style, RADIUS.length);
        if (cachedStyle != s || cachedSketch == null || cachedSketch.length != n) {
            cachedSketch = sketch(photo, w, h, s);
            cachedStyle = s;
        }
        float a = Math.max(0, Math.min(100, amount)) / 100f;
        int[] out = new int[n];
        for (int i = 0; i < n; i++) {
            int p = photo[i], k = cachedSketch[i];
            out[i] = Color.argb(Color.alpha(p),
                    Math.round(Color.red(p) + (Color.red(k) - Color.red(p)) * a),
                    Math.round(Color.green(p) + (Color.green(k) - Color.green(p)) * a),
                    Math.round(Color.blue(p) + (Color.blue(k) - Color.blue(p)) * a));
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int[] sketch(int[] photo, int w, int h, int style) {
        int n = w * h;
        float[] grey = new float[n], negative = new float[n];
        for (int i = 0; i < n; i++) {
            int p = photo[i];
            grey[i] = 0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p);
            negative[i] = 255f - grey[i];
        }
        float[] blurred = boxBlur(boxBlur(negative, w, h, RADIUS[style], true), w, h, RADIUS[style], false);
        int[] out = new int[n];
        for (int i = 0; i < n; i++) {
            // Colour dodge: 1 where the photo is flat, darker along its edges.
            float light = blurred[i] >= 255f ? 1f : Math.min(1f, grey[i] / (255f - blurred[i]));
            light = (float) Math.pow(light, GAMMA[style]);
            int ink = INK[style] == -1 ? photo[i] : INK[style];
            out[i] = Color.rgb(mix(Color.red(ink), light), mix(Color.green(ink), light), mix(Color.blue(ink), light));
        }
        return out;
    }

    /** Paper white where light is 1, the ink colour where it is 0. */
    private static int mix(int ink, float light) {
        return Math.round(ink + (255 - ink) * light);
    }

    /** One pass of a running-sum box blur along rows or columns. */
    private static float[] boxBlur(float[] src, int w, int h, int r, boolean rows) {
        float[] dst = new float[src.length];
        int lines = rows ? h : w, len = rows ? w : h;
        for (int line = 0; line < lines; line++) {
            float sum = 0;
            int count = 0;
            for (int i = 0; i < Math.min(r, len); i++) {
                sum += src[index(line, i, w, rows)];
                count++;
            }
            for (int i = 0; i < len; i++) {
                if (i + r < len) {
                    sum += src[index(line, i + r, w, rows)];
                    count++;
                }
                if (i - r - 1 >= 0) {
                    sum -= src[index(line, i - r - 1, w, rows)];
                    count--;
                }
                dst[index(line, i, w, rows)] = sum / count;
            }
        }
        return dst;
    }

    private static int index(int line, int i, int w, boolean rows) {
        return rows ? line * w + i : i * w + line;
    }
}
