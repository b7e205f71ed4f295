package org.wysaid.nativePort;

import android.graphics.Bitmap;

/**
 * Stand-in for the native image-effect handler (libCGE): it holds a source bitmap, an effect
 * string and an intensity, and renders the result with CGENativeLibrary's plain-Java effects.
 * The callers use both its short and its long member names.
 */
public class CGEImageHandler {
    private static long nextAddress = 1;
    public long a;
    public long mNativeAddress;
    private Bitmap source;
    private String config = "";
    private float intensity = 1f;
    private Bitmap result;

    public CGEImageHandler() {
        synchronized (CGEImageHandler.class) {
            a = mNativeAddress = nextAddress++;
        }
    }

    public boolean initWithBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        source = bitmap;
        result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        return true;
    }

    public void a(Bitmap bitmap) {
        initWithBitmap(bitmap);
    }

    public void setFilterWithConfig(String config) {
        this.config = config == null ? "" : config;
        processFilters();
    }

    public void c(String config) {
        setFilterWithConfig(config);
    }

    public void processFilters() {
        if (source != null) {
            result = CGENativeLibrary.cgeFilterImage_MultipleEffects(source, config, intensity);
        }
    }

    public void b() {
        processFilters();
    }

    public void nativeSetFilterIntensity(long address, float intensity, boolean process) {
        this.intensity = intensity;
        if (process) {
            processFilters();
        }
    }

    public Bitmap nativeGetResultBitmap(long address) {
        return result;
    }
}
