/*
 * Maps a mode number to a freshly built filter object, paired with one of the GLSL fragment
 * programs kept here as string constants and with the uniform names that program declares. Most
 * programs are glued together from shared pieces: a header with the sampler and the pixel-size
 * uniforms, a snippet that turns the texture coordinate into a y-down pixel position, and a
 * sampling helper that undoes it. createEffect holds no state beyond the constants. Each call with
 * a mode from 1 to 33 returns a new object, and any other mode yields null.
 */
package shader;

import android.content.Context;

import app.shader.BlackWhiteFilter;
import app.shader.CenterScaleFilter;
import app.shader.CenterShiftFilterA;
import app.shader.CenterShiftFilterB;
import app.shader.CenterShiftFilterC;
import app.shader.CenterShiftFilterD;
import app.shader.CenterShiftFilterE;
import app.shader.DriftWaveFilter;
import app.shader.FadingPulseFilter;
import app.shader.GradientMixFilter;
import app.shader.GradientScaleFilter;
import app.shader.LongPulseFilter;
import app.shader.LongSpinFilter;
import app.shader.MediumSpinFilter;
import app.shader.PulseWaveFilter;
import app.shader.RotatingWaveFilter;
import app.shader.ScreenSizeFilter;
import app.shader.SlowSpinFilter;
import app.shader.SwayWaveFilter;
import app.shader.TimedSpinFilter;
import app.shader.TimedSpinFilterB;
import filters.GGlitchEffect;

/**
 * The glitch effects by mode, as GlitchActivity numbers them (the same numbers pick which
 * filter's touch point onTouch moves). Each effect gets its fragment stage and its uniform names.
 */
public final class EffectRegistry {
    /** Modes that take no touch input, so the touch hint panel stays hidden for them. */
    public static int[] hiddenPanelIds = {0, 16, 29, 32};

    /**
     * Every program built on this header expects width and height in pixels; the spin and pulse
     * filters below send AppConfig.screenWidth and screenHeight into them on each applyUniforms.
     * The PIXEL snippet flips y and scales. On a 1080 by 1920 surface the texture coordinate
     * (0.25, 0.75) becomes p = (270, 480), counted from the top left like a touch.
     */
    private static final String HEAD = "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "uniform float width;\n"
            + "uniform float height;\n";
    /** Pixel position of the fragment, y down like touch coordinates. */
    private static final String PIXEL = "    vec2 size = vec2(width, height);\n"
            + "    vec2 p = vec2(vTextureCoord.x, 1.0 - vTextureCoord.y) * size;\n";
    /**
     * at() is the inverse of PIXEL: it divides by the size and flips y back, so at(p, size) reads
     * the fragment's own texel, and any offset added to p is measured in screen pixels. The centre
     * uniforms are therefore pixel positions in the same y-down frame, such as (540, 960) for the
     * middle of a 1080 by 1920 surface.
     */
    private static final String CENTRED = "uniform float angle;\n"
            + "uniform float centerX;\n"
            + "uniform float centerY;\n"
            + "vec4 at(vec2 pixel, vec2 size) {\n"
            + "    vec2 q = pixel / size;\n"
            + "    return texture2D(sTexture, vec2(q.x, 1.0 - q.y));\n"
            + "}\n";

    /** Twists the picture around the centre by angle, strongest at the centre. */
    static final String SPIN = HEAD + CENTRED + "void main() {\n" + PIXEL
            + "    vec2 c = vec2(centerX, centerY);\n"
            + "    vec2 d = p - c;\n"
            + "    float t = clamp(1.0 - length(d) / (0.5 * min(width, height)), 0.0, 1.0);\n"
            + "    float a = angle * t * t;\n"
            + "    d = mat2(cos(a), sin(a), -sin(a), cos(a)) * d;\n"
            + "    gl_FragColor = at(c + d, size);\n"
            + "}\n";
    /** Rings running out from the centre; angle is their phase. */
    static final String WAVE = HEAD + CENTRED + "void main() {\n" + PIXEL
            + "    vec2 d = p - vec2(centerX, centerY);\n"
            + "    float r = length(d);\n"
            + "    float push = sin(r * 0.05 - angle * 4.0) * 8.0 * exp(-r / (0.5 * min(width, height)));\n"
            + "    gl_FragColor = at(p + d / max(r, 1.0) * push, size);\n"
            + "}\n";
    /** Zooms in and out around the centre with angle, splitting red and blue. */
    static final String PULSE = HEAD + CENTRED + "void main() {\n" + PIXEL
            + "    vec2 c = vec2(centerX, centerY);\n"
            + "    vec2 d = p - c;\n"
            + "    float k = 0.04 * sin(angle * 4.0);\n"
            + "    vec4 g = at(p, size);\n"
            + "    gl_FragColor = vec4(at(c + d * (1.0 - k), size).r, g.g, at(c + d * (1.0 + k), size).b, g.a);\n"
            + "}\n";
    /** Splits red and blue apart, along the way from the picture centre to the offset point. */
    static final String SHIFT = HEAD + "uniform float offsetX;\n"
            + "uniform float offsetY;\n"
            + "void main() {\n"
            + "    vec2 shift = (vec2(offsetX / width, 1.0 - offsetY / height) - 0.5) * 0.06;\n"
            + "    vec4 g = texture2D(sTexture, vTextureCoord);\n"
            + "    gl_FragColor = vec4(texture2D(sTexture, vTextureCoord + shift).r, g.g,\n"
            + "            texture2D(sTexture, vTextureCoord - shift).b, g.a);\n"
            + "}\n";
    /** Zoom blur towards the offset point. */
    static final String SCALE = HEAD + "uniform float offsetX;\n"
            + "uniform float offsetY;\n"
            + "void main() {\n"
            + "    vec2 c = vec2(offsetX / width, 1.0 - offsetY / height);\n"
            + "    vec4 sum = vec4(0.0);\n"
            + "    for (int i = 0; i < 8; i++) {\n"
            + "        sum += texture2D(sTexture, c + (vTextureCoord - c) * (1.0 - float(i) * 0.012));\n"
            + "    }\n"
            + "    gl_FragColor = sum / 8.0;\n"
            + "}\n";
    /** Lightens with the second image, fading out away from the point (x, y). */
    static final String GRADIENT_MIX = HEAD + "uniform sampler2D sTexture2;\n"
            + "uniform float x;\n"
            + "uniform float y;\n"
            + "void main() {\n" + PIXEL
            + "    vec4 base = texture2D(sTexture, vTextureCoord);\n"
            + "    vec4 over = texture2D(sTexture2, vec2(vTextureCoord.x, 1.0 - vTextureCoord.y));\n"
            + "    float m = clamp(1.0 - distance(p, vec2(x, y)) / (0.75 * max(width, height)), 0.0, 1.0);\n"
            + "    gl_FragColor = vec4(mix(base.rgb, max(base.rgb, over.rgb), over.a * m), base.a);\n"
            + "}\n";
    /** Screens the second image over the picture, scaled up around the point (x, y). */
    static final String GRADIENT_SCALE = HEAD + "uniform sampler2D sTexture2;\n"
            + "uniform float x;\n"
            + "uniform float y;\n"
            + "void main() {\n" + PIXEL
            + "    vec2 c = vec2(x, y) / size;\n"
            + "    vec2 q = c + (p / size - c) * 0.5;\n"
            + "    vec4 base = texture2D(sTexture, vTextureCoord);\n"
            + "    vec4 over = texture2D(sTexture2, q);\n"
            + "    vec3 screen = 1.0 - (1.0 - base.rgb) * (1.0 - over.rgb);\n"
            + "    gl_FragColor = vec4(mix(base.rgb, screen, over.a), base.a);\n"
            + "}\n";
    /** Red and blue sway sideways with angle. */
    static final String FADING = "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "uniform float angle;\n"
            + "void main() {\n"
            + "    vec2 o = vec2(0.008 * sin(angle), 0.0);\n"
            + "    vec4 g = texture2D(sTexture, vTextureCoord);\n"
            + "    gl_FragColor = vec4(texture2D(sTexture, vTextureCoord + o).r, g.g, texture2D(sTexture, vTextureCoord - o).b, g.a);\n"
            + "}\n";
    /** Dark scan lines every other pair of picture rows. */
    static final String SCREEN = HEAD + "void main() {\n"
            + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
            + "    float line = mod(floor(vTextureCoord.y * height / 2.0), 2.0);\n"
            + "    gl_FragColor = vec4(c.rgb * (0.75 + 0.25 * line), c.a);\n"
            + "}\n";
    /** Grey picture, tinted by the second image as far as u_mix. */
    static final String BW = "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "uniform sampler2D sTexture2;\n"
            + "uniform float u_mix;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
            + "    vec3 grey = vec3(dot(c.rgb, vec3(0.299, 0.587, 0.114)));\n"
            + "    vec4 over = texture2D(sTexture2, vec2(vTextureCoord.x, 1.0 - vTextureCoord.y));\n"
            + "    gl_FragColor = vec4(mix(grey, grey * over.rgb, u_mix), c.a);\n"
            + "}\n";

    /** A new effect for mode, or null for a mode with no effect. */
    public static GGlitchEffect createEffect(int mode, Context context) {
        // Each case sets the uniform-name fields before returning, because lookupLocations in the
        // filters shown reads those fields to find locations. A name the program does not declare
        // gets location -1, and its value is silently dropped. width and height are looked up
        // under fixed names, which is why the programs built on HEAD declare them.
        switch (mode) {
            // SPIN, shared by modes 1 to 4, 6, 7, 19 and 28, turns each pixel about the centre by
            // angle times t squared. t falls from 1 at the centre to 0 at half the shorter side.
            // On 1080 by 1920 that radius is 540 px, so a pixel 270 px out gets t = 0.5 and a
            // quarter of the angle, and pixels beyond 540 px are not moved.
            case 1: {
                MediumSpinFilter effect = new MediumSpinFilter();
                effect.angleUniform = "angle";
                effect.centerXUniform = "centerX";
                effect.centerYUniform = "centerY";
                effect.fragmentSource = SPIN;
                return effect;
            }
            case 2: {
                SlowSpinFilter effect = new SlowSpinFilter();
                effect.angleUniform = "angle";
                effect.centerXUniform = "centerX";
                effect.centerYUniform = "centerY";
                effect.fragmentSource = SPIN;
                return effect;
            }
            case 3: {
                TimedSpinFilterB effect = new TimedSpinFilterB();
                effect.angleUniform = "angle";
                effect.centerXUniform = "centerX";
                effect.centerYUniform = "centerY";
                effect.fragmentSource = SPIN;
                return effect;
            }
            case 4: {
                TimedSpinFilter effect = new TimedSpinFilter();
                effect.angleUniform = "angle";
                effect.centerXUniform = "centerX";
                effect.centerYUniform = "centerY";
                effect.fragmentSource = SPIN;
                return effect;
            }
            // PULSE, used here and by mode 25, takes red from a point scaled towards the centre
            // and blue from one scaled away, by k = 0.04 sin(4 angle). With k = 0.04, a pixel 100
            // px from the centre gets its red from 96 px out and its blue from 104 px out; green
            // and alpha stay in place.
            case 5: {
                LongPulseFilter effect = new LongPulseFilter();
                effect.angleUniform = "angle";
                effect.centerXUniform = "centerX";
                effect.centerYUniform = "centerY";
                effect.fragmentSource = PULSE;
                return effect;
            }
            // Modes 6, 7 and 28 use the spin filters defined below, whose angles grow by a half,
            // one and a quarter turn per second.
            case 6: {
                SpinFilterB effect = new SpinFilterB();
                effect.angleUniform = "angle";
                effect.centerXUniform = "centerX";
                effect.centerYUniform = "centerY";
                effect.fragmentSource = SPIN;
                return effect;
            }
            case 7: {
                SpinFilterC effect = new SpinFilterC();
                effect.angleUniform = "angle";
                effect.centerXUniform = "centerX";
                effect.centerYUniform = "centerY";
                effect.fragmentSource = SPIN;
                return effect;
            }
            // SHIFT, used by the thirteen offset modes, converts the y-down offset point to
            // texture space, subtracts the middle and scales by 0.06. An offset at the exact
            // centre gives no split. An offset at the top right corner, (width, 0), gives a shift
            // of (0.03, 0.03), so red is read at vTextureCoord plus that and blue at vTextureCoord
            // minus it.
            case 8: {
                CenterShiftFilterE effect = new CenterShiftFilterE();
                effect.offsetXUniform = "offsetX";
                effect.offsetYUniform = "offsetY";
                effect.fragmentSource = SHIFT;
                return effect;
            }
            case 9: {
                CenterShiftFilterK effect = new CenterShiftFilterK();
                effect.offsetXUniform = "offsetX";
                effect.offsetYUniform = "offsetY";
                effect.fragmentSource = SHIFT;
                return effect;
            }
            case 10: {
                CenterShiftFilterL effect = new CenterShiftFilterL();
                effect.offsetXUniform = "offsetX";
                effect.offsetYUniform = "offsetY";
                effect.fragmentSource = SHIFT;
                return effect;
            }
            case 11: {
                CenterShiftFilterM effect = new CenterShiftFilterM();
                effect.offsetXUniform = "offsetX";
                effect.offsetYUniform = "offsetY";
                effect.fragmentSource = SHIFT;
                return effect;
            }
            // SCALE averages 8 samples taken along the line from the offset point, each at a scale
            // 1.2% smaller than the last, from 1.0 down to 0.916. A texel 0.5 texture units from
            // the point therefore blends what lies between 0.458 and 0.5 units out, which smears
            // the picture radially.
            case 12: {
                CenterScaleFilter effect = new CenterScaleFilter();
                effect.offsetXUniform = "offsetX";
                effect.offsetYUniform = "offsetY";
                effect.fragmentSource = SCALE;
                return effect;
            }
            // WAVE, shared by modes 13, 14, 15 and 30, pushes each pixel along its radial
            // direction by at most 8 px, damped by exp(-r / half the shorter side). max(r, 1)
            // keeps the centre pixel from dividing by zero. The sine repeats every 2π/0.05, about
            // 126 px of radius. At r = 540 on a 1080-wide surface the damping is e^-1, which
            // leaves about 2.9 px.
            case 13: {
                RotatingWaveFilter effect = new RotatingWaveFilter();
                effect.angleUniform = "angle";
                effect.centerXUniform = "centerX";
                effect.centerYUniform = "centerY";
                effect.fragmentSource = WAVE;
                return effect;
            }
            case 14: {
                PulseWaveFilter effect = new PulseWaveFilter();
                effect.angleUniform = "angle";
                effect.centerXUniform = "centerX";
                effect.centerYUniform = "centerY";
                effect.fragmentSource = WAVE;
                return effect;
            }
            case 15: {
                DriftWaveFilter effect = new DriftWaveFilter();
                effect.angleUniform = "angle";
                effect.centerXUniform = "centerX";
                effect.centerYUniform = "centerY";
                effect.fragmentSource = WAVE;
                return effect;
            }
            // FADING has its own header with no width or height, so only the angle name is set.
            // Red and blue are read 0.008 sin(angle) texture units to either side, which is at
            // most about 8.6 px on a 1080-wide picture.
            case 16: {
                FadingPulseFilter effect = new FadingPulseFilter();
                effect.angleUniform = "angle";
                effect.fragmentSource = FADING;
                return effect;
            }
            // Modes 17, 32 and 33 are the ones whose programs sample a second texture, sTexture2,
            // and the ones built with the context and a static name list from their own class.
            // GRADIENT_MIX lightens towards the per-channel maximum of both images, weighted by
            // the second image's alpha times m. m falls from 1 at (x, y) to 0 at three quarters of
            // the longer side: 1440 px on 1080 by 1920, so m = 0.5 at 720 px.
            case 17: {
                GradientMixFilter effect = new GradientMixFilter(context, GradientMixFilter.resourceNames);
                effect.xUniform = "x";
                effect.yUniform = "y";
                effect.fragmentSource = GRADIENT_MIX;
                return effect;
            }
            case 18: {
                CenterShiftFilterB effect = new CenterShiftFilterB();
                effect.offsetXUniform = "offsetX";
                effect.offsetYUniform = "offsetY";
                effect.fragmentSource = SHIFT;
                return effect;
            }
            case 19: {
                LongSpinFilter effect = new LongSpinFilter();
                effect.angleUniform = "angle";
                effect.centerXUniform = "centerX";
                effect.centerYUniform = "centerY";
                effect.fragmentSource = SPIN;
                return effect;
            }
            case 20: {
                CenterShiftFilterC effect = new CenterShiftFilterC();
                effect.offsetXUniform = "offsetX";
                effect.offsetYUniform = "offsetY";
                effect.fragmentSource = SHIFT;
                return effect;
            }
            case 21: {
                CenterShiftFilterD effect = new CenterShiftFilterD();
                effect.offsetXUniform = "offsetX";
                effect.offsetYUniform = "offsetY";
                effect.fragmentSource = SHIFT;
                return effect;
            }
            case 22: {
                CenterShiftFilterF effect = new CenterShiftFilterF();
                effect.offsetXUniform = "offsetX";
                effect.offsetYUniform = "offsetY";
                effect.fragmentSource = SHIFT;
                return effect;
            }
            case 23: {
                CenterShiftFilterH effect = new CenterShiftFilterH();
                effect.offsetXUniform = "offsetX";
                effect.offsetYUniform = "offsetY";
                effect.fragmentSource = SHIFT;
                return effect;
            }
            case 24: {
                CenterShiftFilterG effect = new CenterShiftFilterG();
                effect.offsetXUniform = "offsetX";
                effect.offsetYUniform = "offsetY";
                effect.fragmentSource = SHIFT;
                return effect;
            }
            case 25: {
                PulseFilterB effect = new PulseFilterB();
                effect.angleUniform = "angle";
                effect.centerXUniform = "centerX";
                effect.centerYUniform = "centerY";
                effect.fragmentSource = PULSE;
                return effect;
            }
            case 26: {
                CenterShiftFilterI effect = new CenterShiftFilterI();
                effect.offsetXUniform = "offsetX";
                effect.offsetYUniform = "offsetY";
                effect.fragmentSource = SHIFT;
                return effect;
            }
            case 27: {
                CenterShiftFilterJ effect = new CenterShiftFilterJ();
                effect.offsetXUniform = "offsetX";
                effect.offsetYUniform = "offsetY";
                effect.fragmentSource = SHIFT;
                return effect;
            }
            case 28: {
                SpinFilterD effect = new SpinFilterD();
                effect.angleUniform = "angle";
                effect.centerXUniform = "centerX";
                effect.centerYUniform = "centerY";
                effect.fragmentSource = SPIN;
                return effect;
            }
            // SCREEN needs only the header's height: floor(y height / 2) groups rows in pairs and
            // mod 2 alternates them, so even pairs keep 75% brightness and odd pairs full. On a
            // 1920 px height, the first two rows from the bottom of the texture (y height in [0,
            // 2)) are dimmed and the next two are not.
            case 29: {
                ScreenSizeFilter effect = new ScreenSizeFilter();
                effect.fragmentSource = SCREEN;
                return effect;
            }
            case 30: {
                SwayWaveFilter effect = new SwayWaveFilter();
                effect.angleUniform = "angle";
                effect.centerXUniform = "centerX";
                effect.centerYUniform = "centerY";
                effect.fragmentSource = WAVE;
                return effect;
            }
            case 31: {
                CenterShiftFilterA effect = new CenterShiftFilterA();
                effect.offsetXUniform = "offsetX";
                effect.offsetYUniform = "offsetY";
                effect.fragmentSource = SHIFT;
                return effect;
            }
            // BW declares no width or height, and no name field is set. It greys the picture with
            // the 0.299, 0.587, 0.114 luma weights and multiplies the grey by the second image, so
            // u_mix = 0 gives plain grey and u_mix = 1 the fully tinted result.
            case 32: {
                BlackWhiteFilter effect = new BlackWhiteFilter(context, BlackWhiteFilter.texturePaths);
                effect.fragmentSource = BW;
                return effect;
            }
            // GRADIENT_SCALE reads the second image at c + (p/size - c) 0.5, which magnifies it
            // twice about (x, y). It screens that over the picture as 1 - (1 - base)(1 - over), so
            // 0.5 over 0.5 gives 0.75; the second image's alpha sets how much of the result is
            // used.
            case 33: {
                GradientScaleFilter effect = new GradientScaleFilter(context, GradientScaleFilter.resourceNames);
                effect.xUniform = "x";
                effect.yUniform = "y";
                effect.fragmentSource = GRADIENT_SCALE;
                return effect;
            }
            // Mode 0 falls here and returns null. Mode 0 is also listed in hiddenPanelIds, as are
            // 16, 29 and 32, the modes whose programs have no point uniform.
            default:
                return null;
        }
    }
}
