package engine;

import filters.GlFilter;

/** Settings every glitch effect starts from. */
public final class EffectDefaults {
    /** The vertex stage of every effect: the full-screen quad, passing texture coordinates on. */
    public static String renderConfig = GlFilter.PASS_VERTEX_SHADER;
}
