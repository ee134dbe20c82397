/*
 * Shader filter that passes -1 and the f10014_3filter raw resource to RawFilterBase, then
 * registers one raw resource.
 */
package com.gallavia.ksing.filter;

import com.gallavia.ksing.R;

public class LutFilter10014 extends RawFilterBase {

    public LutFilter10014() {
        super(-1, R.raw.f10014_3filter);
        loadResources();
    }

    public void loadResources() {
        setTextureResources(new int[]{R.raw.f10014_3});
    }
}
