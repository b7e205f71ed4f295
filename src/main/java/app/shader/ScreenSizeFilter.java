/*
 * Adds only the screen size to the base shader uniforms: lookupLocations finds "width" and
 * "height", and applyUniforms sends AppConfig.screenWidth/screenHeight as floats, read fresh on
 * each call.
 */
package app.shader;

import android.opengl.GLES20;
import flags.AppConfig;
import render.ShaderFilter;

public final class ScreenSizeFilter extends ShaderFilter {
    public int widthLocation;
    public int heightLocation;

    @Override
    public final void applyUniforms() {
        super.applyUniforms();
        GLES20.glUniform1f(this.widthLocation, AppConfig.screenWidth);
        GLES20.glUniform1f(this.heightLocation, AppConfig.screenHeight);
    }

    @Override
    public final void lookupLocations() {
        super.lookupLocations();
        this.widthLocation = GLES20.glGetUniformLocation(this.programId, "width");
        this.heightLocation = GLES20.glGetUniformLocation(this.programId, "height");
    }

    /**
     * Adds nothing to the base class's update.
     */
    @Override
    public final void updateValues() {
        super.updateValues();
    }
}
