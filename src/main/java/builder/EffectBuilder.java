package builder;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import com.caldano.pixzlab.latestfilter.core.environment.SurfaceFitView;

import app.glitch.GlitchState;
import filters.GGlitchEffect;

/**
 * Collects a picture and its glitch effects, then builds the engine that shows them on a surface.
 * kind is the GL ES version the surface's context is made with.
 */
public final class EffectBuilder {
    public final int kind;
    public Bitmap bitmap;
    /** The effects, in drawing order (a List of GGlitchEffect). */
    public Object filters = new ArrayList<GGlitchEffect>();

    public EffectBuilder(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public GlitchState build(SurfaceFitView surfaceView) {
        GlitchState state = new GlitchState(bitmap, (List<GGlitchEffect>) filters);
        surfaceView.contextClientVersion = kind;
        surfaceView.setEngine(state);
        return state;
    }
}
