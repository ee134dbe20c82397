package com.melnodex.child.story.data;

public class SourceEntry {
	public SourceEntry(){}
	public String name;
	public String url;
	/**
	 * New entries start out enabled.
	 */
	public boolean enabled = true;
}
