/*
 * Thin front to the login_user table: each lookup asks DBManager for a new DAO, so DBManager.init
 * must have run first.
 */
package com.selmelia.weike.android.model.user;

import android.content.Context;

import com.selmelia.weike.android.db.DBManager;
import com.selmelia.weike.android.entity.LoginUser;

public class UserModel {

    public UserModel(Context context) {
    }

    /**
     * The saved login of the region, or null.
     */
    public LoginUser getLoginUser(String regionId) {
        return DBManager.getLoginUserDaoAdapter().getLoginUser(regionId);
    }
}
