/*
 * Provides one shared bounded thread pool for background work and a helper that requests only the
 * runtime permissions not yet granted; the two share no state.
 */
package com.weltero.healthuser.weight;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorManager {

    /**
     * Core and maximum size both equal the processor count, so the zero keep-alive has no effect.
     * With 8 cores, 8 tasks run and 10 wait, and a 19th submitted then runs on the caller's thread
     * instead of being rejected.
     */
    private static ExecutorService threadExecutor = new ThreadPoolExecutor(
            Runtime.getRuntime().availableProcessors(),
            Runtime.getRuntime().availableProcessors(),
            0, TimeUnit.SECONDS,
            new ArrayBlockingQueue<Runnable>(10),
            new ThreadPoolExecutor.CallerRunsPolicy());

    public static void run(Runnable runnable) {
        threadExecutor.execute(runnable);
    }

    /**
     * Only permissions reported denied are requested, all under one requestCode; when none is
     * denied no request is made.
     */
    public static void checkAndRequestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>(permissions.length);
        for (String permission : permissions) {
            int perm = PermissionChecker.checkSelfPermission(activity, permission);
            if (perm == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permission);
            }
        }
        if (!deniedPermissions.isEmpty()) {
            activity.requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
        }
    }
}
