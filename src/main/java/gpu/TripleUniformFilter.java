/*
 * Multiplies the red, green and blue channels by three stored factors through GPUImage's RGB
 * shader. onInit finds the three uniform locations and onInitialized uploads the factors. The
 * public value fields are read only then, so a later change needs setFloat with the matching
 * location.
 */
package gpu;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;

/**
 * RGB adjust filter (adjust type 5): first, second and third scale the red, green and blue
 * channels.
 */
public class TripleUniformFilter extends GPUImageFilter {
    public float firstValue;
    public float secondValue;
    public float thirdValue;
    public int firstLocation;
    public int secondLocation;
    public int thirdLocation;

    public TripleUniformFilter(float firstValue, float secondValue, float thirdValue) {
        super(NO_FILTER_VERTEX_SHADER, GPUImageRGBFilter.RGB_FRAGMENT_SHADER);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public void onInit() {
        super.onInit();
        firstLocation = GLES20.glGetUniformLocation(getProgram(), "red");
        secondLocation = GLES20.glGetUniformLocation(getProgram(), "green");
        thirdLocation = GLES20.glGetUniformLocation(getProgram(), "blue");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Factors of 1.0 leave a channel unchanged; 1.2, 1.0, 0.8 raises red and lowers blue.
        setFloat(firstValue, firstLocation);
        setFloat(secondValue, secondLocation);
        setFloat(thirdValue, thirdLocation);
    }

    public void setFloat(float value, int location) {
        setFloat(location, value);
    }
}
