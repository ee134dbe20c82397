/*
 * Declares a MediaNode subtype that adds no fields or behavior.
 */
package com.melnodex.child.story.data;

public class DefaultMediaNode extends MediaNode{
}
