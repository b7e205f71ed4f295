/*
 * Texture-backed filter that sends a point and the screen size: updateValues copies the static
 * targetX/targetY into blendX/blendY, and applyUniforms uploads them with
 * AppConfig.screenWidth/screenHeight after the base TextureFilter uniforms.
 */
package app.shader;

import android.content.Context;
import android.opengl.GLES20;
import flags.AppConfig;
import texture.TextureFilter;
import util.ResourcePath;

public final class GradientMixFilter extends TextureFilter {
    public int xLocation;
    /**
     * Shader name for the x value; this class never assigns it, so set it before lookupLocations.
     */
    public String xUniform;
    public int yLocation;
    public String yUniform;
    public static float blendX;
    public static float blendY;
    public static final String[] resourceNames = new String[]{ResourcePath.build(3, "2131165276")};
    /**
     * Half the screen, fixed at class initialization; a width of 720 gives 360.0.
     */
    public static float targetX = AppConfig.screenWidth / 2.0F;
    public static float targetY = AppConfig.screenHeight / 2.0F;
    public int widthLocation;
    public int heightLocation;

    /**
     * The base class gets the array passed in; the static resourceNames is not read here.
     */
    public GradientMixFilter(Context context, String[] resourceNames) {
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
        blendX = targetX;
        blendY = targetY;
    }
}
