/*
 * Soft-light filter: the fragment shader blends each pixel a quarter of the way toward its own
 * grey brightness, then lifts every channel by 0.05 and clamps.
 */
package com.gallavia.ksing.filter;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * 柔光
 */
public class Filter10021 extends BasicFilter {

    @Override
    protected String getFragmentShader() {
        // Pure red (1, 0, 0) has brightness 0.299, so the result is about (0.875, 0.125, 0.125).
        return "precision mediump float;\n"
                + "uniform sampler2D " + UNIFORM_TEXTURE0 + ";\n"
                + "varying vec2 " + VARYING_TEXCOORD + ";\n"
                + "void main() {\n"
                + "  vec3 c = texture2D(" + UNIFORM_TEXTURE0 + ", " + VARYING_TEXCOORD + ").rgb;\n"
                + "  gl_FragColor = vec4(clamp(mix(c, vec3(dot(c, vec3(0.299, 0.587, 0.114))), 0.25) + 0.05, 0.0, 1.0), 1.0);\n"
                + "}\n";
    }
}
