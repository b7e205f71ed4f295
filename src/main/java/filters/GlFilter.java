package filters;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * One GL pass: draws the texture inputTexture as a full-viewport quad into the framebuffer that is
 * bound, with the texture coordinates of set rotation. Subclasses give the coordinate sets and may
 * replace the shaders; the uniform hooks run around every draw.
 */
public abstract class GlFilter {
    public static final String PASS_VERTEX_SHADER = "attribute vec4 aPosition;\n"
            + "attribute vec2 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTextureCoord = aTextureCoord;\n"
            + "}\n";
    public static final String PASS_FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";
    private static final float[] QUAD = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};

    public FloatBuffer[] textureCoordinates;
    /** Index into textureCoordinates, 0 to 3. */
    public int rotation;
    /** Size the owner asks this pass to render at. */
    public int width;
    public int height;
    public int outputWidth;
    public int outputHeight;
    /** Whether the last setOutputSize changed the size. */
    public boolean sizeChanged;
    /** The owner draws this pass only while set. */
    public boolean captureEnabled;
    /** The owner drops this pass after drawing it once. */
    public boolean singleShot;
    public int programId;
    public int inputTexture;
    private FloatBuffer vertices;
    private int positionLocation;
    private int coordinateLocation;
    private int samplerLocation;

    /** Builds the quad and the texture coordinates; call before the first draw. */
    public void prepare() {
        initTextureCoordinates();
        vertices = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertices.put(QUAD).position(0);
    }

    public abstract void initTextureCoordinates();

    public String vertexShader() {
        return PASS_VERTEX_SHADER;
    }

    public String fragmentShader() {
        return PASS_FRAGMENT_SHADER;
    }

    public void setOutputSize(int width, int height) {
        sizeChanged = width != outputWidth || height != outputHeight;
        outputWidth = width;
        outputHeight = height;
    }

    /** Looks up the locations of the pass's own uniforms, once the program is linked. */
    public void lookupLocations() {
        samplerLocation = GLES20.glGetUniformLocation(programId, "sTexture");
    }

    /** Advances the values the pass animates, before every draw. */
    public void updateValues() {
    }

    /** Sends the pass's uniforms, before every draw. */
    public void applyUniforms() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
        GLES20.glUniform1i(samplerLocation, 0);
    }

    public void onDraw() {
        if (vertices == null) {
            prepare();
        }
        if (programId == 0) {
            programId = link(vertexShader(), fragmentShader());
            positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
            coordinateLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
            lookupLocations();
        }
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        GLES20.glUseProgram(programId);
        updateValues();
        applyUniforms();
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(coordinateLocation, 2, GLES20.GL_FLOAT, false, 0, textureCoordinates[rotation]);
        GLES20.glEnableVertexAttribArray(coordinateLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(coordinateLocation);
    }

    public void destroy() {
        if (programId != 0) {
            GLES20.glDeleteProgram(programId);
            programId = 0;
        }
    }

    private static int link(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        int vertexShader = compile(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("GlFilter", "link failed: " + GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("GlFilter", "compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}
