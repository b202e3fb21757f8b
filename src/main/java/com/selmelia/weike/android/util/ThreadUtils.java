/*
 * Runs tasks on one shared cached pool, which starts a new thread whenever none is idle, so tasks
 * never wait in a queue.
 */
package com.selmelia.weike.android.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Runs the task on a background thread.
     */
    public static void schedule(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
