/*
 * Shader filter that passes the f10016_4filter raw resource and true to RawFilterBase, then
 * registers one raw resource.
 */
package com.gallavia.ksing.filter;

import com.gallavia.ksing.R;

public class LutFilter10016 extends RawFilterBase {

    public LutFilter10016() {
        super(R.raw.f10016_4filter, true);
        loadResources();
    }

    public void loadResources() {
        setTextureResources(new int[]{R.raw.f10016_4});
    }
}
