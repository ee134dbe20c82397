/*
 * Singleton that turns a playback time into a LyricCursor and sends it to its registered
 * LyricListeners. It registers with LyricManager to receive each new segment and refreshes the
 * cursor at once. On each update it finds the current line, then the current word, then computes
 * line and word progress. The update, listener and lyric-change methods are synchronized on the
 * instance.
 */
package com.gallavia.ksing.lyric;

import com.gallavia.ksing.utils.Logger;

import java.util.ArrayList;
import java.util.Vector;

public class LyricTracker implements LyricSetListener
{
	/**
	 * Milliseconds that updatePosition subtracts from the playback time before matching.
	 */
	public static final int DelayTime = 290;

	private static LyricTracker instance = null;

	private boolean loaded = false;

	private Vector<LyricListener> listeners = new Vector<LyricListener>();
	private long lastUpdateTime = -1;
	private long lastPosition = -1;
	public long currentTime;

	private LyricManager manager = LyricManager.getInstance();
	private LyricSegment currentLyric;
	private LyricCursor cursor;

	/**
	 * @return the currentLyric
	 */
	public LyricSegment getCurrentLyric()
	{
		return manager.getCurrentLyric();
	}

	private LyricTracker()
	{
		// Later loads arrive through onLyricChanged, but only from the manager captured here; a
		// manager created by LyricManager.reset is not followed.
		this.manager.addListener(this);
		this.currentLyric = this.manager.getCurrentLyric();
		this.loaded = manager.isLoaded();

	}

	public static LyricTracker getInstance()
	{
		if (instance == null)
		{
			instance = new LyricTracker();
		}
		return instance;
	}

	public static synchronized void reset()
	{
		instance = new LyricTracker();
	}

	public synchronized void addListener(LyricListener listener)
	{
		
		Logger.error("zhangsanLyricData","---addData----");
		if (!this.listeners.contains(listener))
		{
			this.listeners.add(listener);
		}
	}

	public synchronized void removeListener(LyricListener listener)
	{
		if (this.listeners.contains(listener))
		{
			this.listeners.remove(listener);
		}
	}

	public synchronized void clearListeners()
	{
		listeners.clear();
	}

	public void updatePosition(long position)
	{
		this.updatePositionAdjusted(position, true);
	}

	/**
	 * With adjust, 1000 becomes 710. A null lyric sends a null cursor; an unloaded lyric or an
	 * empty listener list returns without notifying.
	 */
	public synchronized void updatePositionAdjusted(long position, boolean adjust)
	{
		if (adjust)
		{
			position -= this.DelayTime;
		}

		if (this.currentLyric == null)
		{
			for (LyricListener listener : listeners)
			{
				listener.onCursorChanged(null);
			}
			return;
		}

		this.loaded = this.manager.isLoaded();
		if (!this.loaded)
		{
			return;
		}

		if (this.listeners.size() == 0)
		{
			// 如果没有监听器，那么跟踪也没有用
			return;
		}

		if (position > currentLyric.getIndex() + 5 * 1000)
		{
			// 如果当前播放的方面已经定位到下一个歌词上了，那么歌词应该通知监听器，当前没有歌词。
			for (LyricListener listener : listeners)
			{
				listener.onCursorChanged(null);
			}
			return;
		}
		else
		{
			// 确定当前播放的歌词的位置
			this.lastPosition = position;
			this.lastUpdateTime = System.currentTimeMillis();
			this.currentTime = position;

			int charindex = -1;
			int lineindex = -1;

			//从歌词里找当前播放的那个词
			if (currentTime != 0)
			{
				// 先确定当前是哪一行歌词
				ArrayList<Sentence> lines = (ArrayList<Sentence>) currentLyric.getLines();
				int linesize = lines.size();
				for (int i = 0; i < linesize; i++)
				{
					if (listeners != null && listeners.size() > 0)
					{
						LyricListener l = listeners.get(0);
					}
					long pos = lines.get(i).getStartTime() + lines.get(i).getTimespan();
					if (pos < position)
					{
						// 此句歌词的结束时间在当前播放时间之前，说明不是当前播放歌词，继续循环
					}
					else
					{
						// 哈哈，找到了，就这个了
						lineindex = i;
						//如果是最后一句歌词，取最后一个字
						if (lineindex == linesize - 1)
						{
							//当处于最后一行歌词时，位置停留在最有一个字上

							charindex = lines.get(i).getWords().size() - 1;
						}
						break;
					}
				}
				// 歌词找完了，开始找具体的字
				if (lineindex != -1)
				{
					//如果找到是哪一句了，则遍历字（Trunk）集合
					Object[] words = lines.get(lineindex).getWords().toArray();
					int wordsize = words.length;
					for (int i = 0; i < wordsize; i++)
					{
						Word word = (Word) words[i];
						//当此字的结束时间大于当前时间，此字就是要找的字了
						if (word.getAbsoluteStart() + word.getTimespan() >= position)
						{
							charindex = i;
							break;
						}
						else
						{
							//把当前字作为候选
							charindex = i;
						}
					}
				}
				else
				{
					// 什么都找不到，就定位到最后一个字的最后一个字上
					currentTime = this.currentLyric.getIndex();
					int linecount = lines.size();
					lineindex = linecount - 1;
					charindex = lines.get(lineindex).getWords().size() - 1;
				}
			}
			else
			{
				// Reached only by updatePositionAdjusted(0, false); updatePosition(0) becomes -290
				// and takes the search path.
				lineindex = 0;
				charindex = 0;
			}
			if (charindex == -1)
				charindex = 0;

			// 如果两者定位都成功了，就告诉监听器，当前播放到哪儿了，要不当前就是无歌词
			if (listeners != null && lineindex != -1)
			{
				// A new cursor is built on each update, and that one instance is passed to every
				// non-null listener.
				this.cursor = new LyricCursor(this.currentLyric);
				this.cursor.setPosition(this.currentTime);

				this.cursor.setLineIndex(lineindex);
				this.cursor.setCharIndex(charindex);

				this.cursor.setLineProgress(this.computeLineProgress(this.currentTime, this.currentLyric, this.cursor));
				this.cursor.setCharProgress(this.computeCharProgress(this.currentTime, this.currentLyric, this.cursor));

				if (listeners != null && listeners.size() > 0)
				{
					for (LyricListener listener : listeners)
					{
						if (listener != null)
						{
							listener.onCursorChanged(this.cursor);
						}
					}
				}
			}
		}

	}

	/**
	 * Fraction of the current word elapsed, clamped to 0..1: line start 10000, word relative start
	 * 500, timespan 400 and position 10700 give 200 / 400 = 0.5. It returns 0 when charIndex is
	 * past the line's words.
	 */
	private float computeCharProgress(long position, LyricSegment lyric, LyricCursor cursor)
	{
		if (!loaded)
		{
			return 0;
		}

		if (position == 0)
		{
			return 0;
		}

		ArrayList<Sentence> lines = (ArrayList<Sentence>) lyric.getLines();

		Sentence line = lines.get(cursor.getLineIndex());
		if (line.getWords().toArray().length > cursor.getCharIndex())
		{
			Word c = (Word) line.getWords().toArray()[cursor.getCharIndex()];
			float pos = position - line.getStartTime() - c.getRelativeStart();
			float d = 0;

			try
			{
				d = pos / c.getTimespan();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				d = 0;
			}
			if (d < 0)
			{
				d = 0;
			}
			if (d > 1)
			{
				d = 1;
			}
			return d;
		}
		else
		{
			return 0;
		}
	}

	/*
	*从歌词管理器接受歌词改变的消息
	*/
	@Override
	public synchronized void onLyricChanged(LyricSegment lyric)
	{
		Logger.logResult("onLyricChangge");
		// Clearing the last update and calling updatePosition(0) sends listeners a cursor for the
		// new lyric at once.
		this.currentLyric = lyric;
		this.lastPosition = -1;
		this.lastUpdateTime = -1;
		this.updatePosition(0);
	}

	/**
	 * Fraction of the current line elapsed, clamped to 0..1: start 10000, timespan 4000 and
	 * position 11000 give 0.25. Positions before the line start give 0.
	 */
	private float computeLineProgress(long position, LyricSegment lyric2, LyricCursor cursor)
	{
		if (!loaded)
		{
			return 0;
		}

		if (position == 0)
		{
			return 0;
		}

		Sentence line = cursor.getCurrentLine();

		long pos = position - line.getStartTime();
		if (pos < 0)
		{
			return 0;
		}

		float d = 0;
		try
		{

			d = (float) pos / (float) line.getTimespan();
		}
		catch (Exception e)
		{

		}
		if (d < 0)
		{
			d = 0;
		}
		if (d > 1)
		{
			d = 1;
		}
		return d;
	}
}
