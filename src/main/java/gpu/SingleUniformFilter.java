/*
 * Runs GPUImage's sharpen shaders with a stored sharpness. onInit finds the sharpness and
 * texel-step uniforms, onInitialized uploads the sharpness, and each output size change uploads
 * the steps.
 */
package gpu;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * Sharpen adjust filter (adjust type 7): level is the sharpness; the texel step follows the
 * output size.
 */
public class SingleUniformFilter extends GPUImageFilter {
    public float level;
    public int levelLocation;
    private int widthFactorLocation;
    private int heightFactorLocation;

    public SingleUniformFilter(float level) {
        super(GPUImageSharpenFilter.SHARPEN_VERTEX_SHADER, GPUImageSharpenFilter.SHARPEN_FRAGMENT_SHADER);
        this.level = level;
    }

    @Override
    public void onInit() {
        super.onInit();
        levelLocation = GLES20.glGetUniformLocation(getProgram(), "sharpness");
        widthFactorLocation = GLES20.glGetUniformLocation(getProgram(), "imageWidthFactor");
        heightFactorLocation = GLES20.glGetUniformLocation(getProgram(), "imageHeightFactor");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(level, levelLocation);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Each step is one texel in texture coordinates: a 1080 by 720 output gives about 0.000926
        // across and 0.00139 down.
        setFloat(1.0f / width, widthFactorLocation);
        setFloat(1.0f / height, heightFactorLocation);
    }

    /**
     * Reorders the arguments for GPUImage's setFloat(location, value); the level field is uploaded
     * again only by onInitialized.
     */
    public void setFloat(float value, int location) {
        setFloat(location, value);
    }
}
