/*
 * Supplies pass-through shaders and binds the input texture to unit 0 for a subclass's program;
 * this stub never compiles the shaders into programHandle, which the library's renderer does.
 */
package project.android.imageprocessing.filter;

import android.opengl.GLES20;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

/**
 * Stand-in for the GPU image library's BasicFilter (not served): holds a subclass's vertex and
 * fragment shader and its program handle, and lets the subclass look up and pass its uniforms.
 */
public class BasicFilter extends GLTextureOutputRenderer {
    protected static final String UNIFORM_TEXTURE0 = "inputImageTexture";
    protected static final String ATTRIBUTE_POSITION = "position";
    protected static final String ATTRIBUTE_TEXCOORD = "inputTextureCoordinate";
    protected static final String VARYING_TEXCOORD = "textureCoordinate";

    protected int programHandle;
    protected int textureHandle;
    protected int texture_in;

    protected String getVertexShader() {
        return "attribute vec4 " + ATTRIBUTE_POSITION + ";\n"
                + "attribute vec2 " + ATTRIBUTE_TEXCOORD + ";\n"
                + "varying vec2 " + VARYING_TEXCOORD + ";\n"
                + "void main() {\n"
                + "  " + VARYING_TEXCOORD + " = " + ATTRIBUTE_TEXCOORD + ";\n"
                + "  gl_Position = " + ATTRIBUTE_POSITION + ";\n"
                + "}\n";
    }

    protected String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D " + UNIFORM_TEXTURE0 + ";\n"
                + "varying vec2 " + VARYING_TEXCOORD + ";\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(" + UNIFORM_TEXTURE0 + ", " + VARYING_TEXCOORD + ");\n"
                + "}\n";
    }

    protected void initShaderHandles() {
        textureHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_TEXTURE0);
    }

    protected void passShaderValues() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture_in);
        GLES20.glUniform1i(textureHandle, 0);
    }

    /**
     * A new input texture from the stage before this one.
     */
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        // Only binds uniforms; the library's filter also draws the frame and passes it on to its
        // targets.
        texture_in = texture;
        GLES20.glUseProgram(programHandle);
        passShaderValues();
    }

    public void destroy() {
        if (programHandle != 0) {
            GLES20.glDeleteProgram(programHandle);
            programHandle = 0;
        }
    }
}
