/*
 * Maps BanZouDownloadSheet objects to rows of one SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. bindValues writes the eighteen fields into a
 * statement's 1-based parameters. The two readEntity methods read them back from cursor columns
 * that start at a given offset. The string mid is the primary key, so no field takes the SQLite
 * row id. Every field is a nullable object: a null value is written by leaving its parameter
 * unbound after clearBindings, and a NULL column is read back as null.
 */
package com.gallavia.base.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gallavia.base.storage.db.sheets.BanZouDownloadSheet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "banzou_download_sheet". Keyed by the accompaniment mid.
 */
public class BanZouDownloadSheetDao extends AbstractDao<BanZouDownloadSheet, String> {

    /**
     * greenDAO's DaoConfig reads this constant and the Properties fields by reflection; that is
     * how MigrationHelper gets the table name and column list.
     */
    public static final String TABLENAME = "banzou_download_sheet";

    /**
     * Properties of entity BanZouDownloadSheet. Each ordinal is the column index; the order here, in createTable,
     * in bindValues and in readEntity must stay the same.
     */
    public static class Properties {
        /**
         * The fourth argument true marks this as the primary key; the key is a string, not a row
         * id.
         */
        public final static Property Mid = new Property(0, String.class, "mid", true, "mid");
        public final static Property Singer = new Property(1, String.class, "singer", false, "singer");
        public final static Property Lrcpath = new Property(2, String.class, "lrcpath", false, "lrcpath");
        public final static Property Name = new Property(3, String.class, "name", false, "name");
        public final static Property Lrctype = new Property(4, String.class, "lrctype", false, "lrctype");
        public final static Property Lctpath = new Property(5, String.class, "lctpath", false, "lctpath");
        public final static Property Album_mid = new Property(6, String.class, "album_mid", false, "album_mid");
        public final static Property Path = new Property(7, String.class, "path", false, "path");
        /**
         * Integer rather than int, so a missing value is stored as NULL and read back as null
         * instead of becoming 0.
         */
        public final static Property Haslrc = new Property(8, Integer.class, "haslrc", false, "haslrc");
        public final static Property Singerpic = new Property(9, String.class, "singerpic", false, "singerpic");
        /**
         * Size, Ts, Songsize and CreateAt are Long properties stored in INTEGER columns.
         */
        public final static Property Size = new Property(10, Long.class, "size", false, "size");
        public final static Property Ts = new Property(11, Long.class, "ts", false, "ts");
        public final static Property Hassong = new Property(12, Integer.class, "hassong", false, "hassong");
        public final static Property Songpath = new Property(13, String.class, "songpath", false, "songpath");
        public final static Property Songsize = new Property(14, Long.class, "songsize", false, "songsize");
        /**
         * The column name keeps the camel case of the Java property.
         */
        public final static Property LocalPath = new Property(15, String.class, "localPath", false, "localPath");
        public final static Property OriginLocalPath = new Property(16, String.class, "originLocalPath", false, "originLocalPath");
        /**
         * The Java name createAt maps to the column create_at, so SQL text must use create_at.
         */
        public final static Property CreateAt = new Property(17, Long.class, "createAt", false, "create_at");
    }


    /**
     * Builds the DAO without a session; the other constructor also hands AbstractDao the
     * SheetDaoSession.
     */
    public BanZouDownloadSheetDao(DaoConfig config) {
        super(config);
    }

    public BanZouDownloadSheetDao(DaoConfig config, SheetDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is. With false, SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // mid is the only NOT NULL column, so inserting an entity whose mid is null fails on the
        // constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"banzou_download_sheet\" (" + //
                "\"mid\" TEXT PRIMARY KEY NOT NULL ," + // 0: mid
                "\"singer\" TEXT ," + // 1: singer
                "\"lrcpath\" TEXT ," + // 2: lrcpath
                "\"name\" TEXT ," + // 3: name
                "\"lrctype\" TEXT ," + // 4: lrctype
                "\"lctpath\" TEXT ," + // 5: lctpath
                "\"album_mid\" TEXT ," + // 6: album_mid
                "\"path\" TEXT ," + // 7: path
                "\"haslrc\" INTEGER ," + // 8: haslrc
                "\"singerpic\" TEXT ," + // 9: singerpic
                "\"size\" INTEGER ," + // 10: size
                "\"ts\" INTEGER ," + // 11: ts
                "\"hassong\" INTEGER ," + // 12: hassong
                "\"songpath\" TEXT ," + // 13: songpath
                "\"songsize\" INTEGER ," + // 14: songsize
                "\"localPath\" TEXT ," + // 15: localPath
                "\"originLocalPath\" TEXT ," + // 16: originLocalPath
                "\"create_at\" INTEGER);"); // 17: createAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of raising
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"banzou_download_sheet\"";
        db.execSQL(sql);
    }

    /**
     * Binds each field to parameter ordinal plus one and skips null fields, so those columns are
     * written as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BanZouDownloadSheet entity) {
        // Statements can be reused, so clearing first makes a skipped null field bind as NULL
        // rather than keep the previous entity's value.
        stmt.clearBindings();

        String mid = entity.getMid();
        if (mid != null) {
            // Parameters are 1-based: mid, ordinal 0, binds to 1.
            stmt.bindString(1, mid);
        }

        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(2, singer);
        }

        String lrcpath = entity.getLrcpath();
        if (lrcpath != null) {
            stmt.bindString(3, lrcpath);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String lrctype = entity.getLrctype();
        if (lrctype != null) {
            stmt.bindString(5, lrctype);
        }

        String lctpath = entity.getLctpath();
        if (lctpath != null) {
            stmt.bindString(6, lctpath);
        }

        String album_mid = entity.getAlbum_mid();
        if (album_mid != null) {
            stmt.bindString(7, album_mid);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }

        Integer haslrc = entity.getHaslrc();
        if (haslrc != null) {
            // bindLong takes the Integer unboxed and widened to long.
            stmt.bindLong(9, haslrc);
        }

        String singerpic = entity.getSingerpic();
        if (singerpic != null) {
            stmt.bindString(10, singerpic);
        }

        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(11, size);
        }

        Long ts = entity.getTs();
        if (ts != null) {
            // ts, ordinal 11, goes to parameter 12.
            stmt.bindLong(12, ts);
        }

        Integer hassong = entity.getHassong();
        if (hassong != null) {
            stmt.bindLong(13, hassong);
        }

        String songpath = entity.getSongpath();
        if (songpath != null) {
            stmt.bindString(14, songpath);
        }

        Long songsize = entity.getSongsize();
        if (songsize != null) {
            stmt.bindLong(15, songsize);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(16, localPath);
        }

        String originLocalPath = entity.getOriginLocalPath();
        if (originLocalPath != null) {
            stmt.bindString(17, originLocalPath);
        }

        Long createAt = entity.getCreateAt();
        if (createAt != null) {
            // The last parameter, 18, is create_at: ordinal 17 plus one.
            stmt.bindLong(18, createAt);
        }
    }

    /**
     * Android SQLiteStatement overload: it wraps the statement and reuses the generic binding, so
     * both paths write the same columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BanZouDownloadSheet entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * offset is where this entity's columns start in the cursor, 0 for a plain query on this
     * table; the key sits at offset+0.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Reads columns offset to offset+17, in Properties order, into the all-fields constructor.
     * Each column is tested with isNull first, so a NULL stays null instead of becoming 0 or an
     * empty value.
     */
    @Override
    public BanZouDownloadSheet readEntity(Cursor cursor, int offset) {
        BanZouDownloadSheet entity = new BanZouDownloadSheet( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // singer
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lrcpath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lrctype
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lctpath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // album_mid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // path
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // haslrc
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // singerpic
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // size
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // ts
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // hassong
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // songpath
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // songsize
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // localPath
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // originLocalPath
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // createAt
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity, the key included, from the same column layout
     * as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, BanZouDownloadSheet entity, int offset) {
        entity.setMid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSinger(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLrcpath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLrctype(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLctpath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAlbum_mid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The conditional boxes getInt to Integer, so null and 0 stay distinct.
        entity.setHaslrc(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setSingerpic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSize(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setTs(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setHassong(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSongpath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSongsize(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setLocalPath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOriginLocalPath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCreateAt(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
    }

    /**
     * The key is the entity's own mid, so the SQLite rowId of the insert is ignored.
     */
    @Override
    protected final String updateKeyAfterInsert(BanZouDownloadSheet entity, long rowId) {
        return entity.getMid();
    }

    /**
     * A null entity yields a null key instead of throwing.
     */
    @Override
    public String getKey(BanZouDownloadSheet entity) {
        if(entity != null) {
            return entity.getMid();
        } else {
            return null;
        }
    }

    /**
     * Reports a key only when mid is set; it calls the entity directly, so it expects a non-null
     * entity.
     */
    @Override
    public boolean hasKey(BanZouDownloadSheet entity) {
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
