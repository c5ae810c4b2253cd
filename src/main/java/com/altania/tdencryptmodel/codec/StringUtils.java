package com.altania.tdencryptmodel.codec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 字符串处理类
 */
public abstract class StringUtils {

    /**
     * 将给定字符串转换为指定字符集的ByteArray<br>
     * 如果给定字符串为null，则返回空数组<br>
     * This method uses {@link String#getBytes(java.nio.charset.Charset)}
     *
     * @param string
     *            要转换的字符串
     * @param charset
     *            使用指定的字符集对字符进行编码
     *
     * @return ByteArray
     */
    public static byte[] getBytes(final String string, final Charset charset) {
        // A null string gives an empty array rather than null, so callers can read its length
        // without a check.
        if (string == null) {
            return new byte[0];
        } else {
            return string.getBytes(charset);
        }
    }

    /**
     * 调用 {@link #getBytes(String, Charset)}(string, StandardCharsets.UTF_8)
     *
     * @param string
     *            要转换的字符串
     *
     * @return ByteArray UTF_8
     */
    public static byte[] getBytesUtf8(final String string) {
        return getBytes(string, StandardCharsets.UTF_8);
    }

    /**
     * 将给定的ByteArray转换为指定字符集的String<br>
     * 如果给定数组为null，则返回null<br>
     *
     * @param bytes
     *            要转换的数组
     * @param charset
     *            字符集
     *
     * @return String
     */
    public static String newString(final byte[] bytes, final Charset charset) {
        // Unlike getBytes, a null input gives null here, not an empty string, so callers must
        // still check the result.
        return bytes == null ? null : new String(bytes, charset);
    }

    /**
     * 调用 {@link #newString(byte[], Charset)}(bytes, StandardCharsets.UTF_8)
     *
     * @param bytes
     *            要转换的数组
     *
     * @return String UTF_8
     */
    public static String newStringUtf8(final byte[] bytes) {
        return newString(bytes, StandardCharsets.UTF_8);
    }

    /**
     *
     * 功能描述 字符串是否为null或空
     *
     * @param inputStr
     *            验证字符串
     * @return true，为空字符串 false，反之
     */
    public static boolean isStrNullOrEmpty(String inputStr) {
        // Only null and length 0 count as empty; a string of spaces returns false.
        if (inputStr == null || inputStr.length() == 0) {
            return true;
        } else {
            return false;
        }
    }
}
