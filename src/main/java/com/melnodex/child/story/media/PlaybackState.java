/*
 * Holds the current playback request as mutable static fields shared across the app: the chapter
 * list and index, the book, the video list and the picture story. PlayDispatcher writes these
 * before starting playback. The helpers derive the current chapter, video or download record from
 * them, with bounds checks.
 */
package com.melnodex.child.story.media;

import android.app.Activity;

import com.melnodex.child.story.data.DownloadTask;
import com.melnodex.child.story.data.ExtendedMediaNode;
import com.melnodex.child.story.data.MediaNode;

import java.util.ArrayList;
import java.util.List;

public class PlaybackState {

    public static int mRequestType;
    public static int mRid;
    public static String mBookTitle;
    public static String mArtist;
    public static int mBookId;
    public static int mTotalCount;
    public static int mType;
    public static String mDigest = "";

    public static boolean mPlaying = false;

    public static int mPlayMode = 0;
    public static int mVideoPlayMode = 0;
    public static Activity mActivity;

    public static List<Integer> mErrorList = new ArrayList<Integer>();

    public static List<MediaNode> mChapterList; // 章节列表
    public static MediaNode mCurBook;
    public static int mIndex = -1;

    public static List<MediaNode> mVideoList; // 视频列表
    public static int mVideoIndex;
    public static MediaNode mVideoParentBean;

    public static MediaNode mPictureStoryBean; // 绘本
    public static MediaNode mPictureStoryParentBean;

    public static DownloadTask buildRecord(MediaNode node) {
        // mCurBook must be set first because its display title is read. The book id and type come
        // from the static fields and the rest from the node.
        return new DownloadTask(mBookId, node.tableId, mCurBook.getDisplayTitle(), node.title, 0,
                0, 0, "", 0, "", node.subtitle, node.progress, mType);
    }

    /**
     * For example, mIndex 2 yields 第3回, and the default -1 yields 第0回.
     */
    public static String getEpisodeLabel() {
        // Shows mIndex as a one-based episode number.
        return "第" + (mIndex + 1) + "回";
    }

    public static int getCurrentBookId() {
        // Returns -1 when there is no current chapter; otherwise it returns that chapter's
        // tableId, not mBookId.
        MediaNode data = getCurrentChapter();
        if (data == null)
            return -1;
        return data.tableId;
    }

    public static MediaNode getCurrentChapter() {
        // Returns null for the unset index -1, a missing list, or an index past the end.
        if (mIndex < 0 || mChapterList == null || mIndex >= mChapterList.size())
            return null;
        return mChapterList.get(mIndex);
    }

    public static MediaNode getCurrentVideo() {
        if (mVideoIndex < 0 || mVideoList == null || mVideoIndex >= mVideoList.size())
            return null;
        return mVideoList.get(mVideoIndex);

    }

    public static void setCurrentBook(ExtendedMediaNode data) {
        if (data == null)
            return;
        // Drops any chapter list, so getCurrentChapter returns null until a list is set again.
        // mRid and mBookId both take data.rating, and mIndex takes data.voteCount.
        mChapterList = null;
        mRid = data.rating;
        mBookId = data.rating;
        mIndex = data.voteCount;
        mCurBook = data;
        mType = data.mediaType;
        mDigest = data.suffix;
        mTotalCount = data.count;
        mBookTitle = data.title;
        mArtist = data.subtitle;
    }

    public static void clearState() {
        // Resets only the book and chapter fields; mType, mDigest, the play modes, the error list
        // and the video and picture fields keep their values.
        mChapterList = null;
        mRid = 0;
        mBookId = 0;
        mIndex = -1;
        mCurBook = null;
        mTotalCount = 0;
        mBookTitle = "";
        mArtist = "";
    }
}
