package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

/** Stand-in for the HMS ML Kit frame: the bitmap to analyse. */
public class MLFrame {
    public final Bitmap bitmap;

    MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static class Creator {
        private Bitmap bitmap;

        public Creator setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public MLFrame create() {
            return new MLFrame(bitmap);
        }
    }
}
