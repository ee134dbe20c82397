/*
 * Maps SearchBanZouHistorySheet objects to the SQLite table search_banzou_history_sheet through
 * greenDAO's AbstractDao, one row per distinct query text with an optional createAt number.
 * createTable and dropTable manage the schema. Its column order, query then createAt, is the
 * contract shared by the Properties ordinals, the 1-based bind indexes in bindValues and the
 * 0-based cursor offsets in readKey and readEntity. The key is the query string itself, so two
 * entities with equal query text address the same row.
 */
package com.gallavia.base.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gallavia.base.storage.db.sheets.SearchBanZouHistorySheet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchBanZouHistorySheetDao extends AbstractDao<SearchBanZouHistorySheet, String> {

    /**
     * The SQL in createTable and dropTable spells this name out instead of using the constant, so
     * a rename must change all three.
     */
    public static final String TABLENAME = "search_banzou_history_sheet";

    /**
     * Properties of entity SearchBanZouHistorySheet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make query the primary key.
         */
        public final static Property Query = new Property(0, String.class, "query", true, "query");
        /**
         * Boxed Long, so a missing timestamp is stored and read back as SQL NULL, not 0.
         */
        public final static Property CreateAt = new Property(1, Long.class, "createAt", false, "createAt");
    }


    public SearchBanZouHistorySheetDao(DaoConfig config) {
        super(config);
    }

    public SearchBanZouHistorySheetDao(DaoConfig config, SheetDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The NOT NULL primary key means SQLite rejects a row whose query is null.
        db.execSQL("CREATE TABLE " + constraint + "\"search_banzou_history_sheet\" (" +
                "\"query\" TEXT PRIMARY KEY NOT NULL ," +
                "\"createAt\" INTEGER);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"search_banzou_history_sheet\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchBanZouHistorySheet entity) {
        // The statement may be reused, so old bindings are cleared first; a null field skipped
        // below is then bound as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String query = entity.getQuery();
        if (query != null) {
            // Bind indexes start at 1: index 1 is query and index 2 is createAt.
            stmt.bindString(1, query);
        }

        Long createAt = entity.getCreateAt();
        if (createAt != null) {
            stmt.bindLong(2, createAt);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchBanZouHistorySheet entity) {
        // Wraps the platform statement so that both overloads go through one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns begin partway into a wider cursor; query is at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SearchBanZouHistorySheet readEntity(Cursor cursor, int offset) {
        SearchBanZouHistorySheet entity = new SearchBanZouHistorySheet( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // query
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // createAt
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SearchBanZouHistorySheet entity, int offset) {
        entity.setQuery(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateAt(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(SearchBanZouHistorySheet entity, long rowId) {
        // rowId is ignored because the key is the query text the caller already set.
        return entity.getQuery();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(SearchBanZouHistorySheet entity) {
        if (entity != null) {
            return entity.getQuery();
        } else {
            // A null entity yields a null key here, but hasKey dereferences its argument and needs
            // a non-null entity.
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchBanZouHistorySheet entity) {
        return entity.getQuery() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
