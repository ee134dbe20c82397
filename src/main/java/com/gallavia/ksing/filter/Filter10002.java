/*
 * Cool-tint filter: the fragment shader scales red down, leaves green as is and raises blue,
 * clamps each channel to 0..1 and sets alpha to 1.
 */
package com.gallavia.ksing.filter;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * 冷色
 */
public class Filter10002 extends BasicFilter {

    @Override
    protected String getFragmentShader() {
        // Mid grey 0.5 becomes (0.45, 0.5, 0.56), and a blue of 0.95 would reach about 1.06, which
        // the clamp holds at 1.
        return "precision mediump float;\n"
                + "uniform sampler2D " + UNIFORM_TEXTURE0 + ";\n"
                + "varying vec2 " + VARYING_TEXCOORD + ";\n"
                + "void main() {\n"
                + "  vec3 c = texture2D(" + UNIFORM_TEXTURE0 + ", " + VARYING_TEXCOORD + ").rgb;\n"
                + "  gl_FragColor = vec4(clamp(vec3(c.r * 0.9, c.g * 1.0, c.b * 1.12), 0.0, 1.0), 1.0);\n"
                + "}\n";
    }
}
