/*
 * Converts between numbers, byte arrays, text and hexadecimal strings for encoding and decoding
 * binary values. Most number encoders write bytes high byte first, each as two digits from
 * intToHex, which gives lowercase; byteToHex and stringToHex give uppercase, and hexToString reads
 * uppercase only. doubleToByte alone writes low byte first. Parsers return an empty array, empty
 * string or 0.0 on empty or bad input, after logging, rather than throwing.
 */
package com.huawei.hwcommonmodel.utils;

import android.text.TextUtils;

import com.huawei.haf.common.log.LogUtil;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * HEX utils
 *
 */
public class HEXUtils {
    /**
     * Shift amounts pick one byte of a value, from byte 3 (24) down to byte 1 (8); FIRST_RIGHT to
     * FOURTH_RIGHT cover bytes 7 to 4. intToHex also uses SIXTH_RIGHT as the 16 threshold for
     * single-digit values.
     */
    public static final int FIFTH_RIGHT = 24;
    public static final int SIXTH_RIGHT = 16;
    public static final int SEVENTH_RIGHT = 8;
    public static final int CONVERT_RADIX_16 = 16;
    public static final float UINT32_TO_FLOAT_DEFAULT = 0.00f;
    @SuppressWarnings("checkstyle:MagicNumber")
    public static final int FIRST_RIGHT = 56;
    @SuppressWarnings("checkstyle:MagicNumber")
    public static final int SECOND_RIGHT = 48;
    @SuppressWarnings("checkstyle:MagicNumber")
    public static final int THIRD_RIGHT = 40;
    @SuppressWarnings("checkstyle:MagicNumber")
    public static final int FOURTH_RIGHT = 32;
    @SuppressWarnings("checkstyle:MagicNumber")
    public static final int INT_TO_HEX = 0xff;
    @SuppressWarnings("checkstyle:MagicNumber")
    public static final String ELEMENTS_DEFAULT_VALUE = "0123456789ABCDEF";
    public static final int BYTE_TO_HEX_STRING_LENGTH = 2;
    public static final String TAG = "HEXUtils";
    public static final String START_STRING = "0";

    /**
     * Double to hex 16 string.
     *
     **/
    public static String doubleToHex(double input) {
        // Digits follow doubleToByte's low-first order, so 1.0 gives "000000000000F03F", not the
        // usual "3FF0000000000000".
        return byteToHex(doubleToByte(input));
    }

    /**
     * Float 2 uint 32 hex string.
     *
     **/
    public static String float2Uint32Hex(float input) {
        // Sends the raw IEEE 754 bits, so 1.0f gives "3f800000"; uint32ToFloat turns this back
        // into the float.
        int length = Float.floatToIntBits(input);
        return int2Uint32Hex(length);
    }

    /**
     * Get total length hex string.
     *
     * @return String type.
     **/
    public static String getTotalLengthHex(int len) {
        final int sevenRadixFilter = 0x7f;
        final int highLen = 128;
        final int highFlag = 7;
        String totalLengthHex;
        // Writes len as a variable-length number, seven bits per byte, with 128 added to every
        // byte except the last. For example, 300 splits into 2 and 44, giving "822c"; a value of
        // 127 or less is one byte.
        if (len > sevenRadixFilter) {
            int mLen = len & sevenRadixFilter;
            int hLen = len >> highFlag;
            if (hLen > sevenRadixFilter) {
                // Three bytes are used once the upper part passes 127, which means len of 16384 or
                // more.
                totalLengthHex = intToHex((hLen >> highFlag) + highLen)
                        + intToHex((hLen & sevenRadixFilter) + highLen)
                        + intToHex(mLen);
            } else {
                totalLengthHex = intToHex(hLen + highLen) + intToHex(mLen);
            }
        } else {
            totalLengthHex = intToHex(len);
        }
        return totalLengthHex;
    }

    /**
     * Int 2 uint 16 hex string.
     *
     **/
    public static String int2Uint16Hex(int input) {
        String temp = "";
        int power = 8;
        // The loop writes the high byte first with power 8. power -= power then sets power to 0,
        // so the second pass writes the low byte. Example: 0x1234 gives "1234".
        for (int i = 0; i < 2; i++) {
            int num = ((input >> power) & INT_TO_HEX);
            temp += intToHex(num);
            power -= power;
        }
        return temp;
    }

    /**
     * Int 2 uint 32 hex string.
     *
     **/
    public static String int2Uint32Hex(long input) {
        String temp = "";
        // A negative int is sign-extended to long, but only the low 32 bits are read, so -1 gives
        // "ffffffff".
        temp += intToHex((int) ((input >> FIFTH_RIGHT) & 0xff));
        temp += intToHex((int) ((input >> SIXTH_RIGHT) & 0xff));
        temp += intToHex((int) ((input >> SEVENTH_RIGHT) & 0xff));
        temp += intToHex((int) (input & 0xff));
        return temp;
    }

    /**
     * Int 2 uint 64 hex string.
     *
     **/
    public static String int2Uint64Hex(long input) {
        String temp = "";
        // Writes sixteen digits, high byte first.
        temp += intToHex((int) ((input >> FIRST_RIGHT) & 0xff));
        temp += intToHex((int) ((input >> SECOND_RIGHT) & 0xff));
        temp += intToHex((int) ((input >> THIRD_RIGHT) & 0xff));
        temp += intToHex((int) ((input >> FOURTH_RIGHT) & 0xff));
        temp += intToHex((int) ((input >> FIFTH_RIGHT) & 0xff));
        temp += intToHex((int) ((input >> SIXTH_RIGHT) & 0xff));
        temp += intToHex((int) ((input >> SEVENTH_RIGHT) & 0xff));
        temp += intToHex((int) (input & 0xff));
        return temp;
    }

    /**
     * parse the hex string to byte array.
     *
     **/
    public static byte[] parseHexStr2Byte(String hex) {
        if (TextUtils.isEmpty(hex)) {
            LogUtil.e(TAG, "hexString is empty in parseHexStr2Byte.");
            return new byte[0];
        }
        int lengthSplit = 2;
        // Integer division drops an odd trailing digit, so "ABC" decodes to one byte.
        int len = (hex.length() / lengthSplit);
        if (hex.length() < ((len - 1) * lengthSplit) + lengthSplit) {
            LogUtil.e(TAG, "hexString len invalid in parseHexStr2Byte.");
            return new byte[0];
        }
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int start = i * lengthSplit;
            int end = start + lengthSplit;
            try {
                // parseInt takes a sign, and the cast keeps the low 8 bits, so "FF" becomes byte
                // -1. A pair that is not hex becomes 0 and parsing goes on.
                result[i] = (byte) Integer.parseInt(hex.substring(start, end), 16);
            } catch (NumberFormatException e) {
                LogUtil.e(TAG, "NumberFormatException in parseHexStr2Byte.");
                result[i] = 0;
            }
        }
        return result;
    }

    /**
     * Byte to hex string [ 0x01 0x8F] to "018F".
     *
     **/
    public static String byteToHex(byte[] buf) {
        if (buf == null) {
            LogUtil.e(TAG, "bytes is null in byteToHex.");
            return "";
        }
        StringBuilder sb = new StringBuilder("");
        String stmp;
        for (int n = 0; n < buf.length; n++) {
            // Masking with 0xFF turns a negative byte into 0 to 255 before formatting, so 0x8F
            // gives "8f" and not "ffffff8f".
            stmp = (java.lang.Integer.toHexString(buf[n] & 0xFF));
            if (stmp.length() == 1) {
                sb.append(START_STRING).append(stmp);
            } else {
                sb.append(stmp);
            }
        }
        return sb.toString().toUpperCase(Locale.US).trim();
    }

    /**
     * Hex string to byte array "018F" to [ 0x01 0x8F].
     *
     **/
    public static byte[] hexToBytes(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            LogUtil.e(TAG, "string is null in hexToBytes.");
        } else {
            // Spaces are removed first, so "01 8F" and "018F" both give [0x01, 0x8F].
            String dealHexString = hexString.replace(" ", "");
            int length = dealHexString.length() / BYTE_TO_HEX_STRING_LENGTH;
            if (dealHexString.length() >= ((length - 1) * BYTE_TO_HEX_STRING_LENGTH)
                    + BYTE_TO_HEX_STRING_LENGTH) {
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int start = i * BYTE_TO_HEX_STRING_LENGTH;
                    int end = start + BYTE_TO_HEX_STRING_LENGTH;
                    if (dealHexString.length() < end) {
                        LogUtil.e(TAG, "hexString len invalid in hexToBytes.");
                        return new byte[0];
                    }
                    try {
                        // When the pair is not hex, the byte keeps its default 0.
                        bytes[i] = (byte) Integer.parseInt(dealHexString.substring(start, end),
                            CONVERT_RADIX_16);
                    } catch (NumberFormatException e) {
                        LogUtil.e(TAG, "hexToBytes NumberFormatException");
                    }
                }
                return bytes;
            }
            LogUtil.e(TAG, "hexString len invalid in hexToBytes.");
        }
        return new byte[0];
    }

    /**
     * String to unicode hex, each char as four hex digits, such as "318" to "003300310038".
     *
     **/
    public static String stringToUnicode(String input) {
        String outputStr = "";
        if (TextUtils.isEmpty(input)) {
            LogUtil.e(TAG, "string is null in stringToUnicode.");
        } else {
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < input.length(); i++) {
                char char1 = input.charAt(i);
                String value = intToHex(char1);
                // Chars above 255 already give four digits from intToHex, with 0x100 padded to
                // "0100"; smaller chars give two, so "00" is added in front. Each UTF-16 unit
                // therefore comes out as four lowercase digits.
                if (char1 > 255) {
                    str.append(value);
                } else {
                    str.append("00").append(value);
                }
            }
            outputStr = str.toString();
        }
        return outputStr;
    }

    /**
     * such as "test" hex 0x 74 65 73 74.
     *
     **/
    public static String stringToHex(String str) {
        if (TextUtils.isEmpty(str)) {
            LogUtil.e(TAG, "string is null in stringToHex.");
            return "";
        }
        char[] argElements = ELEMENTS_DEFAULT_VALUE.toCharArray();
        StringBuilder strBuilder = new StringBuilder("");
        // Encodes UTF-8 bytes, so a non-ASCII char gives more than one pair, and each nibble
        // indexes the uppercase table.
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            strBuilder.append(argElements[(bytes[i] & 0xF0) >> 4]);
            strBuilder.append(argElements[bytes[i] & 0x0F]);
        }
        return strBuilder.toString().trim();
    }

    /**
     * 0x54 0x45 0x53 0x54 to "TEST".
     *
     **/
    public static String hexToString(String str) {
        if (TextUtils.isEmpty(str)) {
            LogUtil.e(TAG, "string is null in hexToString.");
            return "";
        }
        char[] arrChar = str.toCharArray();
        final int lengthSplit = BYTE_TO_HEX_STRING_LENGTH;
        int lengthHex = str.length() / lengthSplit;
        byte[] bytes = new byte[lengthHex];
        for (int i = 0; i < lengthHex; i++) {
            // + binds tighter than &, so the sum is masked to one byte. Digits are found by their
            // place in the uppercase table, which matches stringToHex output. An odd last char is
            // ignored.
            bytes[i] = (byte) (ELEMENTS_DEFAULT_VALUE.indexOf(arrChar[i * lengthSplit]) * 16
                    + ELEMENTS_DEFAULT_VALUE.indexOf(arrChar[(i * 2) + 1]) & 0xFF);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Double to byte.
     *
     * @return byte array.
     **/
    public static byte[] doubleToByte(double input) {
        byte[] result = new byte[8];
        // the count of double-type length.
        final int lengthDouble = 8;
        // the length of byte, such as Byte:8-bit, Short:16-bit, Int:32-bit.
        final int lengthByte = 8;
        long temp = Double.doubleToLongBits(input);
        for (int i = 0; i < lengthDouble; i++) {
            // byteValue keeps the low 8 bits and the shift then moves on to the next byte, so
            // result[0] is the lowest byte.
            result[i] = Long.valueOf(temp).byteValue();
            temp = temp >> lengthByte;
        }
        return result;
    }

    /**
     * Uint32 to float.
     *
     * @return float.
     **/
    public static float uint32ToFloat(String uint32) {
        float mResult = UINT32_TO_FLOAT_DEFAULT;
        try {
            // The text is parsed as a long so that values above 0x7FFFFFFF such as "BF800000" are
            // accepted. The int cast keeps those 32 bits, which gives -1.0f. A null or bad string
            // returns 0.0.
            mResult = Float.intBitsToFloat((int) Long.parseLong(uint32, CONVERT_RADIX_16));
        } catch (NumberFormatException e) {
            LogUtil.e(TAG, "uint32ToFloat NumberFormatException");
        }
        return mResult;
    }

    /**
     * Int to hex.
     *
     * @return the hex type string.
     **/
    public static String intToHex(int input) {
        String hexStr;
        if (input >= 0) {
            // Values of 16 or more are padded to an even number of digits, so 256 gives "0100".
            // Values below 16 always get one leading zero, so 0 gives "00".
            if (input >= SIXTH_RIGHT) {
                hexStr = Integer.toHexString(input);
                if (hexStr.length() % 2 != 0) {
                    hexStr = START_STRING + hexStr;
                }
            } else {
                hexStr = START_STRING + Integer.toHexString(input);
            }
        } else {
            // A negative value keeps its last two two's-complement digits, so -1 gives "ff" and
            // -129 gives "7f".
            hexStr = Integer.toHexString(input);
            if (hexStr.length() > 2) {
                hexStr = hexStr.substring(hexStr.length() - 2);
            }
        }
        return hexStr;
    }
}
