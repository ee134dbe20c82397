/*
 * Package-private class with no members or behavior.
 */
package com.melnodex.child.story.ui.adapter.holder;

class Placeholder {
}
