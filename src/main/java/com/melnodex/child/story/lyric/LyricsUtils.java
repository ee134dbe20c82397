/*
 * An empty package-private class with no members or behaviour.
 */
package com.melnodex.child.story.lyric;

class LyricsUtils {
}
