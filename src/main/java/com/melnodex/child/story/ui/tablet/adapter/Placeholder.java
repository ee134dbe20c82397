/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.melnodex.child.story.ui.tablet.adapter;

class Placeholder {
}
