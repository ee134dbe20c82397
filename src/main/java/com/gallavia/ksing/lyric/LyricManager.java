/*
 * Singleton that parses lyrics from a file or from text with LyricParser, keeps the resulting
 * LyricSegment and pushes it to every registered LyricSetListener. Both load methods notify
 * listeners even when parsing yields nothing. They set loaded only when the segment has at least
 * one line. reset swaps in a fresh instance with no listeners, while holders of the old instance
 * keep using it.
 */
package com.gallavia.ksing.lyric;

import com.gallavia.ksing.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LyricManager
{
	private static LyricManager instance = null;

	private File file = null;
	private String lyricText = null;
	private LyricSegment currentLyric = null;

	private boolean loaded = false;
	
	private List<LyricSetListener> listeners = new ArrayList<LyricSetListener>();

	public synchronized static LyricManager getInstance()
	{
		if (instance == null)
		{
			instance = new LyricManager();
		}
		return instance;
	}

	public synchronized static void reset()
	{
		instance = new LyricManager();
	}

	public void addListener(LyricSetListener listener)
	{
		// A listener equal to one already registered is ignored, so each listener is notified once
		// per load.
		if (!listeners.contains(listener))
		{
			listeners.add(listener);
		}
	}

	public void clearListeners()
	{
		listeners.clear();
	}

	public LyricManager()
	{

	}

	/**
	 * 加载歌词文件
	 * 
	 * @param file
	 * @return 是否加载成功
	 */
	public boolean loadLyricFile(File file)
	{
		// loaded is cleared first so that a failed or empty load reports false.
		this.loaded = false;
		this.file = file;
		// The previous currentLyric is cleared and listeners receive null.
		if (file == null)
		{
			System.out.println("file is null");
			this.currentLyric = null;
			for (LyricSetListener listener : listeners)
			{
				listener.onLyricChanged(null);
			}
		}
		else
		{
			LyricParser parser = new LyricParser();
			this.currentLyric = parser.parseFile(file);
			if (this.currentLyric != null && this.currentLyric.getLines() != null
					&& this.currentLyric.getLines().size() > 0)
			{
				this.loaded = true;
			}
			for (LyricSetListener listener : listeners)
			{
				listener.onLyricChanged(this.currentLyric);
			}
		}
		return this.loaded;
	}

	/**
	 * 加载歌词文本
	 * 
	 * @param lyric
	 * @return 是否加载成功
	 */
	public boolean loadLyric(String lyric,String eigenFile)
	{
		this.loaded = false;
		this.lyricText = lyric;
		// Null and empty text both clear the current lyric and notify listeners with null.
		if (this.lyricText == null || "".equals(this.lyricText))
		{
			System.out.println("lyric is null");
			this.currentLyric = null;
			for (LyricSetListener listener : listeners)
			{
				listener.onLyricChanged(null);
			}
		}
		else
		{
			Logger.error("LyricTest", "eigenFile:" + eigenFile);
			LyricParser parser = new LyricParser();
			parser.setAudioPath(eigenFile);
			this.currentLyric = parser.parseText(lyric);

			if (this.currentLyric != null && this.currentLyric.getLines() != null && this.currentLyric.getLines().size() > 0)
			{
				this.loaded = true;
				Logger.logResult("LyricManager.setCurrentLyric:"+this.currentLyric.getLines());
				Logger.logResult("LyricManager.setCurrentLyric:"+listeners);
			}
			for (LyricSetListener listener : listeners)
			{
				listener.onLyricChanged(this.currentLyric);
			}
		}
		return this.loaded;
	}

	public LyricSegment getCurrentLyric()
	{
		return currentLyric;
	}

	public Collection<Sentence> getLyricLines()
	{
		if (this.currentLyric != null)
		{
			return this.currentLyric.getLines();
		}
		else
		{
			return null;
		}
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	/**
	 * Returns the file from the last loadLyricFile call; the argument is not used.
	 */
	public File getLyricFile(File file)
	{
		return this.file;
	}
}
