/*
 * Single SQLiteOpenHelper for the app's database, created by init when the application starts.
 * getLoginUserDaoAdapter reads the static instance, so it must not run before init, and it hands
 * out a new DAO over the writable database on each call.
 */
package com.selmelia.weike.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBManager extends SQLiteOpenHelper {

    private static DBManager instance;

    private DBManager(Context context) {
        super(context, "weike.db", null, 1);
    }

    /**
     * Opened by the application at its start.
     */
    public static void init(Context context) {
        instance = new DBManager(context);
    }

    public static LoginUserDaoAdapter getLoginUserDaoAdapter() {
        return new LoginUserDaoAdapter(instance.getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // the saved login of each region
        db.execSQL("CREATE TABLE login_user (region_id TEXT PRIMARY KEY, password TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so saved logins do not
        // survive an upgrade.
        db.execSQL("DROP TABLE IF EXISTS login_user");
        onCreate(db);
    }
}
