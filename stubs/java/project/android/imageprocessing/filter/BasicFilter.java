package project.android.imageprocessing.filter;

import android.opengl.GLES20;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

/**
 * Stand-in for the GPU image library's BasicFilter (not served): compiles the vertex and fragment
 * shader of a subclass into a program on the GL thread, hands out the program handle and lets
 * the subclass look up and pass its uniforms.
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

    /**
     * Builds the program; call on the GL thread.
     */
    public void initWithGLContext() {
        programHandle = GLES20.glCreateProgram();
        GLES20.glAttachShader(programHandle, compile(GLES20.GL_VERTEX_SHADER, getVertexShader()));
        GLES20.glAttachShader(programHandle, compile(GLES20.GL_FRAGMENT_SHADER, getFragmentShader()));
        GLES20.glBindAttribLocation(programHandle, 0, ATTRIBUTE_POSITION);
        GLES20.glBindAttribLocation(programHandle, 1, ATTRIBUTE_TEXCOORD);
        GLES20.glLinkProgram(programHandle);
        initShaderHandles();
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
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
