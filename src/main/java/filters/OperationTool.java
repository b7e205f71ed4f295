/*
 * Picks one GPUImage blend fragment shader by mode and builds a two-input filter from it. The
 * shader is fixed in the constructor, so switching the blend mode means building a new
 * OperationTool. The mode field only records the value that was passed in; nothing in the class
 * reads it after construction.
 */
package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

/**
 * Blends the bitmap given to setBitmap over the chain's image with one of 18 blend modes, chosen
 * by mode: 0 add, 1 color, 2 color burn, 3 color dodge, 4 darken, 5 difference, 6 divide,
 * 7 exclusion, 8 hard light, 9 hue, 10 lighten, 11 linear burn, 12 luminosity, 13 multiply,
 * 14 overlay, 15 saturation, 16 screen, 17 soft light.
 */
public class OperationTool extends GPUImageTwoInputFilter {
    /**
     * Holds mode as passed, so an out-of-range value such as 42 stays 42 even though the filter
     * blends as soft light.
     */
    public final int mode;

    public OperationTool(int mode) {
        // blendShader is static and so can run before the superclass constructor, the only point
        // where the shader can be given. The second image is supplied later through the inherited
        // setBitmap.
        super(blendShader(mode));
        this.mode = mode;
    }

    /**
     * Returns only shader source taken from the public constants of the GPUImage blend filter
     * classes; no instance of those classes is created.
     */
    static String blendShader(int mode) {
        switch (mode) {
            // The cases follow the numbering in the class comment. Renumbering a case changes the
            // blend of every caller that passes that number.
            case 0:
                return GPUImageAddBlendFilter.ADD_BLEND_FRAGMENT_SHADER;
            case 1:
                return GPUImageColorBlendFilter.COLOR_BLEND_FRAGMENT_SHADER;
            case 2:
                return GPUImageColorBurnBlendFilter.COLOR_BURN_BLEND_FRAGMENT_SHADER;
            case 3:
                return GPUImageColorDodgeBlendFilter.COLOR_DODGE_BLEND_FRAGMENT_SHADER;
            case 4:
                return GPUImageDarkenBlendFilter.DARKEN_BLEND_FRAGMENT_SHADER;
            case 5:
                return GPUImageDifferenceBlendFilter.DIFFERENCE_BLEND_FRAGMENT_SHADER;
            case 6:
                return GPUImageDivideBlendFilter.DIVIDE_BLEND_FRAGMENT_SHADER;
            case 7:
                return GPUImageExclusionBlendFilter.EXCLUSION_BLEND_FRAGMENT_SHADER;
            case 8:
                return GPUImageHardLightBlendFilter.HARD_LIGHT_BLEND_FRAGMENT_SHADER;
            case 9:
                return GPUImageHueBlendFilter.HUE_BLEND_FRAGMENT_SHADER;
            case 10:
                return GPUImageLightenBlendFilter.LIGHTEN_BLEND_FRAGMENT_SHADER;
            case 11:
                return GPUImageLinearBurnBlendFilter.LINEAR_BURN_BLEND_FRAGMENT_SHADER;
            case 12:
                return GPUImageLuminosityBlendFilter.LUMINOSITY_BLEND_FRAGMENT_SHADER;
            case 13:
                return GPUImageMultiplyBlendFilter.MULTIPLY_BLEND_FRAGMENT_SHADER;
            case 14:
                return GPUImageOverlayBlendFilter.OVERLAY_BLEND_FRAGMENT_SHADER;
            case 15:
                return GPUImageSaturationBlendFilter.SATURATION_BLEND_FRAGMENT_SHADER;
            case 16:
                return GPUImageScreenBlendFilter.SCREEN_BLEND_FRAGMENT_SHADER;
            // Covers 17 and every value outside 0 to 16, including negatives: mode 42 or -1 blends
            // as soft light.
            default:
                return GPUImageSoftLightBlendFilter.SOFT_LIGHT_BLEND_FRAGMENT_SHADER;
        }
    }
}
