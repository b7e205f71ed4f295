/*
 * Advances an angle with wall-clock time and sends it, together with a fixed centre and the live
 * screen size, to the uniforms found by lookupLocations. The centre is half the screen size as
 * read when the class loads. The name fields must be filled before lookupLocations runs, since it
 * reads them. applyUniforms sends the values updateValues last wrote. centerX and centerY are
 * static, so all instances share them.
 */
package shader;

import android.opengl.GLES20;
import flags.AppConfig;
import render.ShaderFilter;

/**
 * The angle advances a quarter turn per second over a 60 s window.
 */
public final class SpinFilterD extends ShaderFilter {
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
    /**
     * Read once at class load; later AppConfig changes reach only the width and height uniforms.
     */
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
        // Because startMillis begins at 0, the first elapsed value is the epoch time; that
        // triggers the reset, so the angle starts at 0.
        this.elapsedMillis = System.currentTimeMillis() - this.startMillis;
        if (this.elapsedMillis > 60000L) {
            this.startMillis = System.currentTimeMillis();
            this.elapsedMillis = 0L;
        }

        // A quarter turn per second: 1000 ms gives π/2 rad. When the reset fires just after 60000
        // ms, the angle stands at about 15 turns (94.2 rad) and returns to 0.
        this.angle = this.elapsedMillis / 1000.0F * 2.0F * 3.14159F * 0.25F;
        // Until this first runs, centerX and centerY are sent as 0.
        centerX = halfWidth;
        centerY = halfHeight;
    }
}
