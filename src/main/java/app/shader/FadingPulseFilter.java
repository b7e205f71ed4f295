/*
 * Drives one angle uniform from wall-clock time: updateValues restarts its window once more than
 * 20000 ms pass and recomputes angle, and applyUniforms sends it.
 */
package app.shader;

import android.opengl.GLES20;
import render.ShaderFilter;

public final class FadingPulseFilter extends ShaderFilter {
    public float angle;
    public int angleLocation;
    public String angleUniform;

    public long startMillis;

    @Override
    public final void applyUniforms() {
        super.applyUniforms();
        GLES20.glUniform1f(this.angleLocation, this.angle);
    }

    @Override
    public final void lookupLocations() {
        super.lookupLocations();
        this.angleLocation = GLES20.glGetUniformLocation(this.programId, this.angleUniform);
    }

    @Override
    public final void updateValues() {
        super.updateValues();
        long elapsed = System.currentTimeMillis() - this.startMillis;
        if (elapsed > 20000L) {
            this.startMillis = System.currentTimeMillis();
            elapsed = 0L;
        }

        // Angle is elapsed seconds × 1.5π: 1000 ms gives about 4.712 rad, and the window's end
        // gives about 94.25 rad.
        this.angle = elapsed / 1000.0F * 2.0F * 3.14159F * 0.75F;
    }
}
