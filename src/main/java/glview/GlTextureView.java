package glview;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.cyberagent.android.gpuimage.GLTextureView;

/**
 * GPUImage's GL texture view that keeps its GL ES context version readable, for the context
 * factory in GraphicsHelper.
 */
public class GlTextureView extends GLTextureView {
    public int contextClientVersion;

    public GlTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEGLContextClientVersion(int version) {
        super.setEGLContextClientVersion(version);
        this.contextClientVersion = version;
    }
}
