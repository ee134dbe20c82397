package com.melnodex.child.story.data;

/**
 * A MediaNode with three extra fields. MediaNode.copy always returns a plain MediaNode, so the
 * copy has none of them.
 */
public class ExtendedMediaNode extends MediaNode {
	public int rating;
	public int voteCount;
	public int sequence;
}
