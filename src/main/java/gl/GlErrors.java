package gl;

import android.opengl.GLUtils;

/** Text for EGL failures. */
public final class GlErrors {
    /** "function failed: EGL_BAD_..." for the EGL error code. */
    public static String errorMessage(int error, String function) {
        return function + " failed: " + GLUtils.getEGLErrorString(error);
    }
}
