/*
 * Drives GPUImage's vignette shader with two distances. onInit looks up the four uniform
 * locations, and onInitialized uploads a fixed centre, black as the colour, and the two stored
 * values. The public fields are read only at that point, so a later change needs a setFloat call
 * with the matching location.
 */
package gpu;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Vignette adjust filter (adjust type 9): firstValue is where the darkening starts and
 * secondValue where it is full, around the image centre in black.
 */
public class PairUniformFilter extends GPUImageFilter {
    public float firstValue;
    public float secondValue;
    public int firstLocation;
    public int secondLocation;
    private int centerLocation;
    private int colorLocation;

    public PairUniformFilter(float firstValue, float secondValue) {
        super(NO_FILTER_VERTEX_SHADER, GPUImageVignetteFilter.VIGNETTING_FRAGMENT_SHADER);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void onInit() {
        super.onInit();
        firstLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteStart");
        secondLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteEnd");
        centerLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteCenter");
        colorLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteColor");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Texture coordinates run from 0 to 1, so 0.5, 0.5 is the image centre.
        setPoint(centerLocation, new PointF(0.5f, 0.5f));
        setFloatVec3(colorLocation, new float[]{0.0f, 0.0f, 0.0f});
        setFloat(firstValue, firstLocation);
        setFloat(secondValue, secondLocation);
    }

    /**
     * Swaps the arguments into GPUImage's setFloat(location, value) order.
     */
    public void setFloat(float value, int location) {
        setFloat(location, value);
    }
}
