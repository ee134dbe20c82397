/*
 * Maps SongPlaySheet objects to rows of the song_play_sheet table and back for greenDAO's
 * AbstractDao, which calls the overrides here when it reads, writes and tracks keys. createTable
 * and dropTable build and remove the table. bindValues writes an entity's fifteen fields into an
 * insert or update statement, and the two readEntity methods rebuild or refill an entity from a
 * cursor row. All of them use one column order, from _id at index 0 to size at index 14, so adding
 * or moving a column means changing them and Properties together. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity.
 */
package com.gallavia.base.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gallavia.base.storage.db.sheets.SongPlaySheet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "song_play_sheet". The key is the row id, so a sheet added without an id gets one on insert.
 */
public class SongPlaySheetDao extends AbstractDao<SongPlaySheet, Long> {

    /**
     * createTable and dropTable spell this name out themselves, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "song_play_sheet";

    /**
     * Properties of entity SongPlaySheet. Each ordinal is the column index; the order here, in createTable,
     * in bindValues and in readEntity must stay the same.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key property; its column _id is declared INTEGER PRIMARY
         * KEY, which SQLite treats as the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "mid");
        public final static Property Banzou_mid = new Property(2, String.class, "banzou_mid", false, "banzou_mid");
        public final static Property Album_name = new Property(3, String.class, "album_name", false, "album_name");
        public final static Property Album_cover = new Property(4, String.class, "album_cover", false, "album_cover");
        /**
         * The Java name createAt and the column create_at differ here, so raw SQL has to use
         * create_at.
         */
        public final static Property CreateAt = new Property(5, Long.class, "createAt", false, "create_at");
        public final static Property Singer = new Property(6, String.class, "singer", false, "singer");
        public final static Property Lrcpath = new Property(7, String.class, "lrcpath", false, "lrcpath");
        public final static Property Name = new Property(8, String.class, "name", false, "name");
        public final static Property Lrctype = new Property(9, String.class, "lrctype", false, "lrctype");
        public final static Property Album_mid = new Property(10, String.class, "album_mid", false, "album_mid");
        public final static Property Path = new Property(11, String.class, "path", false, "path");
        public final static Property Haslrc = new Property(12, Integer.class, "haslrc", false, "haslrc");
        public final static Property Singerpic = new Property(13, String.class, "singerpic", false, "singerpic");
        public final static Property Size = new Property(14, Long.class, "size", false, "size");
    }


    public SongPlaySheetDao(DaoConfig config) {
        super(config);
    }

    public SongPlaySheetDao(DaoConfig config, SheetDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"song_play_sheet\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"mid\" TEXT ," + // 1: mid
                "\"banzou_mid\" TEXT ," + // 2: banzou_mid
                "\"album_name\" TEXT ," + // 3: album_name
                "\"album_cover\" TEXT ," + // 4: album_cover
                "\"create_at\" INTEGER ," + // 5: createAt
                "\"singer\" TEXT ," + // 6: singer
                "\"lrcpath\" TEXT ," + // 7: lrcpath
                "\"name\" TEXT ," + // 8: name
                "\"lrctype\" TEXT ," + // 9: lrctype
                "\"album_mid\" TEXT ," + // 10: album_mid
                "\"path\" TEXT ," + // 11: path
                "\"haslrc\" INTEGER ," + // 12: haslrc
                "\"singerpic\" TEXT ," + // 13: singerpic
                "\"size\" INTEGER);"); // 14: size
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; true turns
        // that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"song_play_sheet\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SongPlaySheet entity) {
        // The statement may already hold values from an earlier entity, so its bindings are
        // cleared first. A null field below is then left unbound and written as SQL NULL instead
        // of keeping the previous value.
        stmt.clearBindings();

        // Bind indexes start at one, so each index is the Properties ordinal plus one: id at
        // ordinal 0 binds to 1, and size at ordinal 14 binds to 15.
        Long id = entity.getId();
        // A null id is left unbound, so on insert SQLite picks the next row id for _id, and
        // updateKeyAfterInsert then copies it into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }

        String banzou_mid = entity.getBanzou_mid();
        if (banzou_mid != null) {
            stmt.bindString(3, banzou_mid);
        }

        String album_name = entity.getAlbum_name();
        if (album_name != null) {
            stmt.bindString(4, album_name);
        }

        String album_cover = entity.getAlbum_cover();
        if (album_cover != null) {
            stmt.bindString(5, album_cover);
        }

        Long createAt = entity.getCreateAt();
        if (createAt != null) {
            stmt.bindLong(6, createAt);
        }

        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(7, singer);
        }

        String lrcpath = entity.getLrcpath();
        if (lrcpath != null) {
            stmt.bindString(8, lrcpath);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }

        String lrctype = entity.getLrctype();
        if (lrctype != null) {
            stmt.bindString(10, lrctype);
        }

        String album_mid = entity.getAlbum_mid();
        if (album_mid != null) {
            stmt.bindString(11, album_mid);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(12, path);
        }

        Integer haslrc = entity.getHaslrc();
        if (haslrc != null) {
            // The Integer is widened to long for bindLong, and readEntity reads it back with
            // getInt.
            stmt.bindLong(13, haslrc);
        }

        String singerpic = entity.getSingerpic();
        if (singerpic != null) {
            stmt.bindString(14, singerpic);
        }

        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(15, size);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SongPlaySheet entity) {
        // Wraps the plain Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so with offset 0 the key
        // is column 0; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SongPlaySheet readEntity(Cursor cursor, int offset) {
        // Arguments go to the SongPlaySheet constructor in Properties order, so that constructor's
        // parameter order must match. Each column is checked with isNull first, so a NULL column
        // yields null rather than whatever getLong or getString would return.
        SongPlaySheet entity = new SongPlaySheet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // banzou_mid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // album_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // album_cover
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // createAt
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // singer
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lrcpath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lrctype
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // album_mid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // path
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // haslrc
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // singerpic
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // size
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SongPlaySheet entity, int offset) {
        // Refills an existing entity with the same column offsets as the constructor path. Every
        // field is overwritten, and a field becomes null where its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBanzou_mid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbum_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlbum_cover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateAt(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSinger(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLrcpath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLrctype(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAlbum_mid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHaslrc(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSingerpic(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSize(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(SongPlaySheet entity, long rowId) {
        // Receives the row id of the new insert; storing it in the entity lets a later update or
        // delete of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SongPlaySheet entity) {
        // Returns null both for a null entity and for an entity whose id is not set yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SongPlaySheet entity) {
        // Unlike getKey, this reads entity directly, so it needs a non-null argument; it returns
        // true once the id field is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
