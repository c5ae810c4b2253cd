/*
 * Shares one cached thread pool for fire-and-forget background work.
 */
package com.altania.tdcommonmodel.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    /**
     * The cached pool starts a new thread whenever none is idle and reuses idle ones, so there is
     * no upper limit on how many tasks run at the same time.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadPoolUtils() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
