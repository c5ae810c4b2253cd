/*
 * Permission check helper whose one method returns false whatever it is given.
 */
package com.altania.tdcommonmodel.utils;

public class CheckAndRequestPermissionUtil {
    /**
     * Returns false for every context and permission array.
     */
    public static boolean isHasPermissions(android.content.Context context, String[] pStrings1) {
        return false;
    }

}
