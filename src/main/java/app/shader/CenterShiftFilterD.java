/*
 * Uploads a center point and the screen size as floats: updateValues sets offsetX/offsetY from
 * centerX/centerY, and applyUniforms sends them. lookupLocations must have filled the location
 * fields first; until then they stay 0.
 */
package app.shader;

import android.opengl.GLES20;
import flags.AppConfig;
import render.ShaderFilter;

public final class CenterShiftFilterD extends ShaderFilter {
    public static float offsetX;
    public int offsetXLocation;
    /**
     * Name of the shader's x-offset uniform; this class never assigns it, so set it before
     * lookupLocations.
     */
    public String offsetXUniform;
    public static float offsetY;
    public int offsetYLocation;
    public String offsetYUniform;
    /**
     * Half the screen width, taken once at class load; 1080 gives 540.0.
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
        // A name the shader lacks resolves to -1, and GL ignores uploads to that location.
        this.offsetYLocation = GLES20.glGetUniformLocation(this.programId, this.offsetYUniform);
        this.widthLocation = GLES20.glGetUniformLocation(this.programId, "width");
        this.heightLocation = GLES20.glGetUniformLocation(this.programId, "height");

    }

    @Override
    public final void updateValues() {
        super.updateValues();
        offsetX = centerX;
        offsetY = centerY;

    }
}
