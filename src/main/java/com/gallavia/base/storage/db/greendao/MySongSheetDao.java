/*
 * Maps MySongSheet objects, keyed by a string id, to a fifteen-column SQLite table through
 * greenDAO's AbstractDao. bindValues writes fields to 1-based statement parameters, and the two
 * readEntity methods read them back from a cursor offset. Fourteen fields are nullable objects,
 * stored as NULL when absent. mEffectId is a primitive int in a NOT NULL column: it is bound on
 * every write and read without a null check. Score and isAddedVideo are converted on the way in
 * and out, float to REAL and Boolean to 0 or 1.
 */
package com.gallavia.base.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gallavia.base.storage.db.sheets.MySongSheet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "my_song_sheet". Keyed by the work id.
 */
public class MySongSheetDao extends AbstractDao<MySongSheet, String> {

    /**
     * DaoConfig reads this name and the Properties fields by reflection; MigrationHelper's column
     * matching relies on them.
     */
    public static final String TABLENAME = "my_song_sheet";

    /**
     * Properties of entity MySongSheet. Each ordinal is the column index; the order here, in createTable,
     * in bindValues and in readEntity must stay the same.
     */
    public static class Properties {
        /**
         * The primary key flag is true here: rows are identified by the text id, not by a row id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "id");
        public final static Property Singer = new Property(1, String.class, "singer", false, "singer");
        public final static Property Singerpic = new Property(2, String.class, "singerpic", false, "singerpic");
        public final static Property Name = new Property(3, String.class, "name", false, "name");
        public final static Property LocalPath = new Property(4, String.class, "localPath", false, "localPath");
        public final static Property LocalIconPath = new Property(5, String.class, "localIconPath", false, "localIconPath");
        public final static Property Size = new Property(6, Long.class, "size", false, "size");
        /**
         * Media type is kept as free TEXT, not as a number.
         */
        public final static Property MediaType = new Property(7, String.class, "mediaType", false, "mediaType");
        public final static Property Grade = new Property(8, String.class, "grade", false, "grade");
        /**
         * Float is stored in a REAL column and bound through bindDouble, so 87.5f is written as
         * 87.5.
         */
        public final static Property Score = new Property(9, Float.class, "score", false, "score");
        /**
         * SQLite has no boolean type; the value goes into an INTEGER column as 1 or 0.
         */
        public final static Property IsAddedVideo = new Property(10, Boolean.class, "isAddedVideo", false, "isAddedVideo");
        public final static Property Duration = new Property(11, Long.class, "duration", false, "duration");
        /**
         * The Java name createAt maps to the column create_at.
         */
        public final static Property CreateAt = new Property(12, Long.class, "createAt", false, "create_at");
        public final static Property MBzId = new Property(13, String.class, "mBzId", false, "mBzId");
        /**
         * int.class, not Integer: the only non-nullable property, matching the NOT NULL column in
         * createTable.
         */
        public final static Property MEffectId = new Property(14, int.class, "mEffectId", false, "mEffectId");
    }


    /**
     * Builds the DAO without a session; the two-argument form also passes the SheetDaoSession.
     */
    public MySongSheetDao(DaoConfig config) {
        super(config);
    }

    public MySongSheetDao(DaoConfig config, SheetDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, CREATE fails if my_song_sheet already exists; with true, an existing table
        // is kept unchanged.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Besides the id key, only mEffectId is NOT NULL; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"my_song_sheet\" (" + //
                "\"id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"singer\" TEXT ," + // 1: singer
                "\"singerpic\" TEXT ," + // 2: singerpic
                "\"name\" TEXT ," + // 3: name
                "\"localPath\" TEXT ," + // 4: localPath
                "\"localIconPath\" TEXT ," + // 5: localIconPath
                "\"size\" INTEGER ," + // 6: size
                "\"mediaType\" TEXT ," + // 7: mediaType
                "\"grade\" TEXT ," + // 8: grade
                "\"score\" REAL ," + // 9: score
                "\"isAddedVideo\" INTEGER ," + // 10: isAddedVideo
                "\"duration\" INTEGER ," + // 11: duration
                "\"create_at\" INTEGER ," + // 12: createAt
                "\"mBzId\" TEXT ," + // 13: mBzId
                "\"mEffectId\" INTEGER NOT NULL);"); // 14: mEffectId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns dropping a missing table into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"my_song_sheet\"";
        db.execSQL(sql);
    }

    /**
     * Writes field ordinal n to parameter n+1, skipping nulls, except mEffectId, which is always
     * bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MySongSheet entity) {
        // Prepared statements can be reused, so clearing first keeps a skipped field NULL rather
        // than holding an earlier entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Parameters are 1-based: id, ordinal 0, binds to 1.
            stmt.bindString(1, id);
        }

        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(2, singer);
        }

        String singerpic = entity.getSingerpic();
        if (singerpic != null) {
            stmt.bindString(3, singerpic);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(5, localPath);
        }

        String localIconPath = entity.getLocalIconPath();
        if (localIconPath != null) {
            stmt.bindString(6, localIconPath);
        }

        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(7, size);
        }

        String mediaType = entity.getMediaType();
        if (mediaType != null) {
            stmt.bindString(8, mediaType);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(9, grade);
        }

        Float score = entity.getScore();
        if (score != null) {
            // Widened to double for the REAL column; a score of 87.5f binds as 87.5.
            stmt.bindDouble(10, score);
        }

        Boolean isAddedVideo = entity.getIsAddedVideo();
        if (isAddedVideo != null) {
            // true binds 1 and false binds 0; null leaves parameter 11 unbound, so the column is
            // NULL.
            stmt.bindLong(11, isAddedVideo ? 1L : 0L);
        }

        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(12, duration);
        }

        Long createAt = entity.getCreateAt();
        if (createAt != null) {
            stmt.bindLong(13, createAt);
        }

        String mBzId = entity.getMBzId();
        if (mBzId != null) {
            stmt.bindString(14, mBzId);
        }
        // Bound on every write without a null check, so the NOT NULL column always gets a value, 0
        // included.
        stmt.bindLong(15, entity.getMEffectId());
    }

    /**
     * Adapter for Android's SQLiteStatement: it wraps the statement and reuses the generic binding
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MySongSheet entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads the id from the first column of this entity's block, which starts at offset.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new entity from columns offset to offset+14 in Properties order. Each nullable
     * column is tested with isNull first; mEffectId is read directly because its column cannot be
     * NULL.
     */
    @Override
    public MySongSheet readEntity(Cursor cursor, int offset) {
        MySongSheet entity = new MySongSheet( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // singer
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // singerpic
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // localPath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // localIconPath
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // size
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mediaType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // grade
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // score
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // isAddedVideo
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // duration
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // createAt
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // mBzId
            cursor.getInt(offset + 14) // mEffectId
        );
        return entity;
    }

    /**
     * Refills an existing entity from the same column layout, overwriting every field, the id
     * included.
     */
    @Override
    public void readEntity(Cursor cursor, MySongSheet entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSinger(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSingerpic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocalPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocalIconPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSize(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setMediaType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGrade(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // REAL is read back as float.
        entity.setScore(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        // Any non-zero stored value reads back as true: 1 gives true, 0 gives false, NULL gives
        // null.
        entity.setIsAddedVideo(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setDuration(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCreateAt(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setMBzId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // No isNull test, since the column is NOT NULL.
        entity.setMEffectId(cursor.getInt(offset + 14));
    }

    /**
     * The key is the entity's own id, so the rowId produced by the insert is ignored.
     */
    @Override
    protected final String updateKeyAfterInsert(MySongSheet entity, long rowId) {
        return entity.getId();
    }

    /**
     * A null entity yields null rather than an exception.
     */
    @Override
    public String getKey(MySongSheet entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A key exists only when id is set; it calls the entity directly, so it expects a non-null
     * entity.
     */
    @Override
    public boolean hasKey(MySongSheet entity) {
        return entity.getId() != null;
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
