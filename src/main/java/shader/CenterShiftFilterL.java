/*
 * Feeds a glitch shader the screen centre as an offset, plus the screen size: lookupLocations
 * resolves four uniform locations in programId, updateValues copies the centre into the offsets,
 * and applyUniforms uploads all four, so lookupLocations must run first.
 */
package shader;

import android.opengl.GLES20;
import flags.AppConfig;
import render.ShaderFilter;

public final class CenterShiftFilterL extends ShaderFilter {
    public static float offsetX;
    public int offsetXLocation;
    public String offsetXUniform;
    public static float offsetY;
    public int offsetYLocation;
    public String offsetYUniform;
    /**
     * Computed once when the class loads; a screenWidth of 1080 gives 540, while the width uniform
     * reads screenWidth afresh on each applyUniforms.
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
        // A name the program lacks yields location -1, and glUniform1f ignores that location.
        this.offsetXLocation = GLES20.glGetUniformLocation(this.programId, this.offsetXUniform);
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
