/*
 * Opens the app's SQLite database and defines its seven tables: download directories, download
 * details, play-cache details, search keywords, favourites, recent plays and per-resource text
 * records. The favourites and recent tables share one media column set. The caller supplies the
 * schema version. Any version change drops every table and recreates it empty, so stored rows do
 * not survive an upgrade.
 */
package com.melnodex.child.story.cache;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melnodex.child.story.App;

/**
 * 下载、播放缓存、搜索记录、收藏和最近播放的数据库
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "melnodex_story.db";

    /**
     * Must list every table that onCreate makes. A table left out here is not dropped on upgrade,
     * and CREATE TABLE IF NOT EXISTS would then keep its old columns.
     */
    private static final String[] TABLES = {"android_dir_load_table", "android_load_detail",
            "melnodex_story_play_load_detail", "android_local_search_table",
            "melnodex_story_favorite_table", "melnodex_story_recent_table", "melnodex_story_item_table"};

    /**
     * The favourite and recent tables are both built from this one list, so they always have the
     * same columns, and a new column is added once here.
     */
    private static final String MEDIA_COLUMNS = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, album TEXT, artist TEXT,"
            + " child_number INTEGER, duration TEXT, name TEXT, parent_id INTEGER, play_count INTEGER,"
            + " play_to INTEGER, request_type INTEGER, id INTEGER, uid INTEGER, uname TEXT, score_count INTEGER,"
            + " search_key TEXT, COMMON_SERIES INTEGER, summary TEXT, url TEXT, is_music INTEGER, cate_id INTEGER,"
            + " file_size INTEGER, res1 TEXT, res2 TEXT, res3 INTEGER, res_type TEXT)";

    public DbHelper(int version) {
        // The application context is read at construction, so App must be ready before a helper is
        // built.
        super(App.getContext(), DB_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onCreate run again from recreateTables and leaves any existing table
        // as it is.
        db.execSQL("CREATE TABLE IF NOT EXISTS android_dir_load_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " load_dir_tid INTEGER, load_dir_name TEXT, load_dir_artist TEXT, load_dir_img TEXT,"
                + " load_dir_digest TEXT, load_dir_count INTEGER, load_dir_hot INTEGER, load_dir_type INTEGER,"
                + " load_dir_updateindex INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS android_load_detail (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " load_detail_tid INTEGER, load_detail_dir TEXT, load_detail_rid INTEGER, load_detail_name TEXT,"
                + " load_detail_status INTEGER, load_detail_loadlength INTEGER, load_detail_filelength INTEGER,"
                + " load_detail_sig TEXT, load_detail_format TEXT, load_detail_artist TEXT,"
                + " load_detail_duration INTEGER, load_detail_book INTEGER, load_detail_filepath TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS melnodex_story_play_load_detail (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " load_play_load_tid INTEGER, load_play_load_rid INTEGER, load_play_load_name TEXT,"
                + " load_play_load_loadlength INTEGER, load_play_load_filelength INTEGER,"
                + " load_play_load_sig TEXT, load_play_load_format TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS android_local_search_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " local_search_keywords TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS melnodex_story_favorite_table " + MEDIA_COLUMNS);
        db.execSQL("CREATE TABLE IF NOT EXISTS melnodex_story_recent_table " + MEDIA_COLUMNS);
        db.execSQL("CREATE TABLE IF NOT EXISTS melnodex_story_item_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " rid INTEGER, texts TEXT, times TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every version change drops all data instead of migrating it.
        recreateTables(db);
    }

    /**
     * 删除所有表后重新创建
     */
    public void recreateTables(SQLiteDatabase db) {
        // The drops come before onCreate so that each table is rebuilt with the current columns.
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }
}
