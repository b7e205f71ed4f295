/*
 * Animates an angle from wall-clock time and sends it, a center point and the screen size to a
 * shader. updateValues recomputes the angle in a window that restarts after 1000 ms and sets the
 * static centers to half the screen; applyUniforms then uploads all five floats.
 */
package app.shader;

import android.opengl.GLES20;
import flags.AppConfig;
import render.ShaderFilter;

public final class DriftWaveFilter extends ShaderFilter {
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
     * Starts at 0, as does centerX; both become half the screen only on the first updateValues.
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
        this.heightLocation = GLES20.glGetUniformLocation(this.programId, "height");
    }

    @Override
    public final void updateValues() {
        super.updateValues();
        this.elapsedMillis = System.currentTimeMillis() - this.startMillis;
        // On the first call startMillis is 0, so elapsed is the full epoch time and the window
        // restarts at once.
        if (this.elapsedMillis > 1000L) {
            this.startMillis = System.currentTimeMillis();
            this.elapsedMillis = 0L;
        }

        // Angle is elapsed/500 × 0.2π: 250 ms gives about 0.314 rad, and the 1000 ms end gives
        // about 1.257 rad.
        this.angle = this.elapsedMillis / 500.0F * 2.0F * 3.14159F * 0.1F;
        centerX = halfWidth;
        centerY = halfHeight;
    }
}
