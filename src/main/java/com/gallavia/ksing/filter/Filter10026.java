/*
 * Vintage filter: the fragment shader builds each output channel as its own weighted mix of the
 * input red, green and blue, which gives a brown tint.
 */
package com.gallavia.ksing.filter;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * 怀旧
 */
public class Filter10026 extends BasicFilter {

    @Override
    protected String getFragmentShader() {
        // White (1, 1, 1) sums to about 1.35, 1.20 and 0.94, so after the clamp it shows as (1, 1,
        // 0.94).
        return "precision mediump float;\n"
                + "uniform sampler2D " + UNIFORM_TEXTURE0 + ";\n"
                + "varying vec2 " + VARYING_TEXCOORD + ";\n"
                + "void main() {\n"
                + "  vec3 c = texture2D(" + UNIFORM_TEXTURE0 + ", " + VARYING_TEXCOORD + ").rgb;\n"
                + "  gl_FragColor = vec4(clamp(vec3(dot(c, vec3(0.393, 0.769, 0.189)), dot(c, vec3(0.349, 0.686, 0.168)), dot(c, vec3(0.272, 0.534, 0.131))), 0.0, 1.0), 1.0);\n"
                + "}\n";
    }
}
