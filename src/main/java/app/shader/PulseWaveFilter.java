/*
 * Sends a slowly moving angle, a center point and the screen size to a shader. updateValues
 * restarts a 1000 ms window, recomputes the angle and pins the static centers to half the screen;
 * applyUniforms uploads all five as floats after the base uniforms.
 */
package app.shader;

import android.opengl.GLES20;
import flags.AppConfig;
import render.ShaderFilter;

public final class PulseWaveFilter extends ShaderFilter {
    public float angle;
    public int angleLocation;
    /**
     * Shader name for the angle; this class never assigns it, so set it before lookupLocations.
     */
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
        // On the first call startMillis is 0, so elapsed covers the whole epoch time and the
        // window restarts.
        if (this.elapsedMillis > 1000L) {
            this.startMillis = System.currentTimeMillis();
            this.elapsedMillis = 0L;
        }

        // Angle is elapsed/500 × 0.02π, so the whole window spans only 0 to about 0.126 rad; 500
        // ms gives about 0.063 rad.
        this.angle = this.elapsedMillis / 500.0F * 2.0F * 3.14159F * 0.01F;
        centerX = halfWidth;
        centerY = halfHeight;
    }
}
