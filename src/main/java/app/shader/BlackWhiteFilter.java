/*
 * Texture-backed filter that adds one float uniform, u_mix: lookupLocations resolves it after the
 * base lookups, and applyUniforms uploads mixAmount after the base uniforms.
 */
package app.shader;

import android.content.Context;
import android.opengl.GLES20;
import texture.TextureFilter;
import util.ResourcePath;

public final class BlackWhiteFilter extends TextureFilter {
    /**
     * Nothing in this class changes it, so callers set it; it starts at 0.
     */
    public float mixAmount;
    public int mixLocation;
    public static final String[] texturePaths = new String[]{ResourcePath.build(2, "filter/bw.png")};

    public BlackWhiteFilter(Context context, String[] texturePaths) {
        super(context, texturePaths);
    }

    @Override
    public final void applyUniforms() {
        super.applyUniforms();
        GLES20.glUniform1f(this.mixLocation, this.mixAmount);
    }

    @Override
    public final void lookupLocations() {
        super.lookupLocations();
        this.mixLocation = GLES20.glGetUniformLocation(this.programId, "u_mix");
    }
}
