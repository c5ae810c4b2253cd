/*
 * Lazily created singleton, plus a static unzip method that returns 0 whatever it is given.
 */
package com.altania.tdcommonmodel.utils;

public class FileHelper {
    private static FileHelper sInstance;

    /**
     * Synchronizing the method keeps two threads from each creating an instance on first use.
     */
    public static synchronized FileHelper getInstance() {
        if (sInstance == null) {
            sInstance = new FileHelper();
        }
        return sInstance;
    }

    public static int unzipForAndroid(String text, android.net.Uri uri1, String text2) {
        return 0;
    }

}
