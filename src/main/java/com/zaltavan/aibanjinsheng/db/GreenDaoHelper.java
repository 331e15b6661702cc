/*
 * Holds one process-wide DaoSession. getDaoSession returns null until initDatabase has run, and
 * each later initDatabase call replaces the session.
 */
package com.zaltavan.aibanjinsheng.db;

import com.zaltavan.aibanjinsheng.MyApplication;

/**
 * Opens the app database once; MyApplication.context must be set first.
 */
public class GreenDaoHelper {
    private static DaoSession daoSession;

    public static void initDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.context, "aibanjinsheng.db");
        // getWritableDb opens the database file, creating it through onCreate if it does not exist
        // yet.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
