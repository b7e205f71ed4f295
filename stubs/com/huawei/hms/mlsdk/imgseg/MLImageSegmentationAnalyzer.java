package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import app.task.Tasks2;

/**
 * Stand-in for the HMS ML Kit segmentation analyzer, which runs a trained model on the device.
 * It works out the foreground from the frame itself: the border's mean colour is taken as the
 * background, and pixels far enough from it stay opaque while the rest turn transparent. A frame
 * without a bitmap fails the task.
 */
public class MLImageSegmentationAnalyzer {
    private static final double THRESHOLD = 60;
    public final MLImageSegmentationSetting setting;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        return Tasks2.submit(() -> {
            if (frame.bitmap == null) {
                throw new IllegalArgumentException("frame has no bitmap");
            }
            return new MLImageSegmentation(foreground(frame.bitmap));
        });
    }

    static Bitmap foreground(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    int c = px[y * w + x];
                    r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
                }
            }
        }
        double br = (double) r / n, bg = (double) g / n, bb = (double) b / n;
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            double dr = Color.red(c) - br, dg = Color.green(c) - bg, db = Color.blue(c) - bb;
            if (Math.sqrt(dr * dr + dg * dg + db * db) < THRESHOLD) {
                px[i] = Color.TRANSPARENT;
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
