/*
 * Callbacks for a lyric display: LyricTracker calls onCursorChanged with each new cursor, or with
 * null when no line is current. Bitmap, time-update and split-line hooks are declared too.
 */
package com.gallavia.ksing.lyric;

import android.graphics.Bitmap;

import java.util.List;

public interface LyricListener
{
	public static final long Default_BeginScroll = 800;

	public static final long Default_Slice = 3000;

	public void onCursorChanged(LyricCursor position);

	public void onNormalBitmap(Bitmap bitmap);

	public void onHighlightBitmap(Bitmap bitmap);

	public static interface ProgressCallback
	{
		public void onTimeUpdate(long time);
	}

	List<LyricLayouter.SplitLine> getAllRealSentences();
}
