package com.melnodex.media.decoder;

/**
 * AAC files.
 */
public class NativeAACDecoder extends AudioDecoder {
    @Override
    public String[] getFormats() {
        return new String[]{"aac", "m4a"};
    }

    @Override
    public int getSamplePerFrame() {
        return 1024;
    }
}
