/*
 * Shader filter that passes -1 and the f10005_4filter raw resource to RawFilterBase, then
 * registers one raw resource.
 */
package com.gallavia.ksing.filter;

import com.gallavia.ksing.R;

public class LutFilter10005 extends RawFilterBase {

    public LutFilter10005() {
        super(-1, R.raw.f10005_4filter);
        loadResources();
    }

    public void loadResources() {
        setTextureResources(new int[]{R.raw.f10005_4});
    }
}
