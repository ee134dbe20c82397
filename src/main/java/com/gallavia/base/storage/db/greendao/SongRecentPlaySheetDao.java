/*
 * Maps SongRecentPlaySheet objects to rows of the song_recent_sheet table and back, serving
 * greenDAO's generic insert, load and update code in AbstractDao. Fifteen columns share one fixed
 * order, used by the Properties ordinals, the CREATE TABLE text, the 1-based bind indices in
 * bindValues and the cursor offsets in both readEntity methods. A column added or moved must
 * change all four together. The key is the text column mid rather than a SQLite row id, so every
 * key method reads mid from the entity and never uses the row id.
 */
package com.gallavia.base.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gallavia.base.storage.db.sheets.SongRecentPlaySheet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "song_recent_sheet".
*/
public class SongRecentPlaySheetDao extends AbstractDao<SongRecentPlaySheet, String> {

    /**
     * This name must match the quoted table name that createTable and dropTable repeat as a
     * literal.
     */
    public static final String TABLENAME = "song_recent_sheet";

    /**
     * Properties of entity SongRecentPlaySheet.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, whether the property is the primary
         * key, and column name. Mid is the only property marked as key.
         */
        public final static Property Mid = new Property(0, String.class, "mid", true, "mid");
        public final static Property Banzou_mid = new Property(1, String.class, "banzou_mid", false, "banzou_mid");
        public final static Property Album_name = new Property(2, String.class, "album_name", false, "album_name");
        public final static Property Album_cover = new Property(3, String.class, "album_cover", false, "album_cover");
        /**
         * CreateAt is the only property whose column name differs from its property name, so
         * queries built on CreateAt target the create_at column.
         */
        public final static Property CreateAt = new Property(4, Long.class, "createAt", false, "create_at");
        public final static Property Singer = new Property(5, String.class, "singer", false, "singer");
        public final static Property Lrcpath = new Property(6, String.class, "lrcpath", false, "lrcpath");
        public final static Property Name = new Property(7, String.class, "name", false, "name");
        public final static Property Lrctype = new Property(8, String.class, "lrctype", false, "lrctype");
        public final static Property Album_mid = new Property(9, String.class, "album_mid", false, "album_mid");
        public final static Property Path = new Property(10, String.class, "path", false, "path");
        /**
         * haslrc is an Integer stored in an INTEGER column. bindValues widens it with bindLong,
         * and both readEntity methods narrow it back with getInt.
         */
        public final static Property Haslrc = new Property(11, Integer.class, "haslrc", false, "haslrc");
        public final static Property Singerpic = new Property(12, String.class, "singerpic", false, "singerpic");
        public final static Property Size = new Property(13, Long.class, "size", false, "size");
        public final static Property Ts = new Property(14, Long.class, "ts", false, "ts");
    }


    /**
     * This constructor takes no session; SheetDaoSession uses the two-argument constructor below.
     */
    public SongRecentPlaySheetDao(DaoConfig config) {
        super(config);
    }
    
    public SongRecentPlaySheetDao(DaoConfig config, SheetDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false the constraint is empty, so the statement fails if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // mid is declared TEXT PRIMARY KEY NOT NULL, so SQLite's hidden rowid stays separate from
        // the key. A plain insert of an existing mid breaks the primary key constraint, and a row
        // without a mid is rejected by NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"song_recent_sheet\" (" + //
                "\"mid\" TEXT PRIMARY KEY NOT NULL ," + // 0: mid
                "\"banzou_mid\" TEXT," + // 1: banzou_mid
                "\"album_name\" TEXT," + // 2: album_name
                "\"album_cover\" TEXT," + // 3: album_cover
                "\"create_at\" INTEGER," + // 4: createAt
                "\"singer\" TEXT," + // 5: singer
                "\"lrcpath\" TEXT," + // 6: lrcpath
                "\"name\" TEXT," + // 7: name
                "\"lrctype\" TEXT," + // 8: lrctype
                "\"album_mid\" TEXT," + // 9: album_mid
                "\"path\" TEXT," + // 10: path
                "\"haslrc\" INTEGER," + // 11: haslrc
                "\"singerpic\" TEXT," + // 12: singerpic
                "\"size\" INTEGER," + // 13: size
                "\"ts\" INTEGER);"); // 14: ts
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, dropping a table that is absent does nothing instead of raising
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"song_recent_sheet\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SongRecentPlaySheet entity) {
        // The clear comes first because a null field binds nothing. Without it, a reused statement
        // would keep the previous entity's value at that index instead of NULL.
        stmt.clearBindings();
 
        String mid = entity.getMid();
        if (mid != null) {
            // Bind indices are the property ordinal plus one, for example mid ordinal 0 binds at
            // index 1 and ts ordinal 14 binds at index 15.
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
            // createAt is a boxed Long that is unboxed by bindLong, so the null check must come
            // first to avoid a NullPointerException.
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
            // The Integer is widened to long for bindLong, so a value such as 1 is stored as the
            // INTEGER 1.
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
 
        Long ts = entity.getTs();
        if (ts != null) {
            stmt.bindLong(15, ts);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SongRecentPlaySheet entity) {
        // Wraps the raw Android statement so this path shares the single binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this table's columns begin: 0 for a plain select, and
        // higher when other columns come first in the row. mid is the first of the fifteen
        // columns, so it sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SongRecentPlaySheet readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the constructor that takes the fifteen values in ordinal
        // order. Each isNull check turns an SQL NULL into a Java null rather than reading it as a
        // string or number. For example, with offset 3, ts is read from column 17.
        SongRecentPlaySheet entity = new SongRecentPlaySheet( //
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
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // ts
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SongRecentPlaySheet entity, int offset) {
        // Overwrites every field of the given object, including setting null for NULL columns,
        // using the same offsets as the constructor path above.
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
        entity.setTs(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
     }
    
    /** The key is the mid column, so the row id is not used. */
    @Override
    protected final String updateKeyAfterInsert(SongRecentPlaySheet entity, long rowId) {
        // The key is the mid bound at index 1, so this returns whatever mid the entity already
        // held. An entity with a null mid fails the NOT NULL constraint during the insert and so
        // never reaches this method.
        return entity.getMid();
    }
    
    @Override
    public String getKey(SongRecentPlaySheet entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getMid();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(SongRecentPlaySheet entity) {
        // Any non-null mid counts as a key, including an empty string.
        return entity.getMid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
