package com.mu.lexiang.Presenter;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * The app's user database (one "user" table of UserBean rows).
 */
public class UserDb {

    private static final DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("lexiang_user.db")
            .setDbVersion(1)
            .setAllowTransaction(true);

    public static DbManager getDbManager() throws DbException {
        // xUtils keeps one manager per config, so every call returns the same database
        return x.getDb(daoConfig);
    }
}
