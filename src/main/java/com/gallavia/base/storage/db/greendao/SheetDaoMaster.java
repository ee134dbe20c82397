/*
 * Sets up the greenDAO schema for seven sheet tables at version 1. The static helpers create or
 * drop every table through each DAO class's own static method. The constructor registers the same
 * seven DAO classes so the base master holds one config per class for later sessions. openSession
 * runs these steps in order: an UpgradeOpenHelper opens a writable database, creating the tables
 * on first open, then a master wraps that database and hands out a session. createAllTables,
 * dropAllTables and the constructor must list the same DAO classes, or some class would lack
 * either a table or a config.
 */
package com.gallavia.base.storage.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class SheetDaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers and the base master both receive this value. Android's open helper compares
     * it with the version stored in the database file, so raising it sends existing databases
     * through UpgradeOpenHelper.onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // When ifNotExists is false, as onCreate passes it, any table that already exists makes
        // its CREATE TABLE statement fail.
        BanZouDownloadSheetDao.createTable(db, ifNotExists);
        MySongSheetDao.createTable(db, ifNotExists);
        SearchBanZouHistorySheetDao.createTable(db, ifNotExists);
        SearchSongHistorySheetDao.createTable(db, ifNotExists);
        SongDownloadSheetDao.createTable(db, ifNotExists);
        SongPlaySheetDao.createTable(db, ifNotExists);
        SongRecentPlaySheetDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BanZouDownloadSheetDao.dropTable(db, ifExists);
        MySongSheetDao.dropTable(db, ifExists);
        SearchBanZouHistorySheetDao.dropTable(db, ifExists);
        SearchSongHistorySheetDao.dropTable(db, ifExists);
        SongDownloadSheetDao.dropTable(db, ifExists);
        SongPlaySheetDao.dropTable(db, ifExists);
        SongRecentPlaySheetDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all tables on upgrade!
     * Convenience method using an {@link UpgradeOpenHelper}.
     */
    public static SheetDaoSession openSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade first when the
        // stored version is absent or lower than SCHEMA_VERSION.
        Database db = new UpgradeOpenHelper(context, name).getWritableDb();
        return new SheetDaoMaster(db).newSession();
    }    
    
    public SheetDaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface, so both constructors
        // end in the same registration code.
        this(new StandardDatabase(db));
    }

    public SheetDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BanZouDownloadSheetDao.class);
        registerDaoClass(MySongSheetDao.class);
        registerDaoClass(SearchBanZouHistorySheetDao.class);
        registerDaoClass(SearchSongHistorySheetDao.class);
        registerDaoClass(SongDownloadSheetDao.class);
        registerDaoClass(SongPlaySheetDao.class);
        registerDaoClass(SongRecentPlaySheetDao.class);
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class UpgradeOpenHelper extends CreateOpenHelper {
        public UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passing true puts IF EXISTS on each DROP, so a table missing from the old schema
            // does not stop the rest; onCreate then rebuilds all seven tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
    /** Creates all tables when the database is created. */
    public static abstract class CreateOpenHelper extends DatabaseOpenHelper {
        public CreateOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public CreateOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) { 
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is passed because onCreate runs only for a database that has just been
            // created, where no table exists yet.
            createAllTables(db, false);
        }
    }
    
    /** Creates a new DAO session for an existing SQLiteDatabase. */
    public SheetDaoSession newSession() {
        // Session scope makes the new session cache loaded entities by key, so two loads of the
        // same row in one session return the same object.
        return new SheetDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /** Creates a new DAO session for an existing SQLiteDatabase. */
    public SheetDaoSession newSession(IdentityScopeType type) {
        return new SheetDaoSession(db, type, daoConfigMap);
    }
    
}
