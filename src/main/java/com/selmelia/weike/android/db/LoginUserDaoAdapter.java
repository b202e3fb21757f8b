/*
 * Reads and writes the login_user table, which holds one row per region id, on the database that
 * DBManager passes in; the package-private constructor means only DBManager creates it.
 */
package com.selmelia.weike.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selmelia.weike.android.entity.LoginUser;

public class LoginUserDaoAdapter {

    private final SQLiteDatabase db;

    LoginUserDaoAdapter(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * The saved login of the region, or null.
     */
    public LoginUser getLoginUser(String regionId) {
        // The region id is passed as a bound argument, so its text needs no escaping.
        Cursor cursor = db.rawQuery("SELECT password FROM login_user WHERE region_id = ?", new String[] {regionId});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            LoginUser loginUser = new LoginUser();
            loginUser.setRegionId(regionId);
            loginUser.setPassword(cursor.getString(0));
            return loginUser;
        } finally {
            // The cursor is closed on every path, including the early null return.
            cursor.close();
        }
    }

    /**
     * Saves the login of its region, in place of the one saved before.
     */
    public void modifyLoginUser(LoginUser loginUser) {
        // Because region_id is the primary key, INSERT OR REPLACE overwrites a region's existing
        // row rather than adding a second one.
        db.execSQL("INSERT OR REPLACE INTO login_user (region_id, password) VALUES (?, ?)",
                new Object[] {loginUser.getRegionId(), loginUser.getPassword()});
    }
}
