/*
 * Maps SearchSongHistorySheet objects to the SQLite table search_song_history_sheet through
 * greenDAO's AbstractDao. Each row is keyed by its query text and carries an optional createAt
 * number. Writes go through bindValues and loads go through readKey and readEntity. These methods
 * agree on the column order that createTable fixes: query first, then createAt.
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

public class SearchSongHistorySheetDao extends AbstractDao<SearchSongHistorySheet, String> {

    /**
     * The same name is written out literally in createTable and dropTable, which must change
     * together with it.
     */
    public static final String TABLENAME = "search_song_history_sheet";

    /**
     * Properties of entity SearchSongHistorySheet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key flag true: query is the row's identity.
         */
        public final static Property Query = new Property(0, String.class, "query", true, "query");
        /**
         * A Long rather than a long, so an absent timestamp stays null.
         */
        public final static Property CreateAt = new Property(1, Long.class, "createAt", false, "createAt");
    }


    public SearchSongHistorySheetDao(DaoConfig config) {
        super(config);
    }

    public SearchSongHistorySheetDao(DaoConfig config, SheetDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"search_song_history_sheet\" (" +
                "\"query\" TEXT PRIMARY KEY NOT NULL ," +
                "\"createAt\" INTEGER);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"search_song_history_sheet\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchSongHistorySheet entity) {
        // Clears leftover values from a reused statement, so a skipped null field is bound as
        // NULL.
        stmt.clearBindings();

        String query = entity.getQuery();
        if (query != null) {
            // A null query is not bound and so becomes NULL, which the NOT NULL key column
            // refuses.
            stmt.bindString(1, query);
        }

        Long createAt = entity.getCreateAt();
        if (createAt != null) {
            stmt.bindLong(2, createAt);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchSongHistorySheet entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0, without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SearchSongHistorySheet readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL maps to a null field instead of an
        // empty string or 0.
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
        entity.setQuery(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateAt(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(SearchSongHistorySheet entity, long rowId) {
        // The key comes from the entity, not from rowId, because the table is keyed by text.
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
        // Requires a non-null entity; getKey is the method that accepts null.
        return entity.getQuery() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() { return true; }

}
