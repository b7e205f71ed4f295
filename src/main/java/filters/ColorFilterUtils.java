package filters;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * The image that one screen hands to the next, and the colour-matrix filters that the editors'
 * adjustment bars apply. Each filter takes the bar's value around its neutral point 0
 * (progress - 100), so 0 leaves the image unchanged.
 */
public class ColorFilterUtils {

    /** The bitmap handed between screens: the picker or editor writes it, the next screen reads it. */
    public static Bitmap bitmap;

    /** Adds value to each of R, G and B (-100 darkens, 100 brightens). */
    public static ColorFilter brightnessFilter(float value) {
        return new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, value,
                0, 1, 0, 0, value,
                0, 0, 1, 0, value,
                0, 0, 0, 1, 0});
    }

    /** Scales R, G and B around mid-grey by (value + 100) / 100. */
    public static ColorFilter contrastFilter(float value) {
        float scale = (value + 100f) / 100f;
        float translate = 128f * (1f - scale);
        return new ColorMatrixColorFilter(new float[]{
                scale, 0, 0, 0, translate,
                0, scale, 0, 0, translate,
                0, 0, scale, 0, translate,
                0, 0, 0, 1, 0});
    }

    /** Saturation (value + 100) / 100: -100 gives grey, 100 doubles the saturation. */
    public static ColorFilter saturationFilter(float value) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation((value + 100f) / 100f);
        return new ColorMatrixColorFilter(matrix);
    }

    /** Turns the hue by value degrees, keeping the luminance. */
    public static ColorFilter hueFilter(float value) {
        double angle = Math.toRadians(Math.max(-180f, Math.min(180f, value)));
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float lr = 0.213f;
        float lg = 0.715f;
        float lb = 0.072f;
        return new ColorMatrixColorFilter(new float[]{
                lr + cos * (1 - lr) + sin * -lr, lg + cos * -lg + sin * -lg, lb + cos * -lb + sin * (1 - lb), 0, 0,
                lr + cos * -lr + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * -lb + sin * -0.283f, 0, 0,
                lr + cos * -lr + sin * -(1 - lr), lg + cos * -lg + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0});
    }
}
