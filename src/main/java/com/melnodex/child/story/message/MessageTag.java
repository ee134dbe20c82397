/*
 * Empty marker interface, declaring no methods.
 */
package com.melnodex.child.story.message;

public interface MessageTag {
}
