/*
 * Serves five one-value GPUImage adjustments with one class. The kind picks both the fragment
 * shader and the uniform name, onInit finds that uniform, and onInitialized uploads the stored
 * value through setValue. initialized is true from onInitialized until onDestroy.
 */
package gpu;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;

/**
 * One-uniform adjust filter; kind is the adjust type: 0 contrast, 2 brightness, 4 hue (degrees),
 * 6 saturation, 8 vibrance.
 */
public class UniformFilter extends GPUImageFilter {
    public final int kind;
    public float value;
    public int valueLocation;
    public boolean initialized;

    public UniformFilter(int kind, float value) {
        super(NO_FILTER_VERTEX_SHADER, shaderFor(kind));
        this.kind = kind;
        this.value = value;
    }

    /**
     * Any kind other than 0, 2, 4 or 6 falls to vibrance, and uniformName has the same fallback,
     * so the shader and the uniform name stay matched.
     */
    private static String shaderFor(int kind) {
        switch (kind) {
            case 0:
                return GPUImageContrastFilter.CONTRAST_FRAGMENT_SHADER;
            case 2:
                return GPUImageBrightnessFilter.BRIGHTNESS_FRAGMENT_SHADER;
            case 4:
                return GPUImageHueFilter.HUE_FRAGMENT_SHADER;
            case 6:
                return GPUImageSaturationFilter.SATURATION_FRAGMENT_SHADER;
            default:
                return GPUImageVibranceFilter.VIBRANCE_FRAGMENT_SHADER;
        }
    }

    private String uniformName() {
        switch (kind) {
            case 0:
                return "contrast";
            case 2:
                return "brightness";
            case 4:
                return "hueAdjustment";
            case 6:
                return "saturation";
            default:
                return "vibrance";
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        valueLocation = GLES20.glGetUniformLocation(getProgram(), uniformName());
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        initialized = true;
        setValue(value);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        initialized = false;
    }

    /** Stores the value; hue is given in degrees and uploaded in radians. */
    public void setValue(float value) {
        this.value = value;
        // Hue is reduced modulo 360 and then converted: 450 becomes 90 degrees, uploaded as about
        // 1.5708. The remainder keeps its sign, so -90 is uploaded as about -1.5708. Other kinds
        // are uploaded as given.
        setFloat(kind == 4 ? (value % 360.0f) * (float) Math.PI / 180.0f : value, valueLocation);
    }

    /**
     * Reorders the arguments for GPUImage's setFloat(location, value).
     */
    public void setFloat(float value, int location) {
        setFloat(location, value);
    }
}
