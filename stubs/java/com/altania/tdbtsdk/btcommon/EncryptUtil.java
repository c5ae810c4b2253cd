package com.altania.tdbtsdk.btcommon;

public class EncryptUtil {
    public static byte[] desEncrypt(int value, byte[] bytes1, byte[] bytes2, byte[] bytes3) {
        return null;
    }

    public static String encryptMacSHA256(String text) {
        return null;
    }

    public static int getEncryptType(String text) {
        return 0;
    }

    public static String getEncryption(String text) {
        return null;
    }

}
