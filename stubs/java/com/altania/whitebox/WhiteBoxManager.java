package com.altania.whitebox;

/**
 * Stand-in for the vendor's white-box key store (a native library holding the keys of the watch
 * link, not served): it holds no key, so nothing stored can be read or decrypted.
 */
public class WhiteBoxManager {
    private static final WhiteBoxManager INSTANCE = new WhiteBoxManager();

    private WhiteBoxManager() {
    }

    public static WhiteBoxManager getInstance() {
        return INSTANCE;
    }

    public String getStorageInfo(int type, int keyId) {
        return "";
    }

    public byte[] decrypt(byte[] data) {
        return new byte[0];
    }
}
