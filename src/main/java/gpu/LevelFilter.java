/*
 * Uploads one exposure level into GPUImage's exposure shader. onInit finds the uniform once the
 * program exists, and onInitialized then uploads the stored level, so a constructor level takes
 * effect only after initialization.
 */
package gpu;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Exposure adjust filter (adjust type 1): the level is uploaded as the shader's exposure.
 */
public class LevelFilter extends GPUImageFilter {
    private float level;
    private int levelLocation;

    public LevelFilter(float level) {
        super(NO_FILTER_VERTEX_SHADER, GPUImageExposureFilter.EXPOSURE_FRAGMENT_SHADER);
        this.level = level;
    }

    @Override
    public void onInit() {
        super.onInit();
        levelLocation = GLES20.glGetUniformLocation(getProgram(), "exposure");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setValue(level);
    }

    /**
     * Keeping the level means a later re-initialization uploads the same value again.
     */
    public void setValue(float level) {
        this.level = level;
        setFloat(levelLocation, level);
    }
}
