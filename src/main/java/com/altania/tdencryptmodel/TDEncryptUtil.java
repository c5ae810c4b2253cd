/*
 * Lazily creates one shared instance on the first getInstance call; the decrypt helpers are static
 * and return strings.
 */
package com.altania.tdencryptmodel;

public class TDEncryptUtil {
    private static TDEncryptUtil sInstance;

    public static String aesDecryptData(Object data, byte[] bytes1) {
        return null;
    }

    /**
     * Synchronized, so two first calls can't create two instances; the context is not stored.
     */
    public static synchronized TDEncryptUtil getInstance(android.content.Context context) {
        if (sInstance == null) {
            sInstance = new TDEncryptUtil();
        }
        return sInstance;
    }

    public static String presetDataDecrypt(String text) {
        return null;
    }

}
