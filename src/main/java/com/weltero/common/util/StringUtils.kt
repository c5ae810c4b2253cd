package com.weltero.common.util

object StringUtils {
    private fun isEmojiCodePoint(codePoint: Int): Boolean =
        codePoint in 0x1F000..0x1FAFF || codePoint in 0x2600..0x27BF || codePoint in 0xFE00..0xFE0F ||
                codePoint == 0x200D || codePoint in 0x1F1E6..0x1F1FF

    /**
     * 是否含有表情符号
     */
    fun containEmoji(source: String): Boolean = source.codePoints().anyMatch { isEmojiCodePoint(it) }

    /**
     * 去掉表情符号
     */
    fun removeEmoji(source: String): String {
        val sb = StringBuilder()
        source.codePoints().forEach { if (!isEmojiCodePoint(it)) sb.appendCodePoint(it) }
        return sb.toString()
    }
}
