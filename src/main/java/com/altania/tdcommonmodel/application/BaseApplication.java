/*
 * Reaches the process's Application through ActivityThread.currentApplication(), which is null
 * when no application exists. In that case getAppPackage returns an empty string.
 */
package com.altania.tdcommonmodel.application;

import android.app.ActivityThread;
import android.content.Context;

public class BaseApplication {
    private BaseApplication() {
    }

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }

    public static String getAppPackage() {
        Context context = getContext();
        return context == null ? "" : context.getPackageName();
    }
}
