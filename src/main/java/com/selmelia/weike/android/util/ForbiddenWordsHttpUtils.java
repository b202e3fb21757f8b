/*
 * Posts the text as a content form field to /forbiddenWords/query on the user's server and maps
 * the JSON answer to Results.
 */
package com.selmelia.weike.android.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.selmelia.weike.android.entity.LoginedUser;
import com.selmelia.weike.android.entity.Results;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ForbiddenWordsHttpUtils {

    /**
     * Asks the school server whether the text holds a forbidden word; null when it can't be reached.
     */
    public static Results queryForbiddenWords(Context context, LoginedUser user, String content) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("content", content);
        try {
            return JSON.parseObject(SzxyHttpUtils.post(user, "/forbiddenWords/query", params), Results.class);
        } catch (IOException e) {
            LogUtils.error("forbiddenWords", e);
            // Only I/O failures become null, so callers must read null as "no answer"; a body that
            // is not valid JSON is not caught here.
            return null;
        }
    }
}
