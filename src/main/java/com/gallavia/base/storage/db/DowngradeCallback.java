/*
 * Migration callback used when the schema version goes down, letting MigrationHelper drop and
 * recreate the tables through SheetDaoMaster's generated table methods, with ifExists passed
 * through unchanged.
 */
package com.gallavia.base.storage.db;

import com.gallavia.base.storage.MigrationHelper;
import com.gallavia.base.storage.db.greendao.SheetDaoMaster;

class DowngradeCallback implements MigrationHelper.TableRecreateListener {
    final SheetOpenHelper helper;

    DowngradeCallback(SheetOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCreateAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        SheetDaoMaster.createAllTables(db, ifExists);
    }

    @Override
    public void onDropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        SheetDaoMaster.dropAllTables(db, ifExists);
    }
}
