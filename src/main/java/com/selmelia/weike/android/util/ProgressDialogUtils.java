/*
 * Keeps one progress dialog per Context and runs show and dismiss on the main thread: directly
 * when already there, otherwise by posting to a main-looper Handler.
 */
package com.selmelia.weike.android.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One progress dialog for a screen; show and dismiss work from any thread.
 */
public class ProgressDialogUtils {

    private static ProgressDialogUtils instance;

    private final Context context;

    private ProgressDialog dialog;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private ProgressDialogUtils(Context context) {
        this.context = context;
    }

    public static synchronized ProgressDialogUtils instance(Context context) {
        // Asking with a different Context replaces the shared instance, so the old instance's
        // dialog can no longer be reached from here.
        if (instance == null || instance.context != context) {
            instance = new ProgressDialogUtils(context);
        }
        return instance;
    }

    public void show(final String message) {
        runOnUi(new Runnable() {

            @Override
            public void run() {
                // The dialog is built on first show and then reused, so later shows only change
                // its message.
                if (dialog == null) {
                    dialog = new ProgressDialog(context);
                }
                dialog.setMessage(message);
                dialog.show();
            }
        });
    }

    public void dismiss(Context context) {
        runOnUi(new Runnable() {

            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void runOnUi(Runnable runnable) {
        // A posted task runs later in queue order, so a show followed by a dismiss from a
        // background thread still runs in that order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
