package com.melnodex.core.text;

/**
 * Decodes content text (e.g. search keywords) into plain text. The protocol uses the plain form,
 * so the text passes through unchanged.
 */
public class ContentDecoder {

    public static String decode(String text) {
        return text;
    }
}
