/*
 * Checks runtime permissions and asks for the ones that are missing, through a process-wide
 * singleton. A request records its callback as the single pending action and asks the system only
 * for the permissions not yet granted. The activity must then pass its result into
 * notifyPermissionsChange, which clears the pending action and reports the first denial or a full
 * grant. When nothing is missing, the callback runs at once and no system dialog appears.
 */
package com.altania.tdcommonmodel.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsManager {
    /**
     * notifyPermissionsChange does not compare request codes, so the activity has to forward only
     * results for this code.
     */
    private static final int REQUEST_CODE = 1;
    private static final PermissionsManager INSTANCE = new PermissionsManager();
    /**
     * Only one action can be pending; a second request before the result arrives replaces the
     * first, and the first action is never called back.
     */
    private volatile PermissionsResultAction mPendingAction;

    private PermissionsManager() {
    }

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null context counts as not granted instead of throwing.
     */
    public boolean hasPermission(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An empty array gives true, because there is nothing to fail.
     */
    public boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs onGranted synchronously when nothing is missing, and in that case does not change the
     * pending action; a null action is allowed, and then nothing is called back later.
     */
    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
            PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            return;
        }
        mPendingAction = action;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Called from the activity's onRequestPermissionsResult: tells the waiting action of the first
     * denied permission, or that all were granted.
     */
    public void notifyPermissionsChange(String[] permissions, int[] results) {
        PermissionsResultAction action = mPendingAction;
        // An empty results array, which the system delivers when the request is cancelled, leaves
        // the pending action stored for a later result.
        if (action == null || results.length == 0) {
            return;
        }
        // The pending action is cleared before any callback runs, so the callback can start a new
        // request without it being wiped.
        mPendingAction = null;
        // Stops at the first non-granted entry; for results {GRANTED, DENIED, DENIED}, onDenied is
        // called once, with permissions[1].
        for (int i = 0; i < results.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                action.onDenied(permissions[i]);
                return;
            }
        }
        action.onGranted();
    }

    /**
     * Asks for every permission the manifest requests; if the package is not found or requests
     * none, the empty array leads straight to onGranted.
     */
    public void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        String[] requested = new String[0];
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                requested = info.requestedPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            requested = new String[0];
        }
        requestPermissionsIfNecessaryForResult(activity, requested, action);
    }
}
