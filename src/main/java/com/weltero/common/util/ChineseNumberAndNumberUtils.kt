package com.weltero.common.util

object ChineseNumberAndNumberUtils {
    private val digits = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    private val units = arrayOf("", "十", "百", "千")

    /**
     * 0..9999 转中文读法：10 为 十，15 为 十五，105 为 一百零五
     */
    fun intToChinese(number: Int): String {
        if (number == 0) return digits[0]
        val text = number.toString()
        val sb = StringBuilder()
        var zero = false
        for (i in text.indices) {
            val d = text[i] - '0'
            val unit = units[text.length - 1 - i]
            if (d == 0) {
                zero = true
            } else {
                if (zero) sb.append(digits[0])
                zero = false
                if (!(d == 1 && unit == "十" && i == 0)) sb.append(digits[d])
                sb.append(unit)
            }
        }
        return sb.toString()
    }
}
