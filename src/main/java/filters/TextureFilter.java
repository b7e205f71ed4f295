package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * A two-input GPU filter whose second image is uploaded by ActionDispatchRunnable's task (kind
 * 22) into textureId; NO_TEXTURE (-1) until then.
 */
public class TextureFilter extends GPUImageTwoInputFilter {
    public int textureId = OpenGlUtils.NO_TEXTURE;

    public TextureFilter(String fragmentShader) {
        super(fragmentShader);
    }
}
