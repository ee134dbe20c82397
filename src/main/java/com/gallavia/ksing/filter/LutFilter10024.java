/*
 * Shader filter that passes -1 and the f10024_3filter raw resource to RawFilterBase, then
 * registers one raw resource.
 */
package com.gallavia.ksing.filter;

import com.gallavia.ksing.R;

public class LutFilter10024 extends RawFilterBase {

    public LutFilter10024() {
        super(-1, R.raw.f10024_3filter);
        loadResources();
    }

    public void loadResources() {
        setTextureResources(new int[]{R.raw.f10024_3});
    }
}
