package com.huawei.hms.mlsdk.imgseg;

/** Stand-in for the HMS ML Kit segmentation settings: which analyzer type is asked for. */
public class MLImageSegmentationSetting {
    public static final int BODY_SEG = 0;
    public final int analyzerType;

    MLImageSegmentationSetting(int analyzerType) {
        this.analyzerType = analyzerType;
    }

    public static class Factory {
        private int analyzerType = BODY_SEG;

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(analyzerType);
        }
    }
}
