/*
 * Uploads a bitmap into texture textureId, or into a new texture when it is -1; a null bitmap
 * returns textureId unchanged.
 */
package project.android.imageprocessing.helper;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * Stand-in for the GPU image library's ImageHelper (not served): uploads a bitmap as a texture.
 */
public class ImageHelper {

    public static int loadTexture(Bitmap bitmap, int textureId, boolean recycle) {
        if (bitmap == null) {
            return textureId;
        }
        int[] textures = new int[]{textureId};
        if (textureId == -1) {
            GLES20.glGenTextures(1, textures, 0);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        if (recycle) {
            bitmap.recycle();
        }
        return textures[0];
    }
}
