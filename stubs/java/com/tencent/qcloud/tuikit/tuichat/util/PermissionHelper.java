// A plain stand-in of the Tencent TUIKit (TUICore, TIMCommon, TUIChat, TUIConversation,
// TUIOfflinePush) members the app calls, written for this project: the IM service is not reached,
// so login answers success and the chat screens are not there.
// Permissions are asked for with the system dialog, from a small see-through activity.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUIConfig;

/**
 * All permissions of the type must already be held for onGranted to fire at once; type 3 on
 * Android 10 and later, and any type other than 1 to 3, need none. Otherwise the callback waits in
 * one static slot, which a second request made before the answer overwrites, and it is called once
 * after the activity finishes.
 */
public class PermissionHelper {

    private static final String EXTRA_PERMISSIONS = "permissions";
    private static PermissionCallback pending;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    private static String[] permissionsOf(int type) {
        switch (type) {
            case 1:
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case 2:
                return new String[]{Manifest.permission.CAMERA};
            case 3:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? new String[0] : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                return new String[0];
        }
    }

    public static void requestPermission(int type, PermissionCallback callback) {
        Context context = TUIConfig.getAppContext();
        String[] permissions = permissionsOf(type);
        boolean granted = true;
        for (String permission : permissions) {
            granted &= context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        pending = callback;
        context.startActivity(new Intent(context, RequestActivity.class)
                .putExtra(EXTRA_PERMISSIONS, permissions)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static class RequestActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            finish();
            PermissionCallback callback = pending;
            pending = null;
            if (callback == null) {
                return;
            }
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
