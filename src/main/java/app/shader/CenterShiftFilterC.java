/*
 * Sends a fixed center point and the live screen size to a shader: updateValues copies the static
 * centers into the static offsets, and applyUniforms uploads the offsets and
 * AppConfig.screenWidth/screenHeight after the base class uniforms.
 */
package app.shader;

import android.opengl.GLES20;
import flags.AppConfig;
import render.ShaderFilter;

public final class CenterShiftFilterC extends ShaderFilter {
    public static float offsetX;
    public int offsetXLocation;
    public String offsetXUniform;
    public static float offsetY;
    public int offsetYLocation;
    public String offsetYUniform;
    /**
     * Read from AppConfig once at class initialization; a height of 1920 gives 960.0, and later
     * AppConfig changes do not move it.
     */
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
        this.widthLocation = GLES20.glGetUniformLocation(this.programId, "width");
        this.heightLocation = GLES20.glGetUniformLocation(this.programId, "height");

    }

    @Override
    public final void updateValues() {
        super.updateValues();
        // To move the point, change centerX/centerY; offsetX/offsetY are replaced here.
        offsetX = centerX;
        offsetY = centerY;

    }
}
