/*
 * Saves table rows across a greenDAO schema change in three passes over the given DAO classes.
 * Pass one renames each existing table to a _TEMP name. The listener then drops and recreates the
 * schema. Pass three copies each saved table's shared columns into the new table and drops the
 * copy. The saved list lines up by index with daoClasses, so the last loop can pair each copy with
 * its DAO.
 */
package com.gallavia.base.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the rows of the given tables across a schema change: each table is renamed to a temp
 * table, the listener drops and creates all tables, and the columns both versions share are copied
 * back.
 */
public class MigrationHelper {

    public interface TableRecreateListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, TableRecreateListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        migrate(new StandardDatabase(db), listener, daoClasses);
    }

    @SafeVarargs
    public static void migrate(Database db, TableRecreateListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (!tableExists(db, table)) {
                // A null entry keeps the slot, so saved.get(i) still belongs to daoClasses[i] and
                // the last loop skips tables that did not exist.
                saved.add(null);
                continue;
            }
            String temp = table + "_TEMP";
            // Removes any leftover table already using the _TEMP name, so the rename below cannot
            // collide with it.
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            saved.add(temp);
        }
        // This runs only after every rename, so the copies no longer use the DAO table names when
        // the listener is called.
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (int i = 0; i < daoClasses.length; i++) {
            String temp = saved.get(i);
            if (temp == null) {
                continue;
            }
            // A fresh DaoConfig supplies the current table name and column list.
            DaoConfig config = new DaoConfig(db, daoClasses[i]);
            List<String> oldColumns = columns(db, temp);
            List<String> common = new ArrayList<>();
            // Keeps the new schema's column order. For new columns a,b,c and old a,c,d the list is
            // "a","c", so rows are copied with INSERT INTO t ("a","c") SELECT "a","c" FROM t_TEMP;
            // d is dropped and b is left to its column default.
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    common.add("\"" + column + "\"");
                }
            }
            // When no column is shared, no rows are copied, but the temp table is still dropped
            // below.
            if (!common.isEmpty()) {
                String list = TextUtils.join(",", common);
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + list + ") SELECT " + list
                        + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        // The table name is passed as a bound parameter and compared against sqlite_master entries
        // of type table.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows, but the cursor still reports the table's column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
    }
}
