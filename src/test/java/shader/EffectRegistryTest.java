package shader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import filters.GGlitchEffect;

/**
 * Every glitch mode builds an effect whose shader declares each uniform the filter looks up by
 * name; a name the shader lacks would leave that control dead on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectRegistryTest {

    @Test
    public void eachModeGetsAShaderWithTheUniformsItsFilterSends() throws Exception {
        for (int mode = 1; mode <= 33; mode++) {
            GGlitchEffect effect = EffectRegistry.createEffect(mode, RuntimeEnvironment.getApplication());
            assertNotNull("mode " + mode, effect);
            String shader = effect.fragmentShader();
            for (Field field : effect.getClass().getFields()) {
                if (field.getName().endsWith("Uniform") && field.getType() == String.class) {
                    String name = (String) field.get(effect);
                    assertNotNull("mode " + mode + " " + field.getName(), name);
                    assertTrue("mode " + mode + " lacks " + name, shader.contains("uniform float " + name + ";"));
                }
            }
        }
    }
}
