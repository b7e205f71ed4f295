/*
 * Animates an angle over a long wall-clock window and sends it, with a center point and the screen
 * size, to a shader. updateValues restarts the window once more than 50000 ms pass, recomputes the
 * angle and pins the static centers to half the screen; applyUniforms uploads all five as floats.
 */
package app.shader;

import android.opengl.GLES20;
import flags.AppConfig;
import render.ShaderFilter;

public final class LongPulseFilter extends ShaderFilter {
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
     * Defaults to 0, as does centerX, until the first updateValues sets both to half the screen.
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
        // With startMillis still 0, the first call sees the whole epoch time and restarts at once.
        if (this.elapsedMillis > 50000L) {
            this.startMillis = System.currentTimeMillis();
            this.elapsedMillis = 0L;
        }

        // Angle is elapsed/500 × 0.2π: 5000 ms gives about 6.283 rad (one turn), and the 50000 ms
        // end gives about 62.83 rad.
        this.angle = this.elapsedMillis / 500.0F * 2.0F * 3.14159F * 0.1F;
        centerX = halfWidth;
        centerY = halfHeight;
    }
}
