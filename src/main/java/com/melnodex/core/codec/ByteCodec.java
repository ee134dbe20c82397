package com.melnodex.core.codec;

import java.util.Arrays;

/**
 * The byte encoding of texts exchanged with the server. The protocol uses the plain form: bytes
 * and texts pass through unchanged.
 */
public class ByteCodec {

    public static byte[] encode(byte[] data, int len) {
        return Arrays.copyOf(data, len);
    }

    public static String decode(String text, String charset) {
        return text;
    }
}
