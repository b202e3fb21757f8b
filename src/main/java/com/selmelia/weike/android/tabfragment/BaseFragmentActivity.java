/*
 * Holds its own static logged-in user, separate from BaseActivity's, so setting one does not
 * change the other.
 */
package com.selmelia.weike.android.tabfragment;

import android.app.Activity;

import com.selmelia.weike.android.entity.LoginedUser;

/**
 * The base of the tab screens, which hold the logged-in user.
 */
public class BaseFragmentActivity extends Activity {

    private static LoginedUser loginedUser;

    public static void setLoginedUser(LoginedUser user) {
        loginedUser = user;
    }
}
