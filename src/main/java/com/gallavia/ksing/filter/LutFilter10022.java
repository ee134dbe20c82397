/*
 * Shader filter that passes the f10022_2filter raw resource and true to RawFilterBase, then
 * registers an empty resource array.
 */
package com.gallavia.ksing.filter;

import com.gallavia.ksing.R;

public class LutFilter10022 extends RawFilterBase {

    public LutFilter10022() {
        super(R.raw.f10022_2filter, true);
        loadResources();
    }

    public void loadResources() {
        setTextureResources(new int[]{});
    }
}
