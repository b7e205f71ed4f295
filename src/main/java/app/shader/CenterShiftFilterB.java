/*
 * Feeds a shader one point plus the screen size: each updateValues copies centerX/centerY into
 * offsetX/offsetY, and each applyUniforms uploads them after the base uniforms. All of these
 * statics are shared by every instance of the class.
 */
package app.shader;

import android.opengl.GLES20;
import flags.AppConfig;
import render.ShaderFilter;

public final class CenterShiftFilterB extends ShaderFilter {
    public static float offsetX;
    public int offsetXLocation;
    public String offsetXUniform;
    public static float offsetY;
    public int offsetYLocation;
    public String offsetYUniform;
    public static float centerX = AppConfig.screenWidth / 2.0F;
    public static float centerY = AppConfig.screenHeight / 2.0F;
    public int widthLocation;
    public int heightLocation;

    @Override
    public final void applyUniforms() {
        super.applyUniforms();
        GLES20.glUniform1f(this.offsetXLocation, offsetX);
        GLES20.glUniform1f(this.offsetYLocation, offsetY);
        GLES20.glUniform1f(this.widthLocation, AppConfig.screenWidth);
        GLES20.glUniform1f(this.heightLocation, AppConfig.screenHeight);
    }

    @Override
    public final void lookupLocations() {
        super.lookupLocations();
        this.offsetXLocation = GLES20.glGetUniformLocation(this.programId, this.offsetXUniform);
        this.offsetYLocation = GLES20.glGetUniformLocation(this.programId, this.offsetYUniform);
        // If the shader has no active "width" uniform, the location is -1 and GL ignores the later
        // upload.
        this.widthLocation = GLES20.glGetUniformLocation(this.programId, "width");
        this.heightLocation = GLES20.glGetUniformLocation(this.programId, "height");

    }

    @Override
    public final void updateValues() {
        super.updateValues();
        // Overwrites the offsets on each update, so a direct write to offsetX lasts only until the
        // next call.
        offsetX = centerX;
        offsetY = centerY;

    }
}
