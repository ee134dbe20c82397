package com.gallavia.ksing.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.banshenggua.gallavia.aichangkey.ACkey;

/**
 * A filter whose shaders and lookup textures are raw resources, stored encrypted like the other
 * shaders.
 */
public class RawFilterBase extends MultiTextureFilter {

    public RawFilterBase(int vertexRes, int fragmentRes) {
        super(fragmentRes, vertexRes);
    }

    /**
     * A filter with the default vertex shader.
     */
    public RawFilterBase(int fragmentRes, boolean defaultVertex) {
        super(fragmentRes);
    }

    public void setTextureResources(int[] resources) {
        Bitmap[] textures = new Bitmap[resources.length];
        for (int i = 0; i < resources.length; i++) {
            byte[] raw = ShaderResources.readRaw(resources[i]);
            byte[] data = ACkey.decodebyte2(raw, raw.length);
            textures[i] = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        setTextures(textures);
    }
}
