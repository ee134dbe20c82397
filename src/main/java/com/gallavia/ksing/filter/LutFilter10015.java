/*
 * Shader filter that passes the f10015_4filter raw resource and true to RawFilterBase, then
 * registers one raw resource.
 */
package com.gallavia.ksing.filter;

import com.gallavia.ksing.R;

public class LutFilter10015 extends RawFilterBase {

    public LutFilter10015() {
        super(R.raw.f10015_4filter, true);
        loadResources();
    }

    public void loadResources() {
        setTextureResources(new int[]{R.raw.f10015_4});
    }
}
