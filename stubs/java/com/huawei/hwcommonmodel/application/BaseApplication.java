package com.huawei.hwcommonmodel.application;

import android.content.Context;

/**
 * Replacement for the Huawei common model's application-context holder.
 */
public class BaseApplication {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }
}
