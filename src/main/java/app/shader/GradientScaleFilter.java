/*
 * Texture-backed filter that uploads one point and the screen size: each updateValues sets
 * blendX/blendY from targetX/targetY, and each applyUniforms sends them, plus
 * AppConfig.screenWidth/screenHeight, after the base uniforms. The statics are shared across
 * instances.
 */
package app.shader;

import android.content.Context;
import android.opengl.GLES20;
import flags.AppConfig;
import texture.TextureFilter;
import util.ResourcePath;

public final class GradientScaleFilter extends TextureFilter {
    public int xLocation;
    public String xUniform;
    public int yLocation;
    public String yUniform;
    public static float blendX;
    public static float blendY;
    public static final String[] resourceNames = new String[]{ResourcePath.build(3, "2131165318")};
    /**
     * Taken once when the class initializes, so later AppConfig changes move only the width/height
     * uniforms; 1080 gives 540.0.
     */
    public static float targetX = AppConfig.screenWidth / 2.0F;
    public static float targetY = AppConfig.screenHeight / 2.0F;
    public int widthLocation;
    public int heightLocation;

    /**
     * Passes the given array, not the static resourceNames, to the base class.
     */
    public GradientScaleFilter(Context context, String[] resourceNames) {
        super(context, resourceNames);
    }

    @Override
    public final void applyUniforms() {
        super.applyUniforms();
        GLES20.glUniform1f(this.xLocation, blendX);
        GLES20.glUniform1f(this.yLocation, blendY);
        GLES20.glUniform1f(this.widthLocation, AppConfig.screenWidth);
        GLES20.glUniform1f(this.heightLocation, AppConfig.screenHeight);
    }

    @Override
    public final void lookupLocations() {
        super.lookupLocations();
        this.xLocation = GLES20.glGetUniformLocation(this.programId, this.xUniform);
        this.yLocation = GLES20.glGetUniformLocation(this.programId, this.yUniform);
        this.widthLocation = GLES20.glGetUniformLocation(this.programId, "width");
        this.heightLocation = GLES20.glGetUniformLocation(this.programId, "height");

    }

    @Override
    public final void updateValues() {
        super.updateValues();
        // Any direct write to blendX/blendY is replaced here on the next update.
        blendX = targetX;
        blendY = targetY;
    }
}
