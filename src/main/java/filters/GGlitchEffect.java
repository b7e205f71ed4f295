package filters;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A glitch effect pass. renderConfig is the vertex stage it is built with (the builder sets it to
 * EffectDefaults.renderConfig); a plain GGlitchEffect shows the picture unchanged.
 */
public class GGlitchEffect extends GlFilter {
    public String renderConfig = PASS_VERTEX_SHADER;

    /** Upright coordinates for every rotation: effects always draw the picture as it is. */
    @Override
    public void initTextureCoordinates() {
        FloatBuffer upright = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        upright.put(new float[]{0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f}).position(0);
        this.textureCoordinates = new FloatBuffer[]{upright, upright, upright, upright};
    }

    @Override
    public String vertexShader() {
        return renderConfig;
    }
}
