/*
 * Maps a time to a window on the same day, from 00:0u to 23:5u, where u is the units digit of its
 * minute. One overload takes "HH:mm" text and returns strings; the other takes epoch milliseconds
 * and returns Dates.
 */
package com.weltero.network.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 描述  时间转换工具类
 */
object TimeTransformUtils {

    /**
     * 说明: 根据目标时间，返回对应分钟数区间的开始时间和结束时间转化
     */
    fun calculateStartTimeAndEndTime(targetTime: String):Pair<String,String> {
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Throws ParseException when the text does not begin with an "HH:mm" time.
        val time = format.parse(targetTime)

        val calendar = Calendar.getInstance()
        calendar.time = time

        //取得minute的个位数
        val units = calendar.get(Calendar.MINUTE) % 10
        //起始时间设为00时，分钟为目标时间的分钟个位数
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, units)
        //生成startTime转化为string
        val startTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)

        //结束时间设为23时，分钟为50加上目标时间的分钟个位数
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        // 59-(9-units) equals 50+units: for "14:37", units is 7, giving start "00:07" and end
        // "23:57".
        calendar.set(Calendar.MINUTE, 59-(9-units))
        //生成endTime转化为string
        val endTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)


        return Pair(startTime,endTime)
    }


    /**
     * 将目标时间戳，取分钟的个位数，返回当天
     * 00:0x 到 23:5x
     * x为分钟的个位数
     */

    fun calculateStartTimeAndEndTime(timestamp: Long):Pair<Date,Date> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        //取得minute的个位数
        val units = calendar.get(Calendar.MINUTE) % 10
        //起始时间设为00时，分钟为目标时间的分钟个位数
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, units)
        //生成startTime
        val startTime = calendar.time

        //结束时间设为23时，分钟为50加上目标时间的分钟个位数
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        // Seconds and milliseconds of the timestamp are never reset, so both returned Dates keep
        // them.
        calendar.set(Calendar.MINUTE, 59-(9-units))
        //生成endTime
        val endTime = calendar.time


        return Pair(startTime,endTime)
    }



}
