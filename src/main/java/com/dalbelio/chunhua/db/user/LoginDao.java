/*
 * Reads and writes LoginBean rows in the login table of the SQLite file chunhua.db. The
 * constructor opens the database through Helper, which creates the table on first use, and all
 * methods then go through one ORMLite Dao. Most methods log a failed query and fall back to doing
 * nothing, an empty list or null, while deleteData passes SQLException on to the caller.
 */
package com.dalbelio.chunhua.db.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The table of LoginBean in the app's database.
 */
public class LoginDao {
    private Dao<LoginBean, Integer> dao;

    public LoginDao(Context context) {
        try {
            // The application context keeps the helper from holding an activity. A failure here
            // throws instead of leaving dao unset.
            dao = new Helper(context.getApplicationContext()).getDao(LoginBean.class);
        } catch (SQLException e) {
            throw new IllegalStateException("login table unavailable", e);
        }
    }

    public void deleteAll() {
        try {
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            Log.e("==``", "deleteAll", e);
        }
    }

    public void save(LoginBean bean) {
        try {
            // create inserts bean as a new row, and ORMLite fills in its generated id.
            dao.create(bean);
        } catch (SQLException e) {
            Log.e("==``", "save", e);
        }
    }

    public List<LoginBean> queryAllData() {
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            Log.e("==``", "queryAllData", e);
            return new ArrayList<>();
        }
    }

    public void deleteData(LoginBean bean) throws SQLException {
        dao.delete(bean);
    }

    public LoginBean queryForFirst() {
        try {
            // Returns null both when the table is empty and when the query fails.
            return dao.queryBuilder().queryForFirst();
        } catch (SQLException e) {
            Log.e("==``", "queryForFirst", e);
            return null;
        }
    }

    private static class Helper extends OrmLiteSqliteOpenHelper {
        Helper(Context context) {
            // Version 1 with an empty onUpgrade: the schema is made only in onCreate.
            super(context, "chunhua.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
            try {
                TableUtils.createTable(connectionSource, LoginBean.class);
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        }
    }
}
