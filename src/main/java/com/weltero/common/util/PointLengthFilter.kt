package com.weltero.common.util

import android.text.InputFilter
import android.text.Spanned

/**
 * 限制小数点后最多 decimalDigits 位
 */
class PointLengthFilter(private val decimalDigits: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val point = result.indexOf('.')
        return if (point >= 0 && result.length - point - 1 > decimalDigits) "" else null
    }
}
