// Replacement of the AppUpdate library by azhon, v3 API (com.azhon.appupdate), written for this project: only the members the app calls.
package com.azhon.appupdate.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ApkUtil {
    private ApkUtil() {
    }

    /** Opens the system installer for apk, shared through the FileProvider named by authorities. */
    public static void installApk(Context context, String authorities, File apk) {
        Uri uri = FileProvider.getUriForFile(context, authorities, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
