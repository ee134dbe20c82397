/*
 * Maps SearchSongHistorySheet objects to the SQLite table search_history_sheet through greenDAO's
 * AbstractDao. Each row holds a unique query text and an optional createAt number. The same entity
 * class is also mapped by SearchSongHistorySheetDao onto its own table, so which DAO is used
 * decides where a row lands. The schema from createTable fixes the column order that Properties,
 * the bind indexes and the cursor offsets all assume.
 */
package com.gallavia.base.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gallavia.base.storage.db.sheets.SearchSongHistorySheet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchHistorySheetDao extends AbstractDao<SearchSongHistorySheet, String> {

    /**
     * createTable and dropTable write this name literally, so it must be kept in step with them.
     */
    public static final String TABLENAME = "search_history_sheet";

    /**
     * Properties of entity SearchSongHistorySheet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks query, at ordinal 0, as the primary key column.
         */
        public final static Property Query = new Property(0, String.class, "query", true, "query");
        /**
         * A null createAt is allowed and is stored as NULL.
         */
        public final static Property CreateAt = new Property(1, Long.class, "createAt", false, "createAt");
    }


    public SearchHistorySheetDao(DaoConfig config) {
        super(config);
    }

    public SearchHistorySheetDao(DaoConfig config, SheetDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // If ifNotExists is true, the statement reads CREATE TABLE IF NOT EXISTS
        // "search_history_sheet" (...) and does nothing when the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"search_history_sheet\" (" +
                "\"query\" TEXT PRIMARY KEY NOT NULL ," +
                "\"createAt\" INTEGER);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"search_history_sheet\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchSongHistorySheet entity) {
        // Clearing first means a null field, which is not bound below, ends up as NULL rather than
        // a stale value from the last entity.
        stmt.clearBindings();

        String query = entity.getQuery();
        if (query != null) {
            stmt.bindString(1, query);
        }

        Long createAt = entity.getCreateAt();
        if (createAt != null) {
            // Index 2 matches the second column, createAt; bind indexes are 1-based while cursor
            // offsets are 0-based.
            stmt.bindLong(2, createAt);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchSongHistorySheet entity) {
        // Adapts the Android statement to greenDAO's interface and delegates to the overload
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SearchSongHistorySheet readEntity(Cursor cursor, int offset) {
        // The cursor columns follow the schema order, with query at offset + 0 and createAt at
        // offset + 1.
        SearchSongHistorySheet entity = new SearchSongHistorySheet( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // query
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // createAt
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SearchSongHistorySheet entity, int offset) {
        // Refills an existing object in place instead of allocating a new one.
        entity.setQuery(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateAt(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(SearchSongHistorySheet entity, long rowId) {
        // The string key does not come from SQLite's rowId, so the entity's own query is returned.
        return entity.getQuery();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(SearchSongHistorySheet entity) {
        if (entity != null) {
            return entity.getQuery();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchSongHistorySheet entity) {
        // Unlike getKey, this method does not guard against a null entity.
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
