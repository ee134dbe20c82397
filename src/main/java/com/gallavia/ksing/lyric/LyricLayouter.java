/*
 * Breaks each lyric sentence into display pieces (SplitLine) whose text fits a pixel width,
 * measured with an Android Paint. When a sentence needs more than one piece, the last two pieces
 * are split again to even out their word counts. Each piece gets a start time. The result is then
 * flattened and numbered. The lookup methods use the cursor's line index and word index to find
 * the piece being sung, or all pieces of one sentence, in that flattened list.
 */
package com.gallavia.ksing.lyric;

import android.graphics.Paint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 歌词分割
 *
 */
public class LyricLayouter
{
	private static String TAG = "LyricHelper";

	/**
	 * 对歌词的列表进行排版，即，分割歌词，只要歌词太长，就进行分割
	 *
	 * @param lines
	 * @param width
	 * @return
	 */
	public List<SplitLine> splitToLines(Collection<Sentence> lines, int width, Paint p)
	{
		final List<SplitLine> result = new ArrayList<SplitLine>();
		for (Sentence line : lines)
		{
			List<SplitLine> ret = new ArrayList<SplitLine>();

			//对当前行歌词按要求分割,并放入ret
			splitLine(line, ret, width, p, 0);

			//如果当前行歌词分割成2段则合并重拍
			if (ret.size() > 1)
			{
				// The last two pieces are pooled and split again at half their combined word
				// count: 5 and 1 words become 3 and 3. Each new piece keeps the index and
				// charStart of the piece it replaces.
				SplitLine segment1 = ret.remove(ret.size() - 2);
				SplitLine segment2 = ret.remove(ret.size() - 1);

				List<Word> words = new ArrayList<Word>();
				words.addAll(segment1.getWords());
				words.addAll(segment2.getWords());

				SplitLine a = createSegment(words, 0, words.size() / 2);
				a.setIndex(segment1.getIndex());
				a.setCharStart(segment1.getCharStart());

				SplitLine b = createSegment(words, words.size() / 2, words.size());
				b.setIndex(segment2.getIndex());
				b.setCharStart(segment2.getCharStart());

				a.setPosition(line.getPosition());
				b.setPosition(line.getPosition());

				ret.add(a);
				ret.add(b);
			}

			try
			{
				// A piece starts at its first word's absolute start when that is positive.
				// Otherwise the first piece takes the sentence start, and a later piece takes the
				// previous piece's start plus its last word's relative start and timespan. An
				// exception ends this loop for the sentence, but the pieces are still added.
				for (int i = 0; i < ret.size(); i++)
				{
					SplitLine sp = ret.get(i);
					sp.setLineCount(ret.size());
					Word w = sp.getFirstWord();
					if (w != null && w.getAbsoluteStart() > 0)
					{
						sp.setStartTime(w.getAbsoluteStart());
					}
					else
					{
						if (i == 0)
						{
							sp.setStartTime(line.getStartTime());
						}
						else
						{
							if (ret.get(i - 1) != null && ret.get(i - 1).getLastWord() != null)
							{
								sp.setStartTime(ret.get(i - 1).getStartTime() + ret.get(i - 1).getLastWord().getRelativeStart() + ret.get(i - 1).getLastWord().getTimespan());
							}
						}
					}
				}
			}
			catch (Exception e)
			{
			}

			result.addAll(ret);
		}

		// lineNumber is the piece's position in the flattened result across all sentences.
		for (int i = 0; i < result.size(); i++)
		{
			SplitLine sp = result.get(i);
			sp.setLineNumber(i);
		}
		return result;
	}

	/**
	 * Cuts off the first piece that fits and recurses on the rest. charStart grows by one per
	 * recursion, so it numbers a sentence's pieces 0, 1, 2 rather than counting characters. When
	 * no break index is found, the remainder is added whole.
	 */
	private void splitLine(Sentence line, List<SplitLine> result, int width, Paint p, int charStart)
	{
		int break1 = findBreakIndex(line, width, p);
		if (break1 >= 0)
		{
			List<Word> srcChunks = line.getWords();

			SplitLine l1 = createSegment(srcChunks, 0, break1 + 1);
			l1.setIndex(line.getIndex());
			l1.setCharStart(charStart);
			if (l1 != null && !TextUtils.isEmpty(l1.getContent()) && l1.getWords().size() > 0)
			{
				l1.setPosition(line.getPosition());
				result.add(l1);
			}

			break1++;
			Sentence l2 = createSegment(srcChunks, break1, srcChunks.size());
			if (l2 != null && !TextUtils.isEmpty(l2.getContent()) && l2.getWords().size() > 0)
			{
				l2.setIndex(line.getIndex());
				l2.setPosition(line.getPosition());

				splitLine(l2, result, width, p, charStart + 1);
			}
		}
		else
		{
			SplitLine l1 = new SplitLine(line);
			l1.setCharStart(charStart);
			result.add(l1);
		}
	}

	/**
	 * Get current playing segement
	 *
	 * @param lyricpos
	 * @param lines
	 * @return
	 */
	public SplitLine getSegmentAt(LyricCursor lyricpos, List<SplitLine> lines)
	{
		int index = findSegmentIndex(lyricpos, lines);
		return lines.get(index);
	}

	/**
	 * 找到当前所在的那个segment
	 *
	 * @param lyricpos
	 * @param lines
	 * @return
	 */
	public int findSegmentIndex(LyricCursor lyricpos, List<SplitLine> lines)
	{
		// Walks the pieces of the cursor's sentence in order, summing word counts. With pieces of
		// 3 and 4 words and charIndex 5: 2 < 5, then 4 + 3 - 1 = 6 >= 5, so the second piece is
		// chosen.
		int lineindex = lyricpos.getLineIndex();
		int charindex = lyricpos.getCharIndex();
		int charsum = 0;
		for (int i = 0; i < lines.size(); i++)
		{
			SplitLine sp = lines.get(i);
			if (sp.getIndex() == lineindex)
			{
				if (sp.getWords().size() + charsum - 1 >= charindex)
				{
					//如果歌词是第一行，1+0-1=0
					//如果当前游标的字坐标大于当前判断字的最大坐标，找当前集合的下一行继续找
					return i;
				}
				else
				{
					charsum += sp.getWords().size();
				}
			}
		}
		return -1;
	}

	public List<SplitLine> getSegmentsForLine(LyricCursor lyricpos, List<SplitLine> lines)
	{
		List<SplitLine> ret = new ArrayList<SplitLine>();
		for (int i = 0; i < lines.size(); i++)
		{
			SplitLine sp = lines.get(i);
			if (sp.getIndex() == lyricpos.getLineIndex())
			{
				ret.add(sp);
			}
		}
		return ret;
	}

	private SplitLine createSegment(List<Word> chunks, int start, int end)
	{
		// An empty range yields null rather than an empty piece.
		if (start == end)
		{
			return null;
		}

		// subList makes the piece a view over the source word list, and its content is the words'
		// text joined without separators.
		List<Word> sublist = chunks.subList(start, end);
		SplitLine result = new SplitLine();
		result.setWords(sublist);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < sublist.size(); i++)
			sb.append(sublist.get(i).getContent());
		result.setContent(sb.toString());
		return result;
	}

	/**
	 * Get the position of the last word before the break point
	 *
	 * @param line
	 * @param width
	 * @param p
	 * @return
	 */
	private int findBreakIndex(Sentence line, int width, Paint p)
	{
		// Converts the character break index into a word index. Words "ab", "cd", "ef" with i = 2
		// reach length 4 > 3 at the second word, so word 0 ends the first piece. It returns -1,
		// meaning no split, when all text fits, when i is 0, or when the first word alone
		// overflows.
		int i = measureBreakIndex(line.getContent(), width, p);
		if (i > 0)
		{
			int sum = 0;
			for (int n = 0; n < line.getWords().size(); n++)
			{
				Word c = line.getWords().get(n);
				sum += c.getContent().length();
				if (sum > i + 1)
				{
					return n - 1;
				}
			}
		}
		return -1;
	}

	private int measureBreakIndex(String content, int width, Paint p)
	{
		int index = -1;
		// breakText counts the characters that fit in width. If the whole text is narrower than
		// width, the last index is returned. Otherwise the cut steps back over ASCII letters and
		// hyphens so that a Latin word stays whole, stopping at index 0.
		int br = p.breakText(content, true, width, null);
		float sw = p.measureText(content);
		if (sw < width)
		{
			index = content.length() - 1;
		}
		else if (br > 0 && br <= content.length())
		{
			index = br - 1;
			char cutc = content.charAt(index);
			while (isLatinLetterOrHyphen(cutc) && index > 0)
			{
				//如果分割点是Latin或连接号，向前移动一个
				index--;
				cutc = content.charAt(index);
			}
		}
		return index;
	}

	/**
	 * 给定的线占多少个segment
	 *
	 * @param segments
	 * @param index
	 * @return
	 */
	public int countSegmentsOnLine(List<SplitLine> segments, int index)
	{
		int ret = 0;
		for (int i = 0; i < segments.size(); i++)
		{
			if (segments.get(i).getIndex() == index)
			{
				ret++;
			}
		}
		return ret;
	}

	public static boolean isLatinLetterOrHyphen(char ch)
	{
		String regex = "[a-zA-Z\\-]";
		String content = "" + ch;
		return Pattern.matches(regex, content);
	}

	public static class SplitLine extends Sentence
	{
		private int lineNumber;
		private int lineCount = 1;
		private int charStart;

		public SplitLine()
		{

		}

		public SplitLine(Sentence line)
		{
			this.setIndex(line.getIndex());
			this.setWords(line.getWords());
			this.setContent(line.getContent());
			this.setPosition(line.getPosition());
			this.setStartTime(line.getStartTime());
		}

		public int getLineNumber()
		{
			return lineNumber;
		}

		public void setLineNumber(int lineNumber)
		{
			this.lineNumber = lineNumber;
		}

		public int getCharStart()
		{
			return charStart;
		}

		public void setCharStart(int charStart)
		{
			this.charStart = charStart;
		}

		public int getLineCount()
		{
			return lineCount;
		}

		public void setLineCount(int lineCount)
		{
			this.lineCount = lineCount;
		}
	}

}
