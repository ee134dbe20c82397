/*
 * Holds one playback snapshot over a LyricSegment: a position, the current line and word indexes,
 * and progress fractions for each. LyricTracker builds a new cursor on each update and hands it to
 * listeners. The lookup methods turn the indexes into Sentence and Word objects or neighbouring
 * line lists. They return null when the segment is absent or an index is out of range.
 */
package com.gallavia.ksing.lyric;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 游标
 * 
 */
public class LyricCursor
{
	/**
	 * The segment that the indexes point into; when it is null, every lookup below returns null,
	 * or 0 for the count.
	 */
	private LyricSegment lyric = null;

	/**
	 * -1 marks position, line and char as not set; getCurrentLine and getCurrentChar return null
	 * for any negative index.
	 */
	private long position = -1;
	private int lineIndex = -1;
	private int charIndex = -1;

	private float charProgress;
	private float lineProgress;

	private long lineStartTime = -1;

	public long getLineStartTime()
	{
		return lineStartTime;
	}

	public void setLineStartTime(long lineStartTime)
	{
		this.lineStartTime = lineStartTime;
	}

	public LyricCursor(LyricSegment lyric)
	{
		this.lyric = lyric;
	}

	public void setPosition(long position)
	{
		this.position = position;
	}

	public long getPosition()
	{
		return position;
	}

	public void setLineIndex(int lineIndex)
	{
		this.lineIndex = lineIndex;
	}

	public int getLineIndex()
	{
		return lineIndex;
	}

	public void setCharIndex(int charIndex)
	{
		this.charIndex = charIndex;
	}

	public int getCharIndex()
	{
		return charIndex;
	}

	public void setCharProgress(float charProgress)
	{
		this.charProgress = charProgress;
	}

	public float getCharProgress()
	{
		return charProgress;
	}

	public void setLineProgress(float lineProgress)
	{
		this.lineProgress = lineProgress;
	}

	public float getLineProgress()
	{
		return lineProgress;
	}

	public Sentence getCurrentLine()
	{
		if (lyric != null)
		{
			if (lineIndex >= 0 && lineIndex < lyric.getLines().size())
			{
				// The cast requires the segment's lines to be stored as an ArrayList; any other
				// List type throws ClassCastException here.
				return ((ArrayList<Sentence>) lyric.getLines()).get(lineIndex);
			}
			else
			{
				return null;
			}
		}
		else
		{
			return null;
		}
	}

	public Word getCurrentChar()
	{
		if (lyric != null)
		{
			Sentence line = getCurrentLine();
			if (line != null)
			{
				List<Word> chars = line.getWords();
				if (charIndex >= 0 && charIndex < chars.size())
				{
					return chars.get(charIndex);
				}
				else
				{
					return null;
				}
			}
			else
			{
				return null;
			}

		}
		else
		{
			return null;
		}
	}

	public Collection<Sentence> getLines()
	{
		if (lyric != null)
		{
			return lyric.getLines();
		}
		else
		{
			return null;
		}
	}

	public int getLineCount()
	{
		if (lyric != null && lyric.getLines() != null)
		{
			return lyric.getLines().size();
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Sums the text length of every word before charIndex on the current line: words "ab", "c",
	 * "de" with charIndex 2 give 3. A current line must resolve, since getCurrentLine() is
	 * dereferenced directly.
	 */
	public int getCharsBeforeCharIndex()
	{
		int i = 0;
		int sum = 0;
		List<Word> chars = getCurrentLine().getWords();
		for (Iterator<Word> iter = chars.iterator(); iter.hasNext();)
		{
			Word c = (Word) iter.next();
			if (i >= charIndex)
			{
				break;
			}
			else
			{
				sum += c.getContent().length();
				i++;
			}
		}
		return sum;
	}

	public Collection<Sentence> getPreviousLines(int number)
	{
		if (lyric != null)
		{
			List<Sentence> lines = ((ArrayList<Sentence>) lyric.getLines());
			List<Sentence> previousLines = new ArrayList<Sentence>();
			for (int i = 1; i <= number && lineIndex - i >= 0; i++)
			{
				previousLines.add(lines.get(lineIndex - i));
			}
			return previousLines;

		}
		else
		{
			return null;
		}
	}

	public Collection<Sentence> getNextLines(int number)
	{
		if (lyric != null)
		{
			List<Sentence> lines = ((ArrayList<Sentence>) lyric.getLines());
			List<Sentence> nextLines = new ArrayList<Sentence>();
			for (int i = 1; i <= number && lineIndex + i < lines.size(); i++)
			{
				nextLines.add(lines.get(lineIndex + i));
			}
			return nextLines;
		}
		else
		{
			return null;
		}
	}
}
