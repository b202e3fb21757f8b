/*
 * Shows short toasts; the Activity variant goes through runOnUiThread, which runs at once when
 * already on the UI thread, so background work can report its results.
 */
package com.selmelia.weike.android.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void displayTextShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The same from any thread: the toast is shown on the UI thread.
     */
    public static void displayTextShort2Ui(final Activity activity, final String text) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                displayTextShort(activity, text);
            }
        });
    }
}
