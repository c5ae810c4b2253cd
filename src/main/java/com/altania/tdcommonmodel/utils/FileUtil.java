/*
 * Asset and file helpers; each method here returns null whatever it is given.
 */
package com.altania.tdcommonmodel.utils;

public class FileUtil {
    public static String getAssetsCacheFile(android.content.Context context, String fileName) {
        return null;
    }

    public static String getAssetsFileContent(android.content.Context context, String fileName) {
        return null;
    }

    public static Object getFileCRC(String text) {
        return null;
    }

}
