/*
 * Animates an angle from wall-clock time and sends it with a center point and the screen size:
 * updateValues restarts a 5000 ms window, recomputes the angle and sets the static centers to half
 * the screen, and applyUniforms uploads the five floats. The centers are shared by all instances.
 */
package app.shader;

import android.opengl.GLES20;
import flags.AppConfig;
import render.ShaderFilter;

public final class MediumSpinFilter extends ShaderFilter {
    public float angle;
    public int angleLocation;
    public String angleUniform;

    public static float centerX;
    public int centerXLocation;
    public String centerXUniform;

    public int centerYLocation;
    public String centerYUniform;
    public int widthLocation;
    public int heightLocation;

    public long startMillis;
    public long elapsedMillis;
    public static float halfWidth = AppConfig.screenWidth / 2.0F;
    /**
     * Stays 0, like centerX, until the first updateValues.
     */
    public static float centerY = 0.0F;
    public static float halfHeight = AppConfig.screenHeight / 2.0F;


    @Override
    public final void applyUniforms() {
        super.applyUniforms();
        GLES20.glUniform1f(this.angleLocation, this.angle);
        GLES20.glUniform1f(this.centerXLocation, centerX);
        GLES20.glUniform1f(this.centerYLocation, centerY);
        GLES20.glUniform1f(this.widthLocation, AppConfig.screenWidth);
        GLES20.glUniform1f(this.heightLocation, AppConfig.screenHeight);
    }

    @Override
    public final void lookupLocations() {
        super.lookupLocations();
        this.angleLocation = GLES20.glGetUniformLocation(this.programId, this.angleUniform);
        this.centerXLocation = GLES20.glGetUniformLocation(this.programId, this.centerXUniform);
        this.centerYLocation = GLES20.glGetUniformLocation(this.programId, this.centerYUniform);
        this.widthLocation = GLES20.glGetUniformLocation(this.programId, "width");
        // A name the shader lacks resolves to -1, and GL ignores uploads to that location.
        this.heightLocation = GLES20.glGetUniformLocation(this.programId, "height");
    }

    @Override
    public final void updateValues() {
        super.updateValues();
        this.elapsedMillis = System.currentTimeMillis() - this.startMillis;
        // A startMillis of 0 makes elapsed the whole epoch time, so the first call restarts the
        // window.
        if (this.elapsedMillis > 5000L) {
            this.startMillis = System.currentTimeMillis();
            this.elapsedMillis = 0L;
        }

        // Angle is elapsed seconds × 0.1π: 1000 ms gives about 0.314 rad, and the 5000 ms end
        // gives about 1.571 rad, a quarter turn.
        this.angle = this.elapsedMillis / 1000.0F * 2.0F * 3.14159F * 0.05F;
        centerX = halfWidth;
        centerY = halfHeight;
    }
}
