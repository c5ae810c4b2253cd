package com.altania.tdbtsdk.btcommon;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served): the key handling of the watch link; no link key exists without a watch.
 */
public class EncryptUtil {
    public static byte[] desEncrypt(int value, byte[] bytes1, byte[] bytes2, byte[] bytes3) {
        return null;
    }

    public static String encryptMacSHA256(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256")
                    .digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return com.altania.tdcommonmodel.HEXUtils.byteToHex(digest);
        } catch (java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static int getEncryptType(String text) {
        return 0;
    }

    public static String getEncryption(String text) {
        return null;
    }

}
