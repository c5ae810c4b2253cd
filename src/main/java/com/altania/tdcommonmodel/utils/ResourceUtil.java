/*
 * Looks up string resource ids by name at run time.
 */
package com.altania.tdcommonmodel.utils;

import android.content.Context;

public class ResourceUtil {
    private ResourceUtil() {
    }

    /**
     * getIdentifier returns 0 when no string resource has that name in the app's own package, so
     * callers must check for 0 before using the id.
     */
    public static int getStringsId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
