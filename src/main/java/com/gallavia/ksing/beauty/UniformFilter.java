/*
 * Extends an image filter so callers can set named float and point uniforms either before or after
 * the GL program exists. Values live in the uniforms map. Setters store values and send them at
 * once when a location is known. initShaderHandles looks up each location after the program is
 * built. passShaderValues re-sends every stored value on each pass. setFragmentShaderSource must
 * run first, since it creates the map that the setters and setIntParams use.
 */
package com.gallavia.ksing.beauty;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import project.android.imageprocessing.filter.MultiImageFilter;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class UniformFilter extends MultiImageFilter {

    /**
     * Keyed by uniform name. A null value is a placeholder from setIntParams that
     * initShaderHandles replaces with an untyped uniform.
     */
    private HashMap<String, ShaderUniform> uniforms = null;
    private HashMap<String, Integer> intParams = null;
    private String fragmentShaderSource = null;
    private String vertexShaderSource = null;

    public UniformFilter() {
        super(false);
    }

    /**
     * Also replaces uniforms with an empty map, dropping any values set earlier.
     */
    public void setFragmentShaderSource(String source) {
        fragmentShaderSource = source;
        uniforms = new HashMap<>();
    }

    /**
     * Updates only names already in the map; unknown names are ignored, unlike in setFloatUniform.
     */
    public void setPointUniform(PointF pt, String name, int width, int height) {
        if (uniforms.containsKey(name)) {
            ShaderUniform uniform = uniforms.get(name);

            if (uniform == null) {
                uniform = new ShaderUniform(ShaderUniform.UniformType.POINT, name);
            } else if (uniform.type == ShaderUniform.UniformType.NO_TYPE) {
                uniform.type = ShaderUniform.UniformType.POINT;
            }

            // 纹理坐标的 y 轴与屏幕坐标相反
            uniform.valueX = pt.x / width;
            // For example, pt (50, 30) in a 100 by 200 frame gives (0.5, 0.85).
            uniform.valueY = (height - pt.y) / height;

            // Sent immediately only with a location above 0. Otherwise the value waits for
            // passShaderValues or initShaderHandles.
            if (uniform.location > 0) {
                GLES20.glUniform2f(uniform.location, uniform.valueX, uniform.valueY);
            }

            uniforms.put(name, uniform);
        }
    }

    /**
     * An unknown name is added as a new FLOAT uniform with location -1. It gets a real location
     * only when initShaderHandles next runs.
     */
    public void setFloatUniform(float v, String name) {
        if (uniforms.containsKey(name)) {
            ShaderUniform uniform = uniforms.get(name);

            if (uniform == null) {
                uniform = new ShaderUniform(ShaderUniform.UniformType.FLOAT, name);
            } else if (uniform.type == ShaderUniform.UniformType.NO_TYPE) {
                uniform.type = ShaderUniform.UniformType.FLOAT;
            }

            uniform.valueX = v;
            // valueY mirrors valueX, so toString prints the same number twice.
            uniform.valueY = v;

            if (uniform.location > 0) {
                GLES20.glUniform1f(uniform.location, uniform.valueX);
            }

            uniforms.put(name, uniform);
        } else {
            ShaderUniform uniform = new ShaderUniform(ShaderUniform.UniformType.FLOAT, name);
            uniform.type = ShaderUniform.UniformType.FLOAT;
            uniform.valueX = v;
            uniform.valueY = v;
            uniforms.put(name, uniform);
        }
    }

    @Override
    protected void passShaderValues() {
        // After the parent's values, re-sends every uniform whose location is 0 or more.
        super.passShaderValues();
        if (uniforms != null) {
            for (Map.Entry<String, ShaderUniform> entry : uniforms.entrySet()) {
                bindUniformIfValid(entry.getValue());
            }
        }
    }

    /**
     * Records the location, then uploads by type; NO_TYPE uniforms get a location but no value.
     */
    private void bindUniform(ShaderUniform uniform, int location) {
        uniform.location = location;
        switch (uniform.type) {
            case FLOAT:
                GLES20.glUniform1f(uniform.location, uniform.valueX);
                break;
            case POINT:
                GLES20.glUniform2f(uniform.location, uniform.valueX, uniform.valueY);
                break;

            default:
                break;
        }

    }

    private void bindUniformIfValid(ShaderUniform uniform) {
        // Skips placeholders and uniforms whose location is still -1.
        if (uniform != null && uniform.location >= 0) {
            bindUniform(uniform, uniform.location);
        }
    }

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        if (uniforms == null) {
            return;
        }

        for (Map.Entry<String, ShaderUniform> entry : uniforms.entrySet()) {
            ShaderUniform uniform = entry.getValue();

            if (uniform == null) {
                uniform = new ShaderUniform(entry.getKey());
            }

            // programHandle comes from the parent; a name absent from the shader yields -1, which
            // GL ignores on upload and bindUniformIfValid later skips.
            int location = GLES20.glGetUniformLocation(programHandle, uniform.name);
            bindUniform(uniform, location);

            // Writes each entry back so placeholders become real uniforms. Replacing the value of
            // an existing HashMap key does not change the map's structure, so the loop can
            // continue.
            uniforms.put(entry.getKey(), uniform);
        }
    }

    @Override
    protected String getVertexShader() {
        return TextUtils.isEmpty(vertexShaderSource) ? super.getVertexShader() : vertexShaderSource;
    }

    @Override
    protected String getFragmentShader() {
        return TextUtils.isEmpty(fragmentShaderSource) ? super.getFragmentShader() : fragmentShaderSource;
    }

    public HashMap<String, Integer> getIntParams() {
        return intParams;
    }

    /**
     * A null map is ignored. Each key becomes a null placeholder in uniforms so it gets a location
     * on the next initShaderHandles. The integer values are only kept for getIntParams, not
     * uploaded here.
     */
    public void setIntParams(HashMap<String, Integer> intParams) {
        if (intParams == null) {
            return;
        }

        for (Map.Entry<String, Integer> entry : intParams.entrySet()) {
            String name = entry.getKey();
            uniforms.put(name, null);
        }
        this.intParams = intParams;
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        super.newTextureReady(texture, source, newData);
    }
}
