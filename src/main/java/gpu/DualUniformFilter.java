package gpu;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Two-uniform adjust filter; kind is the adjust type: 3 shadows (value) and highlights
 * (secondValue), 10 temperature in kelvin (value) and tint (secondValue, uploaded / 100).
 */
public class DualUniformFilter extends GPUImageFilter {
    public final int kind;
    public float value;
    public float secondValue;
    public int valueLocation;
    public int secondValueLocation;

    public DualUniformFilter(int kind, float value, float secondValue) {
        super(NO_FILTER_VERTEX_SHADER, kind == 3 ? GPUImageHighlightShadowFilter.HIGHLIGHT_SHADOW_FRAGMENT_SHADER
                : GPUImageWhiteBalanceFilter.WHITE_BALANCE_FRAGMENT_SHADER);
        this.kind = kind;
        this.value = value;
        this.secondValue = secondValue;
    }

    @Override
    public void onInit() {
        super.onInit();
        valueLocation = GLES20.glGetUniformLocation(getProgram(), kind == 3 ? "shadows" : "temperature");
        secondValueLocation = GLES20.glGetUniformLocation(getProgram(), kind == 3 ? "highlights" : "tint");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setValue(value);
        setFloat(kind == 3 ? secondValue : secondValue / 100.0f, secondValueLocation);
    }

    /**
     * Stores the first value. For white balance the kelvin value is turned into the shader's
     * temperature shift, steeper below the neutral 5000 K than above it.
     */
    public void setValue(float value) {
        this.value = value;
        if (kind == 3) {
            setFloat(value, valueLocation);
        } else {
            setFloat(value < 5000.0f ? 4.0E-4f * (value - 5000.0f) : 6.0E-5f * (value - 5000.0f), valueLocation);
        }
    }

    public void setFloat(float value, int location) {
        setFloat(location, value);
    }
}
