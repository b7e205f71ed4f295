/*
 * Builds a one-input GPUImage filter whose fragment shader is chosen once in the constructor by
 * kind, then keeps the shader's one float uniform, intensity, in step with a Java field. The
 * uniform's location is looked up after the program links. The stored value is uploaded when
 * initialisation ends, and each later setIntensity queues the upload through runOnDraw.
 */
package filters;

import android.opengl.GLES20;

import app.listeners.BackgroundTaskRunnable;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Brush effect filter for the blur screen; kind 0 is night vision (intensity brightens the green
 * picture), kind 1 crystals (intensity is the crystal size, in thousandths of the picture).
 */
public class FilterStep extends GPUImageFilter {
    /**
     * Tints luminance green. Intensity 10 gives a factor of 1 + 10 * 0.1 = 2, doubling brightness.
     * Noise adds up to 0.1, the sum is clamped to 0..1, and horizontal lines scale it between 0.85
     * and 1.0.
     */
    private static final String NIGHT_VISION = "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform float intensity;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    float lum = dot(c.rgb, vec3(0.299, 0.587, 0.114)) * (1.0 + intensity * 0.1);\n"
            + "    float noise = fract(sin(dot(textureCoordinate, vec2(12.9898, 78.233))) * 43758.5453) * 0.1;\n"
            + "    float line = 0.85 + 0.15 * sin(textureCoordinate.y * 800.0);\n"
            + "    gl_FragColor = vec4(vec3(0.1, 1.0, 0.2) * clamp(lum + noise, 0.0, 1.0) * line, c.a);\n"
            + "}\n";
    /**
     * Cell side is max(intensity, 1) * 0.001 in texture units, so intensity 50 gives 0.05, about
     * 20 cells across, and intensity 0 is treated as 1. Each pixel takes the colour at the nearest
     * seed among its own and the eight neighbouring cells. Each seed lies inside its cell.
     */
    private static final String CRYSTALS = "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform float intensity;\n"
            + "void main() {\n"
            + "    float cell = max(intensity, 1.0) * 0.001;\n"
            + "    vec2 grid = textureCoordinate / cell;\n"
            + "    vec2 base = floor(grid);\n"
            + "    vec2 nearest = base + 0.5;\n"
            + "    float best = 10.0;\n"
            + "    for (int j = -1; j <= 1; j++) {\n"
            + "        for (int i = -1; i <= 1; i++) {\n"
            + "            vec2 c = base + vec2(float(i), float(j));\n"
            + "            vec2 seed = c + fract(sin(vec2(dot(c, vec2(127.1, 311.7)), dot(c, vec2(269.5, 183.3)))) * 43758.5453);\n"
            + "            float d = distance(grid, seed);\n"
            + "            if (d < best) { best = d; nearest = seed; }\n"
            + "        }\n"
            + "    }\n"
            + "    gl_FragColor = texture2D(inputImageTexture, nearest * cell);\n"
            + "}\n";

    public final int kind;
    private float intensity;
    private int intensityLocation;

    public FilterStep(int kind) {
        // Any kind other than 0 gets the crystals shader.
        super(NO_FILTER_VERTEX_SHADER, kind == 0 ? NIGHT_VISION : CRYSTALS);
        this.kind = kind;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Runs after super.onInit so that getProgram returns the linked program.
        intensityLocation = GLES20.glGetUniformLocation(getProgram(), "intensity");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Uploads a value set before the program existed.
        apply();
    }

    /** Stores the intensity; it reaches the shader on the GL thread before the next draw. */
    public void setIntensity(float intensity) {
        this.intensity = intensity;
        runOnDraw(new BackgroundTaskRunnable(this, kind == 0 ? 24 : 25));
    }

    /** GL thread: uploads the stored intensity. */
    public void apply() {
        GLES20.glUniform1f(intensityLocation, intensity);
    }
}
