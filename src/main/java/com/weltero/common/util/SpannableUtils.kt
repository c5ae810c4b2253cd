package com.weltero.common.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpannableUtils {
    /**
     * 次数：数字加粗放大，"次"保持原样
     */
    fun setSpan(time: Int, color: Int): SpannableString =
        setStrSpan(time.toString() + "次", 24, color, Typeface.BOLD, 0, time.toString().length)

    /**
     * index 两两一组为 [start, end)；spanSize、fontColor、styleSpan 为 -1 时不设置该样式
     */
    fun setStrSpan(text: String, spanSize: Int, fontColor: Int, styleSpan: Int, vararg index: Int): SpannableString {
        val span = SpannableString(text)
        for (i in 0 until index.size / 2) {
            val start = index[i * 2].coerceIn(0, text.length)
            val end = index[i * 2 + 1].coerceIn(start, text.length)
            if (spanSize != -1) {
                span.setSpan(AbsoluteSizeSpan(spanSize, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (fontColor != -1) {
                span.setSpan(ForegroundColorSpan(fontColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (styleSpan != -1) {
                span.setSpan(StyleSpan(styleSpan), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return span
    }
}
