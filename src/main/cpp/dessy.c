/*
 * libdessy: the black-and-white routine that DessyActivity declares as
 *   static native void blackAndWhite(int[] pixels, int width, int height, int contrast,
 *                                    int sharpness, int saturation, int hue, int gammsratio, int blurRatio)
 * It turns the ARGB pixels grey in place, keeping alpha. The adjustments are seek-bar values:
 * saturation (0..100) is the strength of a colour filter whose colour is hue (degrees), so a red
 * filter lightens reds as with a filter on black-and-white film; blurRatio is a box-blur radius in
 * pixels; sharpness (0..100) an unsharp mask; contrast (0..100) stretches around mid grey; and
 * gammsratio (0..100) lifts the mid tones. Zero leaves each one out.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>

static float clampf(float v) { return v < 0 ? 0 : (v > 255 ? 255 : v); }

/* Box blur of radius r into dst: a horizontal then a vertical pass, each a running sum along the line. */
static void box_blur(const float *src, float *dst, int w, int h, int r) {
    float *mid = malloc(sizeof(float) * w * h), *line = malloc(sizeof(float) * (w > h ? w : h));
    for (int pass = 0; pass < 2; pass++) {
        const float *in = pass == 0 ? src : mid;
        float *out = pass == 0 ? mid : dst;
        int lines = pass == 0 ? h : w, len = pass == 0 ? w : h, step = pass == 0 ? 1 : w;
        for (int l = 0; l < lines; l++) {
            const float *p = in + (pass == 0 ? l * w : l);
            float sum = 0; int n = 0;
            for (int i = 0; i < r && i < len; i++) { sum += p[i * step]; n++; }
            for (int i = 0; i < len; i++) {
                if (i + r < len) { sum += p[(i + r) * step]; n++; }
                if (i - r - 1 >= 0) { sum -= p[(i - r - 1) * step]; n--; }
                line[i] = sum / n;
            }
            float *q = out + (pass == 0 ? l * w : l);
            for (int i = 0; i < len; i++) q[i * step] = line[i];
        }
    }
    free(mid); free(line);
}

JNIEXPORT void JNICALL
Java_com_caldano_pixzlab_allfunctions_manageActivities_DessyActivity_blackAndWhite(
        JNIEnv *env, jclass clazz, jintArray pixels, jint width, jint height, jint contrast,
        jint sharpness, jint saturation, jint hue, jint gammsratio, jint blurRatio) {
    int n = width * height;
    if (n <= 0 || (*env)->GetArrayLength(env, pixels) < n) return;
    jint *px = (*env)->GetIntArrayElements(env, pixels, NULL);
    float *grey = malloc(sizeof(float) * n), *tmp = malloc(sizeof(float) * n);

    /* Channel weights: luminance, moved toward the filter colour by the saturation amount. */
    float h = fmodf((float) hue, 360.0f) / 60.0f, fr, fg, fb;
    float x = 1 - fabsf(fmodf(h, 2) - 1);
    if (h < 1) { fr = 1; fg = x; fb = 0; } else if (h < 2) { fr = x; fg = 1; fb = 0; }
    else if (h < 3) { fr = 0; fg = 1; fb = x; } else if (h < 4) { fr = 0; fg = x; fb = 1; }
    else if (h < 5) { fr = x; fg = 0; fb = 1; } else { fr = 1; fg = 0; fb = x; }
    float s = saturation / 100.0f, fs = fr + fg + fb;
    float wr = 0.299f * (1 - s) + s * fr / fs, wg = 0.587f * (1 - s) + s * fg / fs, wb = 0.114f * (1 - s) + s * fb / fs;
    for (int i = 0; i < n; i++) {
        unsigned int c = (unsigned int) px[i];
        grey[i] = wr * ((c >> 16) & 0xff) + wg * ((c >> 8) & 0xff) + wb * (c & 0xff);
    }
    if (blurRatio > 0) {
        box_blur(grey, tmp, width, height, blurRatio);
        float *t = grey; grey = tmp; tmp = t;
    }
    if (sharpness > 0) {
        box_blur(grey, tmp, width, height, 1);
        for (int i = 0; i < n; i++) grey[i] = clampf(grey[i] + sharpness / 50.0f * (grey[i] - tmp[i]));
    }
    float cf = 1 + contrast / 50.0f, gamma = 1 + gammsratio / 50.0f;
    for (int i = 0; i < n; i++) {
        float v = clampf((grey[i] - 128) * cf + 128);
        v = 255 * powf(v / 255, 1 / gamma);
        int g = (int) (clampf(v) + 0.5f);
        px[i] = (int) (((unsigned int) px[i] & 0xff000000u) | (g << 16) | (g << 8) | g);
    }
    free(grey); free(tmp);
    (*env)->ReleaseIntArrayElements(env, pixels, px, 0);
}
