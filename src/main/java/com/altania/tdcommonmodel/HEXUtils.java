package com.altania.tdcommonmodel;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class HEXUtils {
    private static final int SEVEN_BITS = 0x7f;
    private static final int HIGH_FLAG = 0x80;

    private HEXUtils() {
    }

    public static String intToHex(int input) {
        String hex = Integer.toHexString(input & 0xff).toUpperCase(Locale.ENGLISH);
        return hex.length() == 1 ? "0" + hex : hex;
    }

    public static String int2Uint16Hex(int input) {
        return intToHex(input >> 8) + intToHex(input);
    }

    public static String int2Uint32Hex(long input) {
        return int2Uint16Hex((int) (input >> 16)) + int2Uint16Hex((int) input);
    }

    public static String float2Uint32Hex(float input) {
        return int2Uint32Hex(Float.floatToIntBits(input) & 0xffffffffL);
    }

    public static String getTotalLengthHex(int len) {
        if (len <= SEVEN_BITS) {
            return intToHex(len);
        }
        int high = len >> 7;
        if (high > SEVEN_BITS) {
            return intToHex((high >> 7) + HIGH_FLAG) + intToHex((high & SEVEN_BITS) + HIGH_FLAG) + intToHex(len & SEVEN_BITS);
        }
        return intToHex(high + HIGH_FLAG) + intToHex(len & SEVEN_BITS);
    }

    public static String getTotalLengthHex2(int len) {
        return int2Uint16Hex(len);
    }

    public static String buildTlvHex(int tag, String valueHex) {
        String value = valueHex == null ? "" : valueHex;
        return intToHex(tag) + getTotalLengthHex(value.length() / 2) + value;
    }

    public static String byteToHex(byte[] buf) {
        if (buf == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(buf.length * 2);
        for (byte item : buf) {
            builder.append(intToHex(item));
        }
        return builder.toString();
    }

    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static int byteToInt(byte value) {
        return value & 0xff;
    }

    public static int byteToUnsignedInt(byte value) {
        return value & 0xff;
    }

    public static byte[] bytesReverseOrder(byte[] bytes) {
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = bytes[bytes.length - 1 - i];
        }
        return result;
    }

    public static String hexReverseOrderByByte(String hex) {
        return byteToHex(bytesReverseOrder(hexToBytes(hex)));
    }

    public static String hexToBinStr(String hex) {
        StringBuilder builder = new StringBuilder();
        for (byte item : hexToBytes(hex)) {
            String bin = Integer.toBinaryString(item & 0xff);
            builder.append("00000000".substring(bin.length())).append(bin);
        }
        return builder.toString();
    }

    public static int hexToInt(String hex) {
        return hexToInt(hex, 0);
    }

    public static int hexToInt(String hex, int defaultValue) {
        try {
            return (int) Long.parseLong(hex, 16);
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }

    public static long hexToLong(String hex) {
        try {
            return Long.parseUnsignedLong(hex, 16);
        } catch (NumberFormatException | NullPointerException e) {
            return 0L;
        }
    }

    public static float hexToFloat(String hex) {
        return Float.intBitsToFloat((int) hexToLong(hex));
    }

    public static float unit32ToFloat(String hex) {
        return hexToFloat(hex);
    }

    public static double hexToDouble(String hex) {
        return Double.longBitsToDouble(hexToLong(hex));
    }

    public static String stringToHex(String str) {
        return str == null ? "" : byteToHex(str.getBytes(StandardCharsets.UTF_8));
    }

    public static String hexToString(String hex) {
        return new String(hexToBytes(hex), StandardCharsets.UTF_8);
    }

    public static String hexToStringWithout(String hex) {
        return hexToString(hex).replace("\u0000", "");
    }
}
