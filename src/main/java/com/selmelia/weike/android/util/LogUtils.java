/*
 * Logs an error with its stack trace; a null message is logged as the text null.
 */
package com.selmelia.weike.android.util;

import android.util.Log;

public class LogUtils {

    public static void error(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
