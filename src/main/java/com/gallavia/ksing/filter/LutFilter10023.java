/*
 * Shader filter that passes -1 and the f10023_5filter raw resource to RawFilterBase, then
 * registers one raw resource.
 */
package com.gallavia.ksing.filter;

import com.gallavia.ksing.R;

public class LutFilter10023 extends RawFilterBase {

    public LutFilter10023() {
        super(-1, R.raw.f10023_5filter);
        loadResources();
    }

    public void loadResources() {
        setTextureResources(new int[]{R.raw.f10023_5});
    }
}
