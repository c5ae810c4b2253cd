// Replacement of RxTool's RxKit RxDataTool (com.tamsiree.rxkit), written for this project: only the members the app calls.
package com.tamsiree.rxkit;

public final class RxDataTool {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private RxDataTool() {
    }

    /** Upper-case hex, two digits a byte. */
    public static String bytes2HexString(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }
}
