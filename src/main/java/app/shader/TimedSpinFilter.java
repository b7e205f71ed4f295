/*
 * Animates an angle in a 2000 ms wall-clock window and sends it, with a center point and the
 * screen size, to a shader. updateValues recomputes the angle and pins the static centers to half
 * the screen; applyUniforms uploads all five floats after the base uniforms. The centers are
 * shared by every instance.
 */
package app.shader;

import android.opengl.GLES20;
import flags.AppConfig;
import render.ShaderFilter;

public final class TimedSpinFilter extends ShaderFilter {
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
     * Stays 0, like centerX, until the first updateValues sets it to halfHeight.
     */
    public static float centerY = 0.0F;
    /**
     * Computed once at class initialization; later AppConfig changes reach only the width/height
     * uniforms.
     */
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
        // A name the shader lacks resolves to -1, and GL ignores uploads to that location.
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
        // This is wall-clock time: if startMillis is still 0, elapsed is the whole epoch time, so
        // the first call restarts the window and its angle starts at 0.
        if (this.elapsedMillis > 2000L) {
            this.startMillis = System.currentTimeMillis();
            this.elapsedMillis = 0L;
        }

        // Angle is elapsed seconds × 0.2π: 1500 ms gives about 0.942 rad, and the 2000 ms end
        // gives about 1.257 rad.
        this.angle = this.elapsedMillis / 1000.0F * 2.0F * 3.14159F * 0.1F;
        centerX = halfWidth;
        centerY = halfHeight;
    }
}
