/*
 * Keeps the running Application in a static field and opens the database at start, so code without
 * a Context can reach both.
 */
package com.selmelia.weike.android;

import android.app.Application;

import com.selmelia.weike.android.db.DBManager;

public class AppApplication extends Application {

    private static AppApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        DBManager.init(this);
    }

    public static AppApplication getApplication() {
        return application;
    }
}
