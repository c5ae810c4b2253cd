package com.huawei.health.industry.service.utils;

import android.content.Context;

/**
 * 上下文工具类
 */
public class ContextUtil {
    public static Context sContext;

    public static void setBaseContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * The application context of the saved context, or null before setBaseContext.
     */
    public static Context getAppContext() {
        return sContext == null ? null : sContext.getApplicationContext();
    }
}
