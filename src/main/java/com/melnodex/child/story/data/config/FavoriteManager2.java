/*
 * Gives singleton access to the favorites database. getInstance lazily creates the instance
 * together with the shared LoadDao helper, and every other method passes straight through to that
 * helper. If either static field is null, both are set again, so the instance returned can differ
 * between calls.
 */
package com.melnodex.child.story.data.config;

import java.util.List;

import com.melnodex.child.story.cache.LoadDao;
import com.melnodex.child.story.data.FavoriteItem;

/**
 * 数据库访问的封装类
 *
 */

public class FavoriteManager2 {
    private static FavoriteManager2 INSTANCE;
    private static LoadDao dbHelper;

    private FavoriteManager2() {
    }

    public static FavoriteManager2 getInstance() {
        // The helper is a static field, so instance methods work only after this method has set
        // it; every instance comes from here, which ensures that.
        if (INSTANCE == null || dbHelper == null) {
            INSTANCE = new FavoriteManager2();
            dbHelper = LoadDao.getInstance();
        }
        return INSTANCE;
    }

    public FavoriteItem saveItem(FavoriteItem item) {
        return dbHelper.saveItem(item);
    }

    public boolean hasItem(String rid) {
        return dbHelper.hasItem(rid);
    }

    public FavoriteItem getItem(int rid) {
        return dbHelper.getItem(rid);
    }

    public boolean addItemText(int rid, String timeText) {
        return dbHelper.addItemText(rid, timeText);
    }

    public boolean addItemTime(int rid, long timeMills) {
        return dbHelper.addItemTime(rid, timeMills);
    }

    public boolean isReady() {
        return dbHelper.isReady();
    }

    public boolean removeItemText(int rid, String timeText) {
        return dbHelper.removeItemText(rid, timeText);
    }

    public boolean removeItemTime(int rid, long timeMills) {
        return dbHelper.removeItemTime(rid, timeMills);
    }

    public List<FavoriteItem> getAllItems() {
        return dbHelper.getAllItems();
    }

}
