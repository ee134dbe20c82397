/*
 * Builds one session over a database. For each of the seven DAO classes it copies the config
 * prepared by SheetDaoMaster, gives the copy an identity scope of the requested type, and creates
 * the DAO on that copy with this session as owner. Each DAO is then registered under its entity
 * class, so the base session's generic entity methods can find the DAO for an object. Because the
 * configs are clones, the entity caches belong to this session alone, while the database handle
 * comes from the caller and can be shared with other sessions.
 */
package com.gallavia.base.storage.db.greendao;

import com.gallavia.base.storage.db.sheets.BanZouDownloadSheet;
import com.gallavia.base.storage.db.sheets.MySongSheet;
import com.gallavia.base.storage.db.sheets.SearchBanZouHistorySheet;
import com.gallavia.base.storage.db.sheets.SearchSongHistorySheet;
import com.gallavia.base.storage.db.sheets.SongDownloadSheet;
import com.gallavia.base.storage.db.sheets.SongPlaySheet;
import com.gallavia.base.storage.db.sheets.SongRecentPlaySheet;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAOs of all sheets.
 * 
 * @see AbstractDaoSession
 */

public class SheetDaoSession extends AbstractDaoSession {

    /**
     * These configs are kept as fields so clearDaoCaches can still reach each identity scope after
     * construction.
     */
    private final DaoConfig banZouDownloadSheetConfig;
    private final DaoConfig mySongSheetConfig;
    private final DaoConfig searchBanZouHistorySheetConfig;
    private final DaoConfig searchSongHistorySheetConfig;
    private final DaoConfig songDownloadSheetConfig;
    private final DaoConfig songPlaySheetConfig;
    private final DaoConfig songRecentPlaySheetConfig;

    private final BanZouDownloadSheetDao banZouDownloadSheetDao;
    private final MySongSheetDao mySongSheetDao;
    private final SearchBanZouHistorySheetDao searchBanZouHistorySheetDao;
    private final SearchSongHistorySheetDao searchSongHistorySheetDao;
    private final SongDownloadSheetDao songDownloadSheetDao;
    private final SongPlaySheetDao songPlaySheetDao;
    private final SongRecentPlaySheetDao songRecentPlaySheetDao;

    /**
     * daoConfigMap needs an entry for each of the seven DAO classes, as SheetDaoMaster's
     * constructor registers them. A missing entry makes get return null, and the clone call then
     * throws NullPointerException.
     */
    public SheetDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope leaves the master's config untouched, so each session
        // starts with its own empty cache of the given type instead of sharing one with other
        // sessions.
        banZouDownloadSheetConfig = daoConfigMap.get(BanZouDownloadSheetDao.class).clone();
        banZouDownloadSheetConfig.initIdentityScope(type);

        mySongSheetConfig = daoConfigMap.get(MySongSheetDao.class).clone();
        mySongSheetConfig.initIdentityScope(type);

        searchBanZouHistorySheetConfig = daoConfigMap.get(SearchBanZouHistorySheetDao.class).clone();
        searchBanZouHistorySheetConfig.initIdentityScope(type);

        searchSongHistorySheetConfig = daoConfigMap.get(SearchSongHistorySheetDao.class).clone();
        searchSongHistorySheetConfig.initIdentityScope(type);

        songDownloadSheetConfig = daoConfigMap.get(SongDownloadSheetDao.class).clone();
        songDownloadSheetConfig.initIdentityScope(type);

        songPlaySheetConfig = daoConfigMap.get(SongPlaySheetDao.class).clone();
        songPlaySheetConfig.initIdentityScope(type);

        songRecentPlaySheetConfig = daoConfigMap.get(SongRecentPlaySheetDao.class).clone();
        songRecentPlaySheetConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, because each DAO receives its
        // config, and with it the scope, at construction.
        banZouDownloadSheetDao = new BanZouDownloadSheetDao(banZouDownloadSheetConfig, this);
        mySongSheetDao = new MySongSheetDao(mySongSheetConfig, this);
        searchBanZouHistorySheetDao = new SearchBanZouHistorySheetDao(searchBanZouHistorySheetConfig, this);
        searchSongHistorySheetDao = new SearchSongHistorySheetDao(searchSongHistorySheetConfig, this);
        songDownloadSheetDao = new SongDownloadSheetDao(songDownloadSheetConfig, this);
        songPlaySheetDao = new SongPlaySheetDao(songPlaySheetConfig, this);
        songRecentPlaySheetDao = new SongRecentPlaySheetDao(songRecentPlaySheetConfig, this);

        // Keying each DAO by its entity class lets the base session's generic methods, given only
        // an entity object or class, pick the matching DAO.
        registerDao(BanZouDownloadSheet.class, banZouDownloadSheetDao);
        registerDao(MySongSheet.class, mySongSheetDao);
        registerDao(SearchBanZouHistorySheet.class, searchBanZouHistorySheetDao);
        registerDao(SearchSongHistorySheet.class, searchSongHistorySheetDao);
        registerDao(SongDownloadSheet.class, songDownloadSheetDao);
        registerDao(SongPlaySheet.class, songPlaySheetDao);
        registerDao(SongRecentPlaySheet.class, songRecentPlaySheetDao);
    }
    
    /**
     * Clears the cache of each of the seven cloned configs, so later loads in this session go to
     * the database instead of returning cached objects. Objects already held by callers keep their
     * current field values.
     */
    public void clearDaoCaches() {
        banZouDownloadSheetConfig.clearIdentityScope();
        mySongSheetConfig.clearIdentityScope();
        searchBanZouHistorySheetConfig.clearIdentityScope();
        searchSongHistorySheetConfig.clearIdentityScope();
        songDownloadSheetConfig.clearIdentityScope();
        songPlaySheetConfig.clearIdentityScope();
        songRecentPlaySheetConfig.clearIdentityScope();
    }
    
    /**
     * The DAO fields are final, so each getter returns the same instance for the whole life of the
     * session.
     */
    public BanZouDownloadSheetDao getBanZouDownloadSheetDao() {
        return banZouDownloadSheetDao;
    }

    public MySongSheetDao getMySongSheetDao() {
        return mySongSheetDao;
    }

    public SearchBanZouHistorySheetDao getSearchBanZouHistorySheetDao() {
        return searchBanZouHistorySheetDao;
    }

    public SearchSongHistorySheetDao getSearchSongHistorySheetDao() {
        return searchSongHistorySheetDao;
    }

    public SongDownloadSheetDao getSongDownloadSheetDao() {
        return songDownloadSheetDao;
    }

    public SongPlaySheetDao getSongPlaySheetDao() {
        return songPlaySheetDao;
    }

    public SongRecentPlaySheetDao getSongRecentPlaySheetDao() {
        return songRecentPlaySheetDao;
    }

}
