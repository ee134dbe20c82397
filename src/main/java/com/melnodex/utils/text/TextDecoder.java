package com.melnodex.utils.text;

import java.io.UnsupportedEncodingException;

/**
 * Turns response bytes into text in the given charset; the protocol adds no encoding of its own.
 */
public class TextDecoder {

    public String decode(byte[] data, String charset) throws UnsupportedEncodingException {
        return new String(data, charset == null ? "UTF-8" : charset);
    }
}
