/*
 * Process-wide access point to the greenDAO database: init opens the writable database, creates
 * one session and caches a DAO for each sheet table, which the getters then return. The play-list
 * methods work on SongPlaySheetDao, converting between KSong and SongPlaySheet rows. init must run
 * before anything else; until then every cached field is null.
 */
package com.gallavia.base.storage.db;

import android.content.Context;

import com.gallavia.base.bean.KSong;
import com.gallavia.base.storage.db.greendao.BanZouDownloadSheetDao;
import com.gallavia.base.storage.db.greendao.MySongSheetDao;
import com.gallavia.base.storage.db.greendao.SearchBanZouHistorySheetDao;
import com.gallavia.base.storage.db.greendao.SearchSongHistorySheetDao;
import com.gallavia.base.storage.db.greendao.SheetDaoMaster;
import com.gallavia.base.storage.db.greendao.SheetDaoSession;
import com.gallavia.base.storage.db.greendao.SongDownloadSheetDao;
import com.gallavia.base.storage.db.greendao.SongPlaySheetDao;
import com.gallavia.base.storage.db.greendao.SongRecentPlaySheetDao;
import com.gallavia.base.storage.db.sheets.SongPlaySheet;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {

    /**
     * File name passed to the open helper, which the database is opened under.
     */
    private static final String DB_NAME = "idatabase";

    private SheetDaoSession daoSession;
    private SongPlaySheetDao songPlaySheetDao;
    private SongDownloadSheetDao songDownloadSheetDao;
    private SongRecentPlaySheetDao songRecentPlaySheetDao;
    private SearchSongHistorySheetDao searchSongHistorySheetDao;
    private SearchBanZouHistorySheetDao searchBanZouHistorySheetDao;
    private BanZouDownloadSheetDao banZouDownloadSheetDao;
    private MySongSheetDao mySongSheetDao;

    /**
     * Holder idiom: the instance is built when SingletonHolder is first touched, and class
     * initialisation makes that happen once even across threads.
     */
    public static DatabaseManager getInstance() {
        return DatabaseManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static DatabaseManager INSTANCE = new DatabaseManager();
    }

    /**
     * Each call opens a fresh helper and session and replaces all cached DAOs, so callers holding
     * older DAOs keep using the previous session.
     */
    public void init(Context context) {
        org.greenrobot.greendao.database.Database db = new SheetOpenHelper(context, DB_NAME).getWritableDb();
        SheetDaoMaster daoMaster = new SheetDaoMaster(db);
        daoSession = daoMaster.newSession();
        songPlaySheetDao = daoSession.getSongPlaySheetDao();
        songDownloadSheetDao = daoSession.getSongDownloadSheetDao();
        songRecentPlaySheetDao = daoSession.getSongRecentPlaySheetDao();
        searchSongHistorySheetDao = daoSession.getSearchSongHistorySheetDao();
        searchBanZouHistorySheetDao = daoSession.getSearchBanZouHistorySheetDao();
        banZouDownloadSheetDao = daoSession.getBanZouDownloadSheetDao();
        mySongSheetDao = daoSession.getMySongSheetDao();
    }

    public SheetDaoSession getDaoSession() {
        return daoSession;
    }

    public SongDownloadSheetDao getSongDownloadSheetDao() {
        return songDownloadSheetDao;
    }

    public SongRecentPlaySheetDao getSongRecentPlaySheetDao() {
        return songRecentPlaySheetDao;
    }

    public SearchSongHistorySheetDao getSearchSongHistorySheetDao() {
        return searchSongHistorySheetDao;
    }

    public SearchBanZouHistorySheetDao getSearchBanZouHistorySheetDao() {
        return searchBanZouHistorySheetDao;
    }

    public BanZouDownloadSheetDao getBanZouDownloadSheetDao() {
        return banZouDownloadSheetDao;
    }

    public MySongSheetDao getMySongSheetDao() {
        return mySongSheetDao;
    }

    /**
     * 获取播放列表，若获取失败则返回空列表
     */
    public List<KSong> getPlayList() {
        // Never null: failures inside loadPlaySheets come back as an empty list, which gives an
        // empty result here.
        List<KSong> songs = new ArrayList<>();
        List<SongPlaySheet> playSheets = loadPlaySheets();
        for (SongPlaySheet sheet : playSheets) {
            songs.add(sheet.toKSong());
        }
        return songs;
    }

    /**
     * 获取播放列表
     */
    public List<SongPlaySheet> loadPlaySheets() {
        // No order is set on the query, so rows come back in whatever order the database returns
        // them.
        List<SongPlaySheet> sheets = new ArrayList<>();
        try {
            // Any exception, including the null DAO before init, is swallowed and the empty list
            // is returned.
            sheets = songPlaySheetDao.queryBuilder().build().list();
        } catch (Exception ignored) {
        }
        return sheets;
    }

    /**
     * 添加一首歌曲
     */
    public void addSong(KSong song) throws Exception {
        try {
            SongPlaySheet playSheet = song.toSongPlaySheet();
            // Stamped at insert time; insertOrReplace overwrites a row with the same key, so
            // re-adding a song refreshes its timestamp.
            playSheet.setCreateAt(System.currentTimeMillis());
            songPlaySheetDao.insertOrReplace(playSheet);
        } catch (Exception ignored) {
            throw new Exception();
        }
    }

    /**
     * 替换播放列表
     */
    public void replacePlayList(List<KSong> songs) throws Exception {
        // Conversion runs outside the try, so an exception from toSongPlaySheet reaches the caller
        // unchanged.
        List<SongPlaySheet> playSheets = new ArrayList<>();
        for (KSong song : songs) {
            playSheets.add(song.toSongPlaySheet());
        }
        try {
            // Existing rows are removed first so the table ends up holding only the given songs;
            // an empty list leaves the table empty.
            songPlaySheetDao.deleteAll();
            songPlaySheetDao.insertOrReplaceInTx(playSheets);
        } catch (Exception e) {
            // Database errors are reported to callers as a generic Exception carrying only this
            // message.
            throw new Exception("播放列表保存失败");
        }
    }

    /**
     * 删除一首歌曲
     */
    public void deleteSheet(SongPlaySheet sheet) throws Exception {
        try {
            songPlaySheetDao.delete(sheet);
        } catch (Exception e) {
            throw new Exception();
        }
    }

    /**
     * Failures, including a call before init, are silently ignored.
     */
    public void clearPlayList() {
        try {
            songPlaySheetDao.deleteAll();
        } catch (Exception ignored) {
        }
    }

}
