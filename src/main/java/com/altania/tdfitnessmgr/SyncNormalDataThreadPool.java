package com.altania.tdfitnessmgr;

import com.altania.tdlogsmodel.TdLogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One thread for the health-data syncs, so they run one after another.
 */
public class SyncNormalDataThreadPool {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private SyncNormalDataThreadPool() {
    }

    public static void execute(String tag, Runnable runnable) {
        TdLogUtil.i("SyncNormalDataThreadPool", "execute for ", tag);
        EXECUTOR.execute(runnable);
    }
}
