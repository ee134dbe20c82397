/*
 * Open helper for the sheet database that, whenever the stored schema version differs from the
 * current one in either direction, hands the listed DAO tables to MigrationHelper. Upgrades and
 * downgrades differ only in which callback they pass, and each callback recreates tables through
 * SheetDaoMaster.
 */
package com.gallavia.base.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gallavia.base.storage.MigrationHelper;
import com.gallavia.base.storage.db.greendao.BanZouDownloadSheetDao;
import com.gallavia.base.storage.db.greendao.MySongSheetDao;
import com.gallavia.base.storage.db.greendao.SearchHistorySheetDao;
import com.gallavia.base.storage.db.greendao.SheetDaoMaster;
import com.gallavia.base.storage.db.greendao.SongDownloadSheetDao;
import com.gallavia.base.storage.db.greendao.SongPlaySheetDao;
import com.gallavia.base.storage.db.greendao.SongRecentPlaySheetDao;

public class SheetOpenHelper extends SheetDaoMaster.CreateOpenHelper {
    public SheetOpenHelper(Context context, String name) {
        super(context, name);
    }

    public SheetOpenHelper(Context c, String n, SQLiteDatabase.CursorFactory factory) {
        super(c, n, factory);
    }

    // 数据库升级时迁移各表
    @Override
    public void onUpgrade(final org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
        // Only the DAO classes listed here are given to the migration; a new table must be added
        // to both lists.
        MigrationHelper.migrate(db, new UpgradeCallback(this), BanZouDownloadSheetDao.class, MySongSheetDao.class,
                SearchHistorySheetDao.class, SongDownloadSheetDao.class, SongPlaySheetDao.class, SongRecentPlaySheetDao.class);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Gets the raw SQLiteDatabase rather than greenDAO's Database wrapper, because that is the
        // signature of the downgrade hook being overridden.
        MigrationHelper.migrate(db, new DowngradeCallback(this), BanZouDownloadSheetDao.class, MySongSheetDao.class,
                SearchHistorySheetDao.class, SongDownloadSheetDao.class, SongPlaySheetDao.class, SongRecentPlaySheetDao.class);
    }
}
