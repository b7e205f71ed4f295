/*
 * Sends a point and the screen size to a shader: updateValues copies the static centers into the
 * static offsets, and applyUniforms uploads those plus AppConfig.screenWidth/screenHeight, read
 * fresh on each call. The statics are shared by every instance.
 */
package app.shader;

import android.opengl.GLES20;
import flags.AppConfig;
import render.ShaderFilter;

public final class CenterShiftFilterE extends ShaderFilter {
    public static float offsetX;
    public int offsetXLocation;
    public String offsetXUniform;
    public static float offsetY;
    public int offsetYLocation;
    public String offsetYUniform;
    /**
     * Fixed at class initialization, so only the width/height uniforms follow later AppConfig
     * changes; a width of 720 gives 360.0.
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
        // Replaces offsetX/offsetY on each update; move the point through centerX/centerY.
        offsetX = centerX;
        offsetY = centerY;

    }
}
