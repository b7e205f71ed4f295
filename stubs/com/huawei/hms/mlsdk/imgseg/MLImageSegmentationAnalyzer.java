package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import app.task.Tasks2;

/**
 * Stand-in for the HMS ML Kit segmentation analyzer, which runs a trained model on the device.
 * It works out the foreground from the frame itself: the colours found along the border are taken
 * as the background, and pixels far enough from all of them stay opaque while the rest turn
 * transparent. A frame without a bitmap fails the task.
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

    /** Holds no model, so there is nothing to release. */
    public void stop() throws IOException {
    }

    static Bitmap foreground(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        List<Integer> border = new ArrayList<>();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && !near(px[y * w + x], border)) {
                    border.add(px[y * w + x]);
                }
            }
        }
        for (int i = 0; i < px.length; i++) {
            if (near(px[i], border)) {
                px[i] = Color.TRANSPARENT;
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static boolean near(int c, List<Integer> colours) {
        for (int k : colours) {
            double dr = Color.red(c) - Color.red(k), dg = Color.green(c) - Color.green(k), db = Color.blue(c) - Color.blue(k);
            if (Math.sqrt(dr * dr + dg * dg + db * db) < THRESHOLD) {
                return true;
            }
        }
        return false;
    }
}
