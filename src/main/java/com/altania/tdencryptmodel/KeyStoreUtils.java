/*
 * Static string encrypt and decrypt entry points; decrypt yields bytes and encrypt yields a
 * string.
 */
package com.altania.tdencryptmodel;

public class KeyStoreUtils {
    public static byte[] decrypt(String text) {
        return null;
    }

    public static String encrypt(String text) {
        return null;
    }

}
