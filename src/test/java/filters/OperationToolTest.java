/*
 * Reads each OperationTool's fragment shader through reflection on GPUImageFilter's declared
 * fragmentShader field. Four indices are checked against GPUImage's known blend shaders. Building
 * all eighteen indices must give eighteen distinct shaders, so no two indices share a blend.
 */
package filters;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The blend index picks which blend shader the two-input filter compiles. */
@RunWith(RobolectricTestRunner.class)
public class OperationToolTest {

    private static String shaderOf(GPUImageFilter filter) throws Exception {
        Field field = GPUImageFilter.class.getDeclaredField("fragmentShader");
        // Opens the declared field for reading whatever its access modifier.
        field.setAccessible(true);
        return (String) field.get(filter);
    }

    @Test
    public void eachOfTheEighteenIndicesSelectsItsOwnBlend() throws Exception {
        assertEquals(GPUImageAddBlendFilter.ADD_BLEND_FRAGMENT_SHADER, shaderOf(new OperationTool(0)));
        assertEquals(GPUImageMultiplyBlendFilter.MULTIPLY_BLEND_FRAGMENT_SHADER, shaderOf(new OperationTool(13)));
        assertEquals(GPUImageScreenBlendFilter.SCREEN_BLEND_FRAGMENT_SHADER, shaderOf(new OperationTool(16)));
        assertEquals(GPUImageSoftLightBlendFilter.SOFT_LIGHT_BLEND_FRAGMENT_SHADER, shaderOf(new OperationTool(17)));
        Set<String> shaders = new HashSet<>();
        // The set keeps one entry per distinct shader text, so any two of the modes 0 to 17
        // sharing a shader would leave fewer than 18 entries.
        for (int mode = 0; mode < 18; mode++) {
            shaders.add(shaderOf(new OperationTool(mode)));
        }
        assertEquals(18, shaders.size());
    }
}
