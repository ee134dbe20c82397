/*
 * Maps SongDownloadSheet objects, keyed by the string mid, to a sixteen-column SQLite table
 * through greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues copies
 * fields into 1-based statement parameters, and the two readEntity methods read them back from a
 * cursor block starting at an offset. Every field is a nullable object: null is written by leaving
 * its parameter unbound after clearBindings, and a NULL column reads back as null. Integer fields
 * such as haslrc and downloadStatus keep null apart from 0 in both directions.
 */
package com.gallavia.base.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gallavia.base.storage.db.sheets.SongDownloadSheet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "song_download_sheet". Keyed by the song mid.
 */
public class SongDownloadSheetDao extends AbstractDao<SongDownloadSheet, String> {

    /**
     * DaoConfig reads this name and the Properties fields by reflection; MigrationHelper takes its
     * table name and column list from there.
     */
    public static final String TABLENAME = "song_download_sheet";

    /**
     * Properties of entity SongDownloadSheet. Each ordinal is the column index; the order here, in createTable,
     * in bindValues and in readEntity must stay the same.
     */
    public static class Properties {
        /**
         * Primary key flag true: the text mid identifies each row.
         */
        public final static Property Mid = new Property(0, String.class, "mid", true, "mid");
        /**
         * The accompaniment mid is stored as plain TEXT.
         */
        public final static Property Banzou_mid = new Property(1, String.class, "banzou_mid", false, "banzou_mid");
        public final static Property Album_name = new Property(2, String.class, "album_name", false, "album_name");
        public final static Property Album_cover = new Property(3, String.class, "album_cover", false, "album_cover");
        /**
         * The Java name createAt maps to the column create_at. This column sits at ordinal 4 here,
         * not last as in banzou_download_sheet.
         */
        public final static Property CreateAt = new Property(4, Long.class, "createAt", false, "create_at");
        public final static Property Singer = new Property(5, String.class, "singer", false, "singer");
        public final static Property Lrcpath = new Property(6, String.class, "lrcpath", false, "lrcpath");
        public final static Property Name = new Property(7, String.class, "name", false, "name");
        public final static Property Lrctype = new Property(8, String.class, "lrctype", false, "lrctype");
        public final static Property Album_mid = new Property(9, String.class, "album_mid", false, "album_mid");
        public final static Property Path = new Property(10, String.class, "path", false, "path");
        /**
         * Integer so that NULL round-trips as null instead of 0.
         */
        public final static Property Haslrc = new Property(11, Integer.class, "haslrc", false, "haslrc");
        public final static Property Singerpic = new Property(12, String.class, "singerpic", false, "singerpic");
        public final static Property Size = new Property(13, Long.class, "size", false, "size");
        /**
         * The column is named localpath in lower case, unlike localPath in banzou_download_sheet;
         * SQL text must use this spelling.
         */
        public final static Property Localpath = new Property(14, String.class, "localpath", false, "localpath");
        /**
         * Integer, so a row written without a status reads back as null rather than 0.
         */
        public final static Property DownloadStatus = new Property(15, Integer.class, "downloadStatus", false, "downloadStatus");
    }


    /**
     * Builds the DAO without a session; the other constructor also passes the SheetDaoSession to
     * AbstractDao.
     */
    public SongDownloadSheetDao(DaoConfig config) {
        super(config);
    }

    public SongDownloadSheetDao(DaoConfig config, SheetDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, SQLite raises an error if song_download_sheet already exists; with true, an
        // existing table is left alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only mid is NOT NULL, so inserting an entity without a mid fails on the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"song_download_sheet\" (" + //
                "\"mid\" TEXT PRIMARY KEY NOT NULL ," + // 0: mid
                "\"banzou_mid\" TEXT ," + // 1: banzou_mid
                "\"album_name\" TEXT ," + // 2: album_name
                "\"album_cover\" TEXT ," + // 3: album_cover
                "\"create_at\" INTEGER ," + // 4: createAt
                "\"singer\" TEXT ," + // 5: singer
                "\"lrcpath\" TEXT ," + // 6: lrcpath
                "\"name\" TEXT ," + // 7: name
                "\"lrctype\" TEXT ," + // 8: lrctype
                "\"album_mid\" TEXT ," + // 9: album_mid
                "\"path\" TEXT ," + // 10: path
                "\"haslrc\" INTEGER ," + // 11: haslrc
                "\"singerpic\" TEXT ," + // 12: singerpic
                "\"size\" INTEGER ," + // 13: size
                "\"localpath\" TEXT ," + // 14: localpath
                "\"downloadStatus\" INTEGER);"); // 15: downloadStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes dropping a missing table do nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"song_download_sheet\"";
        db.execSQL(sql);
    }

    /**
     * Writes field ordinal n to parameter n+1 and skips null fields, so those columns end up NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SongDownloadSheet entity) {
        // Cached statements can be reused, so clearing first makes a skipped field NULL instead of
        // leaving an earlier entity's value.
        stmt.clearBindings();

        String mid = entity.getMid();
        if (mid != null) {
            // Parameters are 1-based: mid, ordinal 0, binds to 1.
            stmt.bindString(1, mid);
        }

        String banzou_mid = entity.getBanzou_mid();
        if (banzou_mid != null) {
            stmt.bindString(2, banzou_mid);
        }

        String album_name = entity.getAlbum_name();
        if (album_name != null) {
            stmt.bindString(3, album_name);
        }

        String album_cover = entity.getAlbum_cover();
        if (album_cover != null) {
            stmt.bindString(4, album_cover);
        }

        Long createAt = entity.getCreateAt();
        if (createAt != null) {
            // createAt, ordinal 4, binds to 5 here, since this table places create_at early.
            stmt.bindLong(5, createAt);
        }

        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(6, singer);
        }

        String lrcpath = entity.getLrcpath();
        if (lrcpath != null) {
            stmt.bindString(7, lrcpath);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String lrctype = entity.getLrctype();
        if (lrctype != null) {
            stmt.bindString(9, lrctype);
        }

        String album_mid = entity.getAlbum_mid();
        if (album_mid != null) {
            stmt.bindString(10, album_mid);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(11, path);
        }

        Integer haslrc = entity.getHaslrc();
        if (haslrc != null) {
            // The Integer is unboxed and widened for bindLong.
            stmt.bindLong(12, haslrc);
        }

        String singerpic = entity.getSingerpic();
        if (singerpic != null) {
            stmt.bindString(13, singerpic);
        }

        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(14, size);
        }

        String localpath = entity.getLocalpath();
        if (localpath != null) {
            stmt.bindString(15, localpath);
        }

        Integer downloadStatus = entity.getDownloadStatus();
        if (downloadStatus != null) {
            // The last parameter, 16, is downloadStatus: ordinal 15 plus one.
            stmt.bindLong(16, downloadStatus);
        }
    }

    /**
     * Android SQLiteStatement overload: it wraps the statement and defers to the generic binding,
     * so both paths agree.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SongDownloadSheet entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * The key is the first column of this entity's block in the cursor; offset is 0 for a plain
     * query.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Reads columns offset to offset+15, in Properties order, into the all-fields constructor.
     * Each column is tested with isNull first, so a NULL stays null instead of becoming 0 or a
     * default.
     */
    @Override
    public SongDownloadSheet readEntity(Cursor cursor, int offset) {
        SongDownloadSheet entity = new SongDownloadSheet( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // banzou_mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // album_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // album_cover
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // createAt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // singer
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lrcpath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lrctype
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // album_mid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // path
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // haslrc
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // singerpic
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // size
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // localpath
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15) // downloadStatus
        );
        return entity;
    }

    /**
     * Overwrites each field of an existing entity, the mid key included, using the same column
     * order as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, SongDownloadSheet entity, int offset) {
        entity.setMid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBanzou_mid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlbum_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbum_cover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateAt(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setSinger(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLrcpath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLrctype(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAlbum_mid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHaslrc(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setSingerpic(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSize(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setLocalpath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // A NULL status reads back as null, not as 0.
        entity.setDownloadStatus(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
    }

    /**
     * The key is the entity's own mid, so the SQLite rowId of the insert is ignored.
     */
    @Override
    protected final String updateKeyAfterInsert(SongDownloadSheet entity, long rowId) {
        return entity.getMid();
    }

    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public String getKey(SongDownloadSheet entity) {
        if(entity != null) {
            return entity.getMid();
        } else {
            return null;
        }
    }

    /**
     * A key exists only when mid is set; it calls the entity directly, so the entity must not be
     * null.
     */
    @Override
    public boolean hasKey(SongDownloadSheet entity) {
        return entity.getMid() != null;
    }

    /**
     * true tells AbstractDao that the entity object can take back its key after insert, through
     * updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
