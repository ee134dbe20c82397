/*
 * Keeps one shared lyrics state: the current provider, its load state and the id of the song it
 * belongs to, plus one parser per format. setSong decides whether a reload is needed. It tries the
 * cached file through loadLocalLyrics before starting a LyricFetchThread, which fills the same
 * fields from its own thread and calls saveLrcFile. getState and getProvider expose the result.
 */
package com.melnodex.child.story.lyric;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.lyric.LyricModel.LoadResult;
import com.melnodex.child.story.lyric.LyricModel.LoadState;
import com.melnodex.child.story.media.PlaybackState;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class LyricsManagerImpl implements LyricManager {
    private static final String TAG = "LyricsMgrImpl";
    /**
     * Id of the song whose lyrics are in m_Lyrics; it is 0 until a load succeeds.
     */
    int m_nCurSongId;
    LyricProvider m_Lyrics = null;
    private LoadState m_eState = LoadState.INITIALIZATION;
    /**
     * Package-visible so that LyricFetchThread can use these same parsers.
     */
    LyricsParser m_LrcParser = new LrcParser();
    LyricsParser m_LrcxParser = new LrcxParser();

    private LyricsManagerImpl() {
        super();
    }

    // This holds the instance of the singleton
    private static LyricsManagerImpl INSTANCE = new LyricsManagerImpl();

    // Retrieve the singleton
    public static LyricsManagerImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void reset() {
    }

    @Override
    public void loadSong(MediaNode song) {

    }

    public void stop() {
    }

    @Override
    public void setState(LoadState state) {
        m_eState = state;
    }

    @Override
    public LoadState getState() {
        return m_eState;
    }

    @Override
    public LyricProvider getProvider() {
        return m_Lyrics;
    }

    @Override
    public void load(LoadResult result, LyricProvider object, boolean intact) {
    }

    /**
     * Writes the text to <tableId>.lrc in the directory given by DataPathProvider.getPath(4),
     * replacing any old file; the bytes use the platform default charset. If writing fails, the
     * partial file is deleted.
     */
    final void saveLrcFile(MediaNode song, String s) {
        if (song == null) {
            return;
        }

        File LrcDir = new File(DataPathProvider.getPath(4));
        if (!LrcDir.exists()) {
            LrcDir.mkdir();
        }

        File lrcFile = new File(LrcDir, song.tableId + ".lrc");
        if (lrcFile.exists()) {
            lrcFile.delete();
        }

        try {
            lrcFile.createNewFile();
            lrcFile.setLastModified(System.currentTimeMillis());
            FileOutputStream fileoutputstream = new FileOutputStream(lrcFile);
            try {
                fileoutputstream.write(s.getBytes());
            } finally {
                fileoutputstream.close();
            }
        } catch (IOException e) {
            lrcFile.delete();
        }
    }

    /**
     * Returns true whenever the cached file exists and was read, even if parsing failed and the
     * state is FAIL, so setSong then does not fetch online. Returns false when no file exists or
     * reading throws; a throw also sets FAIL.
     */
    private boolean loadLocalLyrics(MediaNode s) {
        try {
            File lrcDir = new File(DataPathProvider.getPath(4));
            File lrcFile = new File(lrcDir, s.tableId + ".lrc");
            if (lrcFile.exists()) {
                byte buffer[] = new byte[(int) lrcFile.length()];
                FileInputStream fileinputstream = new FileInputStream(lrcFile);
                fileinputstream.read(buffer, 0, (int) lrcFile
                        .length());
                fileinputstream.close();
                String s1 = new String(buffer);
                // The format is chosen by the same lrcx prefix test as the online path.
                if (s1.startsWith("lrcx")) {
                    m_Lyrics = m_LrcxParser.parse(s1);
                } else {
                    m_Lyrics = m_LrcParser.parse(s1);
                }
                if (m_Lyrics == null) {
                    setState(LoadState.FAIL);
                } else {
                    setState(LoadState.SUCCESS);
                    m_nCurSongId = s.tableId;
                }
                return true;
            }
        } catch (Exception exp) {
            setState(LoadState.FAIL);
        }
        return false;
    }

    public void fetchOnline(MediaNode s) {
        LyricFetchThread fetchthread;
        fetchthread = new LyricFetchThread(this, s);
        fetchthread.start();
    }

    @Override
    public void setSong(MediaNode song) {
        // Reloads only for a new song id, or when the last load did not succeed or left no
        // provider; a null song is ignored.
        if (song != null && (song.tableId != m_nCurSongId
              || getState() != LoadState.SUCCESS || m_Lyrics == null)) {
            // When PlaybackState.mIndex is not below mChapterList.size(), the load fails at once
            // without any lookup.
            if (PlaybackState.mIndex < PlaybackState.mChapterList.size()) {
                setState(LoadState.SEARCHING);
                if (!loadLocalLyrics(song)) {
                    fetchOnline(song);
                }
            } else {
                setState(LoadState.FAIL);
            }
        }
    }
}
