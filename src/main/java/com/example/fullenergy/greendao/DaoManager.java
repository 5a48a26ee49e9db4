/*
 * Keeps one greenDAO session for the whole process over the app's SQLite file. init must run
 * before getDaoSession, which returns null until then. init builds a SQLiteOpenHelper whose
 * onCreate makes the ReplaceBatteryBean table, opens the writable database, registers the one DAO
 * config and wraps them in a DaoSession.
 */
package com.example.fullenergy.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's SQLite database ("fullenergy.db", schema version 1: the ReplaceBatteryBean
 * table) once and hands out its greenDAO session.
 */
public class DaoManager {

    private static final String DB_NAME = "fullenergy.db";
    /**
     * Built when the class loads, so getInstance needs no locking and always returns the same
     * object.
     */
    private static final DaoManager INSTANCE = new DaoManager();
    private DaoSession daoSession;
    private Context app;

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /** Opens the database on the first call; later calls of the same application keep the open one. */
    public void init(Context context) {
        // The application context is compared by identity, so only a call with a different
        // application object builds a new helper and session.
        if (daoSession != null && app == context.getApplicationContext()) {
            return;
        }
        app = context.getApplicationContext();
        // onCreate runs only when the database file does not exist yet; an existing version 1 file
        // is opened as it is.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // false means no IF NOT EXISTS clause is used, which does not matter here because
                // onCreate only runs on a new file.
                ReplaceBatteryBeanDao.createTable(new StandardDatabase(db), false);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        Database db = new StandardDatabase(helper.getWritableDatabase());
        // Only ReplaceBatteryBeanDao is registered, so the session only serves that DAO.
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap = new HashMap<>();
        daoConfigMap.put(ReplaceBatteryBeanDao.class, new DaoConfig(db, ReplaceBatteryBeanDao.class));
        // IdentityScopeType.None keeps no entity cache, so each load builds new objects rather
        // than returning instances loaded earlier.
        daoSession = new DaoSession(db, IdentityScopeType.None, daoConfigMap);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
