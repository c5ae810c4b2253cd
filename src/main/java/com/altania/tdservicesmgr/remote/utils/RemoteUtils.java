/*
 * Static helper whose only method returns null for any input.
 */
package com.altania.tdservicesmgr.remote.utils;

public class RemoteUtils {
    public static Object generateRetMap(Object data, String text1) {
        return null;
    }

}
