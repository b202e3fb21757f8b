/*
 * Gives the logged-in user's home modules, or a new empty list when the user or its list is null,
 * so callers never get null; otherwise the user's own list is returned.
 */
package com.selmelia.weike.android.common;

import android.content.Context;

import com.selmelia.weike.android.entity.IndexFast;
import com.selmelia.weike.android.entity.LoginedUser;

import java.util.ArrayList;
import java.util.List;

public class IndexCodeConstants {

    /**
     * The home modules that the logged-in user carries; nobody logged in has none.
     */
    public static List<IndexFast> getModuleList(Context context, LoginedUser user) {
        if (user == null || user.getModuleList() == null) {
            return new ArrayList<IndexFast>();
        }
        return user.getModuleList();
    }
}
