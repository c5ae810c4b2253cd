package com.weltero.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Dateutils {
    private val inputFormats = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")

    fun formatTime(time: Long, format: String): String =
        SimpleDateFormat(format, Locale.getDefault()).format(Date(time))

    /**
     * 后台时间串（yyyy-MM-dd[ HH:mm[:ss]]）按 format 输出；认不出的串原样返回
     */
    fun formatTimeStr(time: String?, format: String): String {
        if (time.isNullOrEmpty()) return ""
        for (pattern in inputFormats) {
            try {
                val date = SimpleDateFormat(pattern, Locale.getDefault()).parse(time) ?: continue
                return SimpleDateFormat(format, Locale.getDefault()).format(date)
            } catch (e: ParseException) {
            }
        }
        return time
    }

    fun formatTimeStrTwo(time: String?, format: String): String = formatTimeStr(time, format)

    /**
     * 去掉年份：2024-05-01 得 05-01
     */
    fun yearToMonth(date: String): String = date.split("-").drop(1).joinToString("-").ifEmpty { date }

    /**
     * 年视图的月份：2024-05 得 5月
     */
    fun yearToMonth1(date: String): String =
        date.split("-").getOrNull(1)?.toIntOrNull()?.let { "${it}月" } ?: date
}
