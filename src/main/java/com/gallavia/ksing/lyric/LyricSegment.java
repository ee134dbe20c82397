/*
 * Container for one parsed lyric: its sentences plus an index, a time and a selected flag.
 * LyricCursor and LyricTracker cast the lines to ArrayList, so setLines must receive one.
 */
package com.gallavia.ksing.lyric;

import java.util.List;

public class LyricSegment
{
	private List<Sentence> lines = null;
	private int index = -1;
	private boolean selected = false;
	private long time = 0;

	public void setLines(List<Sentence> l)
	{
		lines = l;
	}

	public List<Sentence> getLines()
	{
		return lines;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public int getIndex()
	{
		return index;
	}

	public long getTime()
	{
		return time;
	}

	public void setTime(long time)
	{
		this.time = time;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
	
}
