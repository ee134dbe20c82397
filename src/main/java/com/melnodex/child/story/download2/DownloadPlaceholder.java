/*
 * Declares an empty package-private class with no members.
 */
package com.melnodex.child.story.download2;

class DownloadPlaceholder {
}
