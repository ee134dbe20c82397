package com.melnodex.media.decoder;

/**
 * MP3 files.
 */
public class NativeMP3Decoder extends AudioDecoder {
    @Override
    public String[] getFormats() {
        return new String[]{"mp3"};
    }

    @Override
    public int getSamplePerFrame() {
        return 1152;
    }
}
