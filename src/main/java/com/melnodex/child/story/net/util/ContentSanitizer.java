package com.melnodex.child.story.net.util;

/**
 * Protocol hook on POST data and VIP urls. The server stand-in speaks plain text, so the text
 * passes unchanged.
 */
public class ContentSanitizer {
    public static String sanitize(String text) {
        return text;
    }
}
