package com.weltero.common.util

object StringUtils {

    private fun isEmoji(codePoint: Int): Boolean =
        codePoint >= 0x1F000 || codePoint in 0x2600..0x27BF || codePoint in 0x2B00..0x2BFF ||
                codePoint in 0xFE00..0xFE0F || codePoint == 0x200D

    fun containEmoji(source: String): Boolean = source.codePoints().anyMatch { isEmoji(it) }

    fun removeEmoji(source: String): String {
        val sb = StringBuilder()
        source.codePoints().filter { !isEmoji(it) }.forEach { sb.appendCodePoint(it) }
        return sb.toString()
    }
}
