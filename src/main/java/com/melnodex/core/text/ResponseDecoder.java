package com.melnodex.core.text;

/**
 * Decodes a server response body into plain JSON text. The protocol uses the plain form, so the
 * body passes through unchanged.
 */
public class ResponseDecoder {

    public static String decode(String body) {
        return body;
    }
}
