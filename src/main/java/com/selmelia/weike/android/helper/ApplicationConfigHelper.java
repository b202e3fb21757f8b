/*
 * Stores the logged-in user as one JSON string under LAST_LOGIN_USER in the system preferences.
 * Each call overwrites the previous value, and it needs the application that
 * AppApplication.onCreate sets.
 */
package com.selmelia.weike.android.helper;

import com.alibaba.fastjson.JSON;
import com.selmelia.andframe.bigapple.utils.sharepreference.PreferenceModel;
import com.selmelia.andframe.bigapple.utils.sharepreference.helper.Types;
import com.selmelia.weike.android.AppApplication;
import com.selmelia.weike.android.entity.LoginedUser;

public class ApplicationConfigHelper {

    public static final String LAST_LOGIN_USER = "weike.lastLoginUser";

    /**
     * Saves the user as the last login, for the next start of the app.
     */
    public static void setLastLoginUserInfo(LoginedUser user) {
        new PreferenceModel(AppApplication.getApplication()).saveSystemProperties(LAST_LOGIN_USER, JSON.toJSONString(user), Types.STRING);
    }
}
