package render;

import filters.GGlitchEffect;

/**
 * Base of the animated glitch shaders: a GGlitchEffect whose fragment stage is set per effect
 * (EffectRegistry gives it). Subclasses extend lookupLocations, updateValues and applyUniforms
 * with their own uniforms.
 */
public abstract class ShaderFilter extends GGlitchEffect {
    public String fragmentSource = PASS_FRAGMENT_SHADER;

    @Override
    public String fragmentShader() {
        return fragmentSource;
    }
}
