/*
 * Decodes extra images when the filter is built and turns them into GL textures lazily, inside the
 * first applyUniforms call that runs with a live GL context. lookupLocations has to run after the
 * program is linked, so that each sampler location is known before applyUniforms binds a texture
 * unit to it. textureIds also serves as the upload flag: 0 means not uploaded yet. destroy sets
 * the ids back to 0, so a later draw uploads the images again.
 */
package texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import render.ShaderFilter;

/**
 * A glitch shader with extra image inputs. Each path (an assets://, drawable:// or file:// address)
 * is decoded here and uploaded on the first draw; image i is bound to texture unit i + 1 and to
 * the sampler "sTexture" + (i + 2).
 */
public abstract class TextureFilter extends ShaderFilter {
    /**
     * Decoded at construction. An entry is null when its path could not be read, and that image is
     * then never uploaded.
     */
    private final Bitmap[] images;
    private final int[] textureIds;
    private final int[] samplerLocations;

    public TextureFilter(Context context, String[] texturePaths) {
        this.images = new Bitmap[texturePaths.length];
        for (int i = 0; i < texturePaths.length; i++) {
            this.images[i] = decode(context, texturePaths[i]);
        }
        this.textureIds = new int[texturePaths.length];
        this.samplerLocations = new int[texturePaths.length];
    }

    private static Bitmap decode(Context context, String path) {
        try {
            if (path.startsWith("assets://")) {
                try (InputStream in = context.getAssets().open(path.substring("assets://".length()))) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            if (path.startsWith("drawable://")) {
                return BitmapFactory.decodeResource(context.getResources(), Integer.parseInt(path.substring("drawable://".length())));
            }
            return BitmapFactory.decodeFile(path.startsWith("file://") ? path.substring("file://".length()) : path);
        } catch (IOException | RuntimeException e) {
            Log.e("TextureFilter", "cannot read " + path, e);
            return null;
        }
    }

    @Override
    public void lookupLocations() {
        super.lookupLocations();
        for (int i = 0; i < samplerLocations.length; i++) {
            samplerLocations[i] = GLES20.glGetUniformLocation(this.programId, "sTexture" + (i + 2));
        }
    }

    @Override
    public void applyUniforms() {
        super.applyUniforms();
        for (int i = 0; i < images.length; i++) {
            // Each image is uploaded at most once. After that its stored id is non-zero, so later
            // frames only bind it again.
            if (textureIds[i] == 0 && images[i] != null) {
                int[] id = new int[1];
                GLES20.glGenTextures(1, id, 0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id[0]);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, images[i], 0);
                textureIds[i] = id[0];
            }
            // Units start at 1, leaving unit 0 for the main input. For example, image 0 goes to
            // GL_TEXTURE1 and its sampler is set to 1.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
            GLES20.glUniform1i(samplerLocations[i], i + 1);
        }
        // Makes unit 0 active again, so texture calls made after this one act on the main unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    @Override
    public void destroy() {
        super.destroy();
        GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
        java.util.Arrays.fill(textureIds, 0);
    }
}
