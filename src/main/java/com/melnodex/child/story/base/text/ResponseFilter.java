package com.melnodex.child.story.base.text;

/**
 * Protocol hook on response bodies. The server stand-in answers plain JSON, so the body passes
 * unchanged.
 */
public class ResponseFilter {
    public static String filter(String body) {
        return body;
    }
}
