/*
 * Loads every saved song sheet through the greenDAO MySongSheetDao, newest CreateAt first, and
 * returns null instead of throwing when database access fails.
 */
package com.gallavia.ksing.utils;

import com.gallavia.base.storage.db.DatabaseManager;
import com.gallavia.base.storage.db.greendao.MySongSheetDao;
import com.gallavia.base.storage.db.sheets.MySongSheet;

import java.util.List;

public class SongSheetUtils {
    public static List<MySongSheet> getSongSheets() {
        List<MySongSheet> list = null;
        try {
            MySongSheetDao dao = DatabaseManager.getInstance().getMySongSheetDao();
            list = dao.queryBuilder().orderDesc(MySongSheetDao.Properties.CreateAt).list();
        } catch (Exception ex) {
        }
        return list;
    }
}
