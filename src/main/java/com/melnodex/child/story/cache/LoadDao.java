/*
 * Persists the app's download, playback, browsing, search and favorite data in SQLite through one
 * shared instance whose DbHelper is built on the first getInstance call, which every other method
 * depends on. Download directory rows and download detail rows are kept in step: adding details
 * creates the directory row if needed, and removing a directory's last detail (or all of them at
 * once) removes the directory row too. Most methods lock the instance and then the shared helper,
 * fetch the writable database for each call, and convert rows through paired toXValues and
 * cursorToX helpers so column names are defined in one place. List queries mostly return null both
 * for no rows and for a caught exception, and boolean results report that the statements ran
 * without throwing. Favorite items keep their text and time lists as JSON array strings, and media
 * items go to whichever table the caller names.
 */
package com.melnodex.child.story.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melnodex.child.story.data.DefaultMediaNode;
import com.melnodex.child.story.data.DownloadTask;
import com.melnodex.child.story.data.FavoriteItem;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.ResType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LoadDao {
    /**
     * Shared by every method as the database source and as the lock object; it stays null until
     * getInstance runs, so any data method called earlier fails on synchronized (helper).
     */
    private static DbHelper helper = null;
    private static LoadDao instance = null;
    /**
     * Schema version passed to DbHelper when the singleton is first built.
     */
    public static final int DB_VERSION = 5;
    /**
     * Favorite items table: one row per rid with its text and time lists stored as JSON array
     * strings.
     */
    private static final String ITEM_TABLE = "melnodex_story_item_table";

    private LoadDao() {
    }

    /**
     * The first call builds the helper and the instance together; later calls skip the block and
     * return the same object.
     */
    public static LoadDao getInstance() {
        if (instance == null && helper == null) {
            helper = new DbHelper(DB_VERSION);
            instance = new LoadDao();
        }
        return instance;
    }

    /**
     * Only the helper is closed; both static fields keep their values, so getInstance keeps
     * handing out this instance afterwards.
     */
    public void close() {
        if (helper != null)
            helper.close();
    }

    /**
     * Returns true whether the directory row already existed or was just inserted; false only for
     * null input or a caught exception. Callers reach this while already holding both locks, which
     * is fine because Java monitors are reentrant.
     */
    private synchronized boolean insertLoadDirIfAbsent(DefaultMediaNode info) {
        if (info == null)
            return false;

        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();

            try {
                Cursor cursor = db.query("android_dir_load_table", null,
                        "load_dir_tid=" + info.tableId, null, null, null,
                        null);

                // Any existing row with this load_dir_tid counts as present, so the stored title
                // is never overwritten by a later call with a different name.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.close();
                    return true;
                } else {
                    cursor.close();
                    ContentValues values = new ContentValues();
                    values.put("load_dir_name", info.title);
                    values.put("load_dir_tid", info.tableId);
                    // The row id from insert is not checked, so true here means the insert ran
                    // without throwing.
                    db.insert("android_dir_load_table", null, values);

                    return true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Removes every directory row with this tid; tid 0 is rejected before any database access.
     */
    private synchronized boolean deleteLoadDir(int tid) {
        if (tid == 0)
            return false;

        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();

            try {
                db.delete("android_dir_load_table", "load_dir_tid=" + tid, null);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Reads only the first matching directory row, with no ordering given; returns null when none
     * matches or a query fails.
     */
    public synchronized DefaultMediaNode getLoadDir(int tid) {
        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();

            try {
                Cursor cursor = db.query("android_dir_load_table", null,
                        "load_dir_tid=" + tid, null, null, null,
                        null);

                if (cursor == null || cursor.getCount() < 1) {
                    if (cursor != null)
                        cursor.close();
                    return null;
                }

                DefaultMediaNode result = null;
                if (cursor.moveToNext())
                    result = cursorToLoadDir(cursor);

                cursor.close();

                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Newest directory first because rows are ordered by _id descending; an empty table gives
     * null, not an empty list.
     */
    public synchronized List<DefaultMediaNode> getAllLoadDirs() {
        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();

            try {
                Cursor cursor = db.query("android_dir_load_table", null, null,
                        null, null, null, " _id DESC");

                if (cursor == null || cursor.getCount() < 1) {
                    if (cursor != null)
                        cursor.close();
                    return null;
                }

                List<DefaultMediaNode> result = new ArrayList<DefaultMediaNode>();
                while (cursor.moveToNext())
                    result.add(cursorToLoadDir(cursor));

                cursor.close();

                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Skips the insert when any detail with the same rid already exists, whatever its tid, and
     * returns true for that case. Otherwise it makes sure the parent directory row exists,
     * building it from the task's directory name and tableId, before adding the detail row.
     */
    public synchronized boolean insertLoadDetail(DownloadTask entity) {
        if (entity == null)
            return false;

        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();

            try {
                Cursor cursor = db
                        .query("android_load_detail", null,
                                "load_detail_rid=" + entity.rid, null,
                                null, null, null);

                if (cursor != null && cursor.getCount() > 0) {
                    cursor.close();
                    return true;
                } else {
                    if (cursor != null)
                        cursor.close();
                    DefaultMediaNode dir = new DefaultMediaNode();
                    dir.title = entity.directory;
                    dir.tableId = entity.tableId;
                    // The directory row is created before the detail so that a detail never exists
                    // without its directory entry.
                    insertLoadDirIfAbsent(dir);

                    db.insert("android_load_detail", null,
                            toDetailValues(entity));
                    return true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Batch insert that assumes every task shares the first task's tableId: the directory row and
     * the set of existing rids both come from entry 0. Example: existing rids {11, 12} for tid 5
     * and a list with rids 11 and 13 inserts only 13.
     */
    public synchronized boolean insertLoadDetails(List<DownloadTask> entitys) {
        if (entitys == null || entitys.size() <= 0)
            return false;

        synchronized (helper) {
            // An empty list was rejected above, so get(0) cannot fail here.
            int tid = entitys.get(0).tableId;
            DefaultMediaNode dir = new DefaultMediaNode();
            dir.title = entitys.get(0).directory;
            dir.tableId = tid;
            insertLoadDirIfAbsent(dir);

            HashSet<Integer> mExistRIds;
            SQLiteDatabase db = helper.getWritableDatabase();
            // The rid set is read once before the loop and not updated inside it, so two entries
            // with the same new rid in one list are both inserted.
            mExistRIds = queryDetailIds(db, "load_detail_tid=" + tid);
            // The transaction lets all inserts commit together; a caught exception skips
            // setTransactionSuccessful, so endTransaction rolls the batch back and false is
            // returned.
            db.beginTransaction();
            try {
                for (DownloadTask entity : entitys) {
                    if (!mExistRIds.contains(entity.rid)) {
                        db.insert("android_load_detail", null, toDetailValues(entity));
                    }
                }
                db.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }

        return false;
    }

    /**
     * Collects load_detail_rid from each row matching the raw SQL condition; no rows gives an
     * empty set. A missing rid column would put -1 into the set.
     */
    private HashSet<Integer> queryDetailIds(SQLiteDatabase db, String condition) {
        HashSet<Integer> result = new HashSet<Integer>();
        Cursor cursor = db.query("android_load_detail", null, condition, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                result.add(getIntColumn(cursor, "load_detail_rid"));
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Returns rids of tid's details whose status is 2, an empty set when none, or null if the
     * query throws. It locks only the helper, not the instance, which still excludes the other
     * methods because they all lock the helper too.
     */
    public HashSet<Integer> getCompletedIds(int tid) {
        synchronized (helper) {
            SQLiteDatabase db = null;
            HashSet<Integer> result = null;
            try {
                db = helper.getWritableDatabase();
                result = queryDetailIds(db, "load_detail_tid=" + tid + " AND load_detail_status = '2'");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Same as getCompletedIds but without the status filter, so every detail rid under the tid is
     * returned.
     */
    public HashSet<Integer> getDetailIds(int tid) {
        synchronized (helper) {
            SQLiteDatabase db = null;
            HashSet<Integer> result = null;
            try {
                db = helper.getWritableDatabase();
                result = queryDetailIds(db, "load_detail_tid=" + tid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * All details in insertion order (_id ascending). The finally block closes the cursor on every
     * path, including the early null return for an empty table.
     */
    public synchronized List<DownloadTask> getAllLoadDetails() {
        synchronized (helper) {
            Cursor cursor = null;
            final SQLiteDatabase db = helper.getWritableDatabase();

            try {
                cursor = db.query("android_load_detail", null, null, null,
                        null, null, " _id ASC");

                if (cursor == null || cursor.getCount() < 1) {
                    return null;
                }

                List<DownloadTask> result = new ArrayList<DownloadTask>();
                while (cursor.moveToNext()) {
                    result.add(cursorToDetail(cursor));
                }

                return result;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }

        return null;
    }

    /**
     * tid 0 is treated as "no directory" and returns null without querying; an unmatched tid also
     * returns null rather than an empty list.
     */
    public synchronized List<DownloadTask> getLoadDetailsByTid(int tid) {
        if (tid == 0)
            return null;

        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();

            try {
                Cursor cursor = db.query("android_load_detail", null, "load_detail_tid"
                        + "=" + tid, null, null, null, " _id ASC");

                if (cursor == null || cursor.getCount() < 1) {
                    if (cursor != null)
                        cursor.close();
                    return null;
                }

                List<DownloadTask> result = new ArrayList<DownloadTask>();
                while (cursor.moveToNext()) {
                    result.add(cursorToDetail(cursor));
                }

                cursor.close();
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Returns the earliest stored detail with this rid, or null when rid is 0, no row matches, or
     * the query throws.
     */
    public synchronized DownloadTask getLoadDetailByRid(int rid) {
        if (rid == 0)
            return null;

        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();

            try {
                Cursor cursor = db.query("android_load_detail", null, "load_detail_rid"
                        + "=" + rid, null, null, null, " _id ASC");

                if (cursor == null || cursor.getCount() < 1) {
                    if (cursor != null)
                        cursor.close();
                    return null;
                }

                DownloadTask result = null;
                if (cursor.moveToNext()) {
                    result = cursorToDetail(cursor);
                }

                cursor.close();
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Looks the detail up first to learn its tid, then deletes it and, when no details remain
     * under that tid, deletes the directory row as well. Example: tid 7 holding rids 70 and 71
     * keeps its directory after deleting 70, and loses it after deleting 71.
     */
    public synchronized boolean deleteLoadDetail(int rid) {
        if (rid == 0)
            return false;

        synchronized (helper) {
            // An unknown rid returns false before any transaction is opened.
            DownloadTask detail = getLoadDetailByRid(rid);
            if (detail == null)
                return false;
            int tid = detail.tableId;
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();

            try {
                db.delete("android_load_detail", "load_detail_rid=" + rid, null);

                // getLoadDetailsByTid returns null for an empty result, so the null check is what
                // detects that the last detail was removed.
                List<DownloadTask> details = getLoadDetailsByTid(tid);
                if (details == null || details.size() == 0) {
                    deleteLoadDir(tid);
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }

        return false;
    }

    /**
     * Deletes every detail of the tid and then its directory row inside one transaction, returning
     * true even if the tid had no rows.
     */
    public synchronized boolean deleteLoadDetailsByTid(int tid) {
        if (tid == 0)
            return false;

        synchronized (helper) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();

            try {
                db.delete("android_load_detail", "load_detail_tid=" + tid, null);
                deleteLoadDir(tid);

                db.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }

        return false;
    }

    /**
     * Shared writer for the single-field setters and updateLoadDetail; it changes only the columns
     * present in values on rows with this rid.
     */
    private synchronized boolean updateLoadDetailValues(int rid, ContentValues values) {
        if (rid == 0 || values == null)
            return false;

        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();

            try {
                // The affected-row count is ignored, so a rid with no stored detail still yields
                // true.
                db.update("android_load_detail", values, "load_detail_rid=" + rid,
                        null);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Each setter below rejects rid 0 and writes only its own columns, leaving status, lengths and
     * other fields untouched.
     */
    public synchronized boolean setFileLength(int rid, long length) {
        if (rid == 0)
            return false;

        ContentValues values = new ContentValues();
        values.put("load_detail_filelength", length);

        return updateLoadDetailValues(rid, values);
    }
    public synchronized boolean setFilePath(int rid, String filePath) {
        if (rid == 0)
            return false;

        ContentValues values = new ContentValues();
        values.put("load_detail_filepath", filePath);

        return updateLoadDetailValues(rid, values);
    }


    /**
     * Rewrites every detail column from the entity, including status and lengths, so stale fields
     * in the entity overwrite newer stored values.
     */
    public synchronized boolean updateLoadDetail(DownloadTask entity) {
        if (entity == null || entity.rid == 0)
            return false;

        ContentValues values = toDetailValues(entity);
        return updateLoadDetailValues(entity.rid, values);
    }

    public synchronized boolean setLoadLength(int rid, long length) {
        if (rid == 0)
            return false;

        ContentValues values = new ContentValues();
        values.put("load_detail_loadlength", length);

        return updateLoadDetailValues(rid, values);
    }

    /**
     * A null signature is rejected, but a null format is written as is.
     */
    public synchronized boolean setSignatureAndFormat(int rid, String sig,
                                                      String format) {
        if (rid == 0 || sig == null)
            return false;

        ContentValues values = new ContentValues();
        values.put("load_detail_sig", sig);
        values.put("load_detail_format", format);

        return updateLoadDetailValues(rid, values);
    }


    /**
     * Status must lie in -2..2 inclusive; for example status 3 returns false with no write.
     */
    public synchronized boolean setStatus(int rid, int status) {
        if (rid == 0 || status < -2 || status > 2)
            return false;

        ContentValues values = new ContentValues();
        values.put("load_detail_status", status);

        return updateLoadDetailValues(rid, values);
    }
    /**
     * condition is raw SQL for the WHERE clause; null updates every detail row, which is how
     * resetAllStatus works.
     */
    public synchronized boolean updateStatusWhere(int status, String condition) {
        if (status < -2 || status > 2) {
            return false;
        }
        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();
            try {
                ContentValues values = new ContentValues();
                values.put("load_detail_status", status);
                db.update("android_load_detail", values, condition, null);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    /**
     * Sets one status on all download details, subject to the same -2..2 range check in
     * updateStatusWhere.
     */
    public synchronized boolean resetAllStatus(int status) {
        return updateStatusWhere(status, null);
    }

    /**
     * Applies the status to every detail of one tid; tid 0 is refused here before
     * updateStatusWhere is reached.
     */
    public synchronized boolean setStatusByTid(int tid, int status) {
        if (tid == 0 || status < -2 || status > 2)
            return false;

        return updateStatusWhere(status, "load_detail_tid=" + tid);
    }

    /**
     * Like setStatusByTid but rows already at status 2 keep their status.
     */
    public synchronized boolean setStatusByTidExcludingDone(int tid, int status) {
        if (tid == 0 || status < -2 || status > 2)
            return false;

        return updateStatusWhere(status, "load_detail_tid=" + tid + " AND load_detail_status <> '2'");
    }

    /**
     * The caller names the table, so this serves any table sharing the media column layout.
     * Deleting and reinserting inside one transaction gives the item a fresh, highest _id, so the
     * _id DESC queries below return it first.
     */
    public synchronized boolean replaceItem(String tableName, MediaNode item) {
        if (item == null)
            return false;

        synchronized (helper) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            Cursor cursor = null;
            try {
                // The id is quoted as a string literal here, while deleteItem and getLatestItem
                // compare it unquoted.
                String condition = "id='" + item.tableId + "'";
                cursor = db.query(tableName, null, condition, null, null, null, null);

                // When no row matches, nothing is deleted and the insert simply adds the item.
                if (cursor != null && cursor.getCount() > 0)
                    db.delete(tableName, condition, null);

                db.insert(tableName, null, toMediaValues(item));

                db.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
                db.endTransaction();
            }
        }

        return false;
    }


    /**
     * Removes every row with this id from the named table; true means only that the delete did not
     * throw.
     */
    public synchronized boolean deleteItem(String tableName, int id) {
        synchronized (helper) {
            SQLiteDatabase db = helper.getWritableDatabase();

            try {
                db.delete(tableName, "id=" + id, null);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Empties the recent table entirely.
     */
    public synchronized boolean clearRecent() {
        synchronized (helper) {
            SQLiteDatabase db = helper.getWritableDatabase();

            try {
                db.delete("melnodex_story_recent_table", null, null);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * id 0 means "no filter", giving the newest row of the whole table; any other id gives the
     * newest row with that id.
     */
    public synchronized MediaNode getLatestItem(String tableName, int id) {
        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();

            try {
                String condition = "id=" + id;
                // The limit is appended to the order clause string, so only one row comes back and
                // the loop below runs at most once.
                Cursor cursor = db.query(tableName, null, (id == 0 ? null : condition), null,
                        null, null, " _id DESC limit 1");

                if (cursor == null || cursor.getCount() < 1) {
                    if (cursor != null)
                        cursor.close();
                    return null;
                }

                MediaNode result = null;
                while (cursor.moveToNext())
                    result = cursorToMediaItem(cursor);

                cursor.close();
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Returns up to 500 rows matching a raw SQL condition, newest first; a null condition selects
     * from the whole table, and no matches gives null.
     */
    public synchronized FilterableList<MediaNode> queryItems(String tableName, String condition) {
        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();

            try {
                Cursor cursor = db.query(tableName, null, condition, null, null,
                        null, " _id DESC limit " + 500);

                if (cursor == null || cursor.getCount() < 1) {
                    if (cursor != null)
                        cursor.close();
                    return null;
                }

                FilterableList<MediaNode> results = new FilterableList<MediaNode>();
                while (cursor.moveToNext())
                    results.add(cursorToMediaItem(cursor));

                cursor.close();
                return results;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Moves a keyword to the top of the history: an existing copy is removed and the keyword is
     * inserted again, so it receives the newest _id. Null or empty keywords are rejected.
     */
    public synchronized boolean addLocalSearchKeyword(String keyword) {
        if (keyword == null || keyword.equals("")) {
            return false;
        }

        synchronized (helper) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                String condition = "local_search_keywords=?";
                Cursor cursor = db.query("android_local_search_table", null, condition,
                        new String[]{keyword}, null, null, null);

                // removeLocalSearchKeyword locks the same monitors already held here, which
                // reentrancy allows, and its delete runs while this transaction is still open.
                if (cursor != null && cursor.getCount() > 0)
                    removeLocalSearchKeyword(keyword);
                if (cursor != null)
                    cursor.close();

                ContentValues values = new ContentValues();
                values.put("local_search_keywords", keyword);

                db.insert("android_local_search_table", null, values);

                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                db.endTransaction();
            }
        }
        // Trimming happens after the transaction has ended and outside the helper lock, but still
        // under this method's instance lock.
        trimSearchKeywords();

        return true;
    }

    // Keeps only the 10 newest keywords.
    private void trimSearchKeywords() {
        // The list is newest first, so its last element is the oldest keyword; null means the
        // table is empty and nothing needs trimming.
        List<String> keywords = getLocalSearchKeywords();
        if (keywords == null) {
            return;
        }
        // The list is fetched again after each delete. Example: with 12 keywords the two oldest
        // are removed and the loop stops at 10.
        for (int size = keywords.size(); size > 10; size = keywords.size()) {
            removeLocalSearchKeyword(keywords.get(size - 1));
            keywords = getLocalSearchKeywords();
        }
    }

    /**
     * Deletes the whole search history in one statement.
     */
    public synchronized boolean clearLocalSearch() {
        synchronized (helper) {
            SQLiteDatabase db = helper.getWritableDatabase();

            try {
                db.delete("android_local_search_table", null, null);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Deletes every row equal to the keyword, bound as a query argument rather than concatenated.
     */
    public synchronized boolean removeLocalSearchKeyword(String keyword) {
        if (keyword == null || keyword.equals("")) {
            return false;
        }

        synchronized (helper) {
            SQLiteDatabase db = helper.getWritableDatabase();

            try {
                db.delete("android_local_search_table", "local_search_keywords=?",
                        new String[]{keyword});
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Keywords newest first by _id; an empty table gives null rather than an empty list.
     */
    public synchronized List<String> getLocalSearchKeywords() {
        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();

            try {
                Cursor cursor = db.query("android_local_search_table", null,
                        null, null, null, null, " _id DESC");

                if (cursor == null || cursor.getCount() < 1) {
                    if (cursor != null)
                        cursor.close();
                    return null;
                }

                List<String> result = new ArrayList<String>();
                while (cursor.moveToNext())
                    result.add(getStringColumn(cursor, "local_search_keywords"));

                cursor.close();

                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Returns the stored row when one with this rid exists, so the caller gets the database values
     * rather than its own entity. Otherwise it inserts the entity and returns that same object; a
     * caught exception leaves the result null.
     */
    public synchronized DownloadTask insertPlayDetailIfAbsent(DownloadTask entity) {
        if (entity == null) {
            return null;
        }

        DownloadTask result = null;
        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();

            try {
                Cursor cursor = db.query("melnodex_story_play_load_detail", null,
                        "load_play_load_rid=" + entity.rid, null, null,
                        null, null);

                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        result = cursorToPlayDetail(cursor);
                    }
                    cursor.close();
                } else {
                    cursor.close();

                    db.insert("melnodex_story_play_load_detail", null,
                            toPlayValues(entity));

                    // 因为该语句执行的是插入，避免了后面的查询操作
                    result = entity;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Inserts every task without checking for existing rids, all in one transaction; an empty list
     * commits nothing and still returns true.
     */
    public synchronized boolean insertPlayDetails(List<DownloadTask> detailList) {
        if (detailList == null)
            return false;

        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                for (DownloadTask detail : detailList) {
                    db.insert("melnodex_story_play_load_detail", null,
                            toPlayValues(detail));
                }
                db.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
        return false;
    }

    /**
     * rid arrives as a string and is placed directly into the WHERE clause; null or empty is
     * refused.
     */
    public synchronized boolean deletePlayDetail(String rid) {
        if (rid == null || rid.equals(""))
            return false;

        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();
            try {
                db.delete("melnodex_story_play_load_detail",
                        "load_play_load_rid=" + rid, null);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Returns the earliest play row with this rid, or null for rid 0, no match, or a failed query.
     */
    public synchronized DownloadTask getPlayDetailByRid(int rid) {
        if (rid == 0)
            return null;

        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();

            try {
                Cursor cursor = db.query("melnodex_story_play_load_detail", null,
                        "load_play_load_rid=" + rid, null, null, null,
                        " _id ASC");

                if (cursor == null || cursor.getCount() < 1) {
                    if (cursor != null)
                        cursor.close();
                    return null;
                }

                DownloadTask result = null;
                if (cursor.moveToNext()) {
                    result = cursorToPlayDetail(cursor);
                }

                cursor.close();
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Hands the writable database to the helper's recreateTables; unlike the data methods, it
     * takes no lock.
     */
    public void rebuildTables() {
        SQLiteDatabase db = helper.getWritableDatabase();
        helper.recreateTables(db);
    }

    /**
     * An empty table returns null even though an empty list was prepared before the query.
     */
    public synchronized List<DownloadTask> getAllPlayDetails() {
        List<DownloadTask> details = new ArrayList<DownloadTask>();

        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();

            try {
                Cursor cursor = db.query("melnodex_story_play_load_detail", null, null, null,
                        null, null, null);

                if (cursor == null || cursor.getCount() < 1) {
                    if (cursor != null)
                        cursor.close();
                    return null;
                }

                while (cursor.moveToNext()) {
                    details.add(cursorToPlayDetail(cursor));
                }
                cursor.close();
                return details;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Read-modify-write: loads the play row, changes one field, then rewrites every play column
     * through updatePlayDetail. The instance lock keeps the read and write together against the
     * other locked methods here; true means only that the row existed, since the update result is
     * not used.
     */
    public synchronized boolean setPlayLoadLength(int rid, long length) {
        if (rid == 0) {
            return false;
        }

        DownloadTask entity = getPlayDetailByRid(rid);
        if (entity != null) {
            entity.downLength = length;
            updatePlayDetail(entity);
            return true;
        }

        return false;
    }
    public synchronized boolean setPlayFileLength(int rid, long length) {
        if (rid == 0) {
            return false;
        }
        DownloadTask entity = getPlayDetailByRid(rid);
        if (entity != null) {
            entity.fileLength = length;
            updatePlayDetail(entity);
            return true;
        }
        return false;
    }
    /**
     * Empty or null formats are rejected, and the rest follows the same load, change and rewrite
     * pattern as setPlayLoadLength.
     */
    public synchronized boolean setPlayFormat(int rid, String format) {
        if (rid == 0 || format == null || format.equals("")) {
            return false;
        }
        DownloadTask entity = getPlayDetailByRid(rid);
        if (entity != null) {
            entity.format = format;
            updatePlayDetail(entity);
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the signature; an empty or null signature returns false without touching
     * the row.
     */
    public synchronized boolean setPlaySignature(int rid, String signature) {
        if (rid == 0 || signature == null || signature.equals("")) {
            return false;
        }
        DownloadTask entity = getPlayDetailByRid(rid);
        if (entity != null) {
            entity.sig = signature;
            updatePlayDetail(entity);
            return true;
        }
        return false;
    }

    /**
     * Overwrites all play columns of rows with the entity's rid from toPlayValues, so every field
     * in the entity must be current.
     */
    private synchronized boolean updatePlayDetail(DownloadTask entity) {
        if (entity == null) {
            return false;
        }
        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();
            try {
                String condition = "load_play_load_rid=" + entity.rid;
                db.update("melnodex_story_play_load_detail", toPlayValues(entity), condition, null);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Removes every play row in one delete.
     */
    public synchronized boolean clearPlayDetails() {
        synchronized (helper) {
            final SQLiteDatabase db = helper.getWritableDatabase();
            try {
                db.delete("melnodex_story_play_load_detail", null, null);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * A null cursor gives an empty string, while a column missing from the cursor gives null, so
     * callers see different values for the two cases.
     */
    private static String getStringColumn(Cursor cursor, String column) {
        if (cursor == null)
            return "";

        int index = cursor.getColumnIndex(column);

        return index == -1 ? null : cursor.getString(index);
    }

    /**
     * A null cursor gives 0 and a missing column gives -1.
     */
    private int getIntColumn(Cursor cursor, String column) {
        if (cursor == null)
            return 0;

        int index = cursor.getColumnIndex(column);

        return index == -1 ? -1 : cursor.getInt(index);
    }

    /**
     * Same convention as getIntColumn, using long values.
     */
    private long getLongColumn(Cursor cursor, String column) {
        if (cursor == null)
            return 0;

        int index = cursor.getColumnIndex(column);

        return index == -1 ? -1 : cursor.getLong(index);
    }

    /**
     * Field-to-column mapping for play rows; cursorToPlayDetail reads back exactly these seven
     * columns.
     */
    private ContentValues toPlayValues(DownloadTask entity) {

        ContentValues values = new ContentValues();

        values.put("load_play_load_tid", entity.tableId);
        values.put("load_play_load_rid", entity.rid);
        values.put("load_play_load_name", entity.name);
        values.put("load_play_load_loadlength", entity.downLength);
        values.put("load_play_load_filelength", entity.fileLength);
        values.put("load_play_load_sig", entity.sig);
        values.put("load_play_load_format", entity.format);

        return values;
    }

    /**
     * Builds a task from a play row; fields with no play column, such as status, keep
     * DownloadTask's defaults.
     */
    private DownloadTask cursorToPlayDetail(Cursor cursor) {

        DownloadTask entity = new DownloadTask();

        entity.tableId = getIntColumn(cursor, "load_play_load_tid");
        entity.rid = getIntColumn(cursor, "load_play_load_rid");
        entity.name = getStringColumn(cursor, "load_play_load_name");
        entity.downLength = getLongColumn(cursor, "load_play_load_loadlength");
        entity.fileLength = getLongColumn(cursor, "load_play_load_filelength");
        entity.sig = getStringColumn(cursor, "load_play_load_sig");
        entity.format = getStringColumn(cursor, "load_play_load_format");

        return entity;
    }

    /**
     * Reads directory columns that insertLoadDirIfAbsent never writes, such as artist and image;
     * those come back with whatever values the stored row holds.
     */
    private DefaultMediaNode cursorToLoadDir(Cursor cursor) {
        DefaultMediaNode info = new DefaultMediaNode();

        info.tableId = getIntColumn(cursor, "load_dir_tid");
        info.title = getStringColumn(cursor, "load_dir_name");
        info.artist = getStringColumn(cursor, "load_dir_artist");
        info.imageUrl = getStringColumn(cursor, "load_dir_img");
        info.description = getStringColumn(cursor, "load_dir_digest");
        info.playCount = getIntColumn(cursor, "load_dir_count");
        info.hot = getIntColumn(cursor, "load_dir_hot") != 0;
        info.type = getIntColumn(cursor, "load_dir_type");
        info.newChapter = getIntColumn(cursor, "load_dir_updateindex");

        // Missing type is derived from the id range
        if (info.type == 0) {
            // Only a stored 0 triggers this; a missing column reads as -1 and is kept. Example:
            // tableId 523 becomes type 2, tableId 1000001 becomes type 1.
            if (info.tableId < 1000000) {
                info.type = 2;
            } else {
                info.type = 1;
            }
        }

        return info;
    }

    /**
     * Full detail row used both for inserts and by updateLoadDetail, so adding a column means
     * updating this method and cursorToDetail together.
     */
    private ContentValues toDetailValues(DownloadTask entity) {
        ContentValues values = new ContentValues();

        values.put("load_detail_tid", entity.tableId);
        values.put("load_detail_dir", entity.directory);
        values.put("load_detail_rid", entity.rid);
        values.put("load_detail_name", entity.name);
        values.put("load_detail_status", entity.status);
        values.put("load_detail_loadlength", entity.downLength);
        values.put("load_detail_filelength", entity.fileLength);
        values.put("load_detail_sig", entity.sig);
        values.put("load_detail_format", entity.format);
        values.put("load_detail_artist", entity.artist);
        values.put("load_detail_duration", entity.duration);
        values.put("load_detail_book", entity.book);
        values.put("load_detail_filepath", entity.filePath);

        return values;
    }

    /**
     * Mirror of toDetailValues; an absent column leaves -1 in numeric fields and null in strings.
     */
    private DownloadTask cursorToDetail(Cursor cursor) {
        DownloadTask entity = new DownloadTask();

        entity.directory = getStringColumn(cursor, "load_detail_dir");
        entity.tableId = getIntColumn(cursor, "load_detail_tid");
        entity.rid = getIntColumn(cursor, "load_detail_rid");
        entity.name = getStringColumn(cursor, "load_detail_name");
        entity.status = getIntColumn(cursor, "load_detail_status");
        entity.downLength = getLongColumn(cursor, "load_detail_loadlength");
        entity.fileLength = getLongColumn(cursor, "load_detail_filelength");
        entity.sig = getStringColumn(cursor, "load_detail_sig");
        entity.format = getStringColumn(cursor, "load_detail_format");
        entity.artist = getStringColumn(cursor, "load_detail_artist");
        entity.duration = getIntColumn(cursor, "load_detail_duration");
        entity.book = getIntColumn(cursor, "load_detail_book");
        entity.filePath = getStringColumn(cursor, "load_detail_filepath");

        return entity;
    }

    /**
     * True once getInstance has created the helper; close does not reset it.
     */
    public boolean isReady() {
        return helper != null;
    }

    /**
     * Replaces any row for the rid by delete then insert, without a transaction and without
     * catching exceptions, so database or JSON errors reach the caller. Returns the same item
     * object it was given.
     */
    public synchronized FavoriteItem saveItem(FavoriteItem item) {
        synchronized (helper) {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("rid", item.rid);
            // Both lists are stored as JSON array text and parsed back in queryFavoriteItems.
            values.put("texts", new JSONArray(item.texts).toString());
            values.put("times", new JSONArray(item.times).toString());
            db.delete(ITEM_TABLE, "rid=?", new String[]{String.valueOf(item.rid)});
            db.insert(ITEM_TABLE, null, values);
        }
        return item;
    }

    /**
     * rid is passed as a bound argument; an unknown rid returns false.
     */
    public synchronized boolean hasItem(String rid) {
        synchronized (helper) {
            Cursor cursor = helper.getWritableDatabase().query(ITEM_TABLE, null, "rid=?", new String[]{rid},
                    null, null, null);
            boolean has = cursor.getCount() > 0;
            cursor.close();
            return has;
        }
    }

    /**
     * Returns the first matching favorite or null; the rid is turned into a string for the bound
     * argument.
     */
    public synchronized FavoriteItem getItem(int rid) {
        List<FavoriteItem> items = queryFavoriteItems("rid=?", new String[]{String.valueOf(rid)});
        return items.isEmpty() ? null : items.get(0);
    }

    public synchronized List<FavoriteItem> getAllItems() {
        return queryFavoriteItems(null, null);
    }

    /**
     * Creates the favorite if needed, appends the text and saves the whole item; it returns true
     * whenever no exception is thrown.
     */
    public synchronized boolean addItemText(int rid, String text) {
        FavoriteItem item = getOrCreateItem(rid);
        item.texts.add(text);
        saveItem(item);
        return true;
    }

    public synchronized boolean addItemTime(int rid, long timeMills) {
        FavoriteItem item = getOrCreateItem(rid);
        item.times.add(timeMills);
        saveItem(item);
        return true;
    }

    /**
     * Returns false without writing when the item is missing or does not contain the text.
     */
    public synchronized boolean removeItemText(int rid, String text) {
        FavoriteItem item = getItem(rid);
        if (item == null || !item.texts.remove(text)) {
            return false;
        }
        saveItem(item);
        return true;
    }

    public synchronized boolean removeItemTime(int rid, long timeMills) {
        FavoriteItem item = getItem(rid);
        // Boxing to Long makes remove compare by value against the stored timestamps.
        if (item == null || !item.times.remove(Long.valueOf(timeMills))) {
            return false;
        }
        saveItem(item);
        return true;
    }

    /**
     * A new item is not saved here; it reaches the database only when the caller calls saveItem.
     */
    private FavoriteItem getOrCreateItem(int rid) {
        FavoriteItem item = getItem(rid);
        if (item == null) {
            item = new FavoriteItem();
            item.rid = rid;
        }
        return item;
    }

    /**
     * Returns an empty list, not null, when nothing matches; selection and args go straight to the
     * query.
     */
    private List<FavoriteItem> queryFavoriteItems(String selection, String[] args) {
        List<FavoriteItem> items = new ArrayList<FavoriteItem>();
        synchronized (helper) {
            Cursor cursor = helper.getWritableDatabase().query(ITEM_TABLE, null, selection, args, null, null, null);
            while (cursor.moveToNext()) {
                FavoriteItem item = new FavoriteItem();
                item.rid = getIntColumn(cursor, "rid");
                try {
                    // If a JSON column fails to parse, the catch below keeps whatever was read so
                    // far and the item is still added.
                    JSONArray texts = new JSONArray(getStringColumn(cursor, "texts"));
                    for (int i = 0; i < texts.length(); i++) {
                        item.texts.add(texts.getString(i));
                    }
                    JSONArray times = new JSONArray(getStringColumn(cursor, "times"));
                    for (int i = 0; i < times.length(); i++) {
                        item.times.add(times.getLong(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                items.add(item);
            }
            cursor.close();
        }
        return items;
    }

    /**
     * Several fields live in generic columns: orderIndex is written to res1 as text, imageUrl to
     * res2, vip to res3 as 1 or 0, and rank to is_music.
     */
    private ContentValues toMediaValues(MediaNode item) {
        ContentValues values = new ContentValues();

        values.put("album", item.album);
        values.put("artist", item.artist);
        values.put("child_number", item.childCount);
        values.put("duration", item.duration);
        values.put("name", item.title);
        values.put("parent_id", item.rootId);
        values.put("play_count", item.playCount);
        values.put("play_to", item.progress);
        values.put("request_type", item.method);
        values.put("id", item.tableId);
        values.put("uid", item.uid);
        values.put("uname", item.author);
        values.put("score_count", item.scoreCount);
        values.put("search_key", item.searchKey);
        values.put("COMMON_SERIES", item.commonSeries);
        values.put("summary", item.description);
        values.put("url", item.getUrl());
        values.put("is_music", item.rank);
        values.put("cate_id", item.category);
        values.put("file_size", item.fileSize);
        // Stored as text, so cursorToMediaItem has to parse it back. Example: orderIndex 7 is
        // written as "7" and read back as 7.
        values.put("res1", "" + item.orderIndex);
        values.put("res2", item.imageUrl);
        values.put("res3", item.vip ? 1 : 0);
        values.put("uid", item.uid);

        // With no resType the column is left out, so an insert leaves res_type at its table
        // default.
        if (null != item.resType) {
            values.put("res_type", item.resType.getValue());
        }

        return values;
    }

    /**
     * Reverses toMediaValues; the generic res columns are decoded back into orderIndex, imageUrl
     * and vip.
     */
    private MediaNode cursorToMediaItem(Cursor cursor) {
        MediaNode node = new MediaNode();

        node.album = getStringColumn(cursor, "album");
        node.artist = getStringColumn(cursor, "artist");
        node.childCount = getIntColumn(cursor, "child_number");
        node.duration = getStringColumn(cursor, "duration");
        node.title = getStringColumn(cursor, "name");
        node.rootId = getIntColumn(cursor, "parent_id");
        node.playCount = getIntColumn(cursor, "play_count");
        node.progress = getIntColumn(cursor, "play_to");
        node.method = getIntColumn(cursor, "request_type");
        node.tableId = getIntColumn(cursor, "id");
        node.uid = getIntColumn(cursor, "uid");
        node.author = getStringColumn(cursor, "uname");
        node.scoreCount = getIntColumn(cursor, "score_count");
        node.searchKey = getStringColumn(cursor, "search_key");
        node.commonSeries = getIntColumn(cursor, "COMMON_SERIES");
        node.setUrl(getStringColumn(cursor, "url"));
        node.description = getStringColumn(cursor, "summary");
        node.rank = getIntColumn(cursor, "is_music");
        node.category = getIntColumn(cursor, "cate_id");
        node.fileSize = getIntColumn(cursor, "file_size");
        // resType is rebuilt from the stored text through ResType.fromValue.
        node.resType = ResType.fromValue(getStringColumn(cursor,
                "res_type"));
        node.vip = getIntColumn(cursor,
                "res3") > 0 ? true : false;

        // Integer.parseInt throws on non-numeric text, and the calling query method then catches
        // the exception and returns null.
        if (getStringColumn(cursor, "res1") != null) {
            node.orderIndex = Integer.parseInt(getStringColumn(cursor,
                    "res1"));
        }

        if (getStringColumn(cursor, "res2") != null) {
            node.imageUrl = getStringColumn(cursor, "res2");
        }

        return node;
    }

}
