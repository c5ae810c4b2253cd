/*
 * Lays blood-sugar readings onto fixed chart slots. These are hourly HH:mm nodes for one day, each
 * yyyy-MM-dd day of a date range, each MM-dd day of a month, or the twelve MM months of a year.
 * Incoming Model.time holds a Unix timestamp in seconds as digits, and each filler converts it to
 * find the matching slot. Slots with no reading get a Float.NaN value, and every filler returns an
 * empty list for empty input. The week, month and year fillers put the caller's own Model objects
 * into the result and rewrite their time to the slot label in place.
 */
package com.weltero.network.model

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.weltero.network.utils.TimeTransformUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 *
 * Des: 血糖
 *
 */
data class XtNewBean(var model: List<Model>, var value: XtNewBean.Value) {

    /**
     * 日视图 返回数据按照自然日0点-23点59分，返回对应时间的血糖数据，不足的补无
     * 日 返回结果，按照小时来返回数据，不足的用无补齐
     * 周目_按照天来返回数据
     * 月_按照自然月来返回数据，并补齐数据格式找
     * 年_按照12个月来展示数据，并补齐数据
     */


    data class Value(val sugarMax: Float, val sugarMin: Float, val sugarAvg: Float)
    /**
     * time starts as seconds-since-epoch digits and becomes a slot label once filled, while xtDate
     * is Float.NaN for a slot that has no reading.
     */
    data class Model(var xtDate: Float, var time: String)


    /**
     * Only the first entry's timestamp decides the day. Node labels step by 60 minutes from the
     * first Date of the pair up to the second, inclusive, and each reading then lands in the last
     * node at or before its time of day.
     */
    fun mapDataToTimeNodes(dataList: MutableList<Model>): List<Model> {

        if (dataList.isEmpty()) {
            return mutableListOf()
        }
        //测量时间戳对应的时间
        val timeCalendar = Calendar.getInstance()
        timeCalendar.timeInMillis = dataList[0].time.toLong() * 1000
        val timeNodes = mutableListOf<Model>()

        // 初始化时间格式
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val startTime = Calendar.getInstance()
        startTime.set(Calendar.HOUR_OF_DAY, 0)
        startTime.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE)) // 起始分钟取第一条数据的分钟
        startTime.set(Calendar.SECOND, 0)
        startTime.set(Calendar.MILLISECOND, 0)
        startTime.add(Calendar.DATE, 1)
        startTime.add(Calendar.MINUTE, -1)
        val endTime = Calendar.getInstance()
        val tempCurrent = endTime.clone() as Calendar

        endTime.timeInMillis = if (dataList.isEmpty()) {
            System.currentTimeMillis() // 使用当前时间
        } else {
            dataList.first().time.toLong() * 1000
        }


        //取第一条数据所在日的起止时间；若该日为今天，则以第一条数据的时间作为结束时间
        val TimeStamp =
            TimeTransformUtils.calculateStartTimeAndEndTime(dataList[0].time.toLong() * 1000)
        var startInitTime = TimeStamp.first
        var endInitTime = TimeStamp.second
        /**
         * tempCurrent was cloned before endTime moved, so it still holds now. When the first
         * reading is from today, nodes stop at that reading, so a pair starting 00:00 and a
         * reading at 14:20 give nodes 00:00 through 14:00.
         */
        if (tempCurrent.get(Calendar.YEAR) == endTime.get(Calendar.YEAR) && tempCurrent.get(Calendar.DAY_OF_YEAR) == endTime.get(Calendar.DAY_OF_YEAR)) {
            endInitTime = endTime.time
        }

        while (startInitTime <= endInitTime) {
            val formattedTime = sdf.format(startInitTime)
            timeNodes.add(Model(Float.NaN, formattedTime))
            // startTime serves only as a scratch calendar for adding the hour, so its earlier set
            // and add calls do not shape the nodes.
            startTime.time = startInitTime
            startTime.add(Calendar.MINUTE, 60)
            startInitTime = startTime.time
        }

        dataList.forEach { model ->
            //测量时间戳
            val modelTimeCalendar = Calendar.getInstance()
            modelTimeCalendar.timeInMillis = model.time.toLong() * 1000
            var index =
                timeNodes.indexOfLast {
                    // Both sides are reduced to HH:mm, so only the time of day counts. The
                    // difference is measurement minus node in whole minutes, and the last node
                    // where it is not negative wins; for example, 08:03 against node 08:00 gives 3.
                    getTimeLong(getTimeLong(sdf.format(modelTimeCalendar.time)).time - getTimeLong(
                        it.time
                    ).time) >= 0
                }
            // A reading earlier in the day than every node gets -1 and is dropped. When several
            // readings fall in one hour, the later one in the list overwrites the earlier, and the
            // node keeps its own label.
            if (index != -1) {
                val node = timeNodes[index]
                timeNodes[index] = Model(model.xtDate, node.time)
            }
        }
        return timeNodes
    }


    /** 周
     * 根据开始日期和结束日期，填充缺失的数据。如果某天的数据不存在，则填充预设的数据。
     *
     * @param dataList 已有的数据列表，每个数据项应包含一个时间戳。
     * @param startDate 开始日期，格式为"yyyy-MM-dd"。
     * @param endDate 结束日期，格式为"yyyy-MM-dd"。
     * @return List<Model>，填充后的数据列表。
     */
    fun fillMissingData(
        dataList: List<Model>,
        startDate: String,
        endDate: String
    ): List<Model> {

        if (dataList.isEmpty()) {
            return mutableListOf()
        }


        val filledDataList = mutableListOf<Model>()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // 解析开始日期和结束日期
        val start = dateFormat.parse(startDate) ?: return filledDataList
        val end = dateFormat.parse(endDate) ?: return filledDataList

        // Both ends are inclusive, so equal start and end give one entry and a range six days
        // apart gives seven.
        val calendar = Calendar.getInstance().apply { time = start }

        // 遍历从开始日期到结束日期的每一天
        while (!calendar.time.after(end)) {
            val currentDate = calendar.time

            // 在数据列表中寻找当前日期的数据
            val dayData = dataList.find { model ->
                val modelDate = getZeroTimeStamp(model.time)
                // parse yields local midnight of the day, so this matches any reading whose
                // timestamp falls on that local day. find returns the first one, so other readings
                // from the same day are left out.
                modelDate == currentDate.time
            }

            if (dayData != null) {
                // After this rewrite the time is no longer digits, so getZeroTimeStamp returns 0
                // for this model and it cannot match a later day.
                dayData.time = dateFormat.format(Date(dayData.time.toLong() * 1000))
                filledDataList.add(dayData)
            } else {
                // 使用当前日期作为默认时间戳填充未找到的数据
                filledDataList.add(Model(Float.NaN, dateFormat.format(currentDate)))
            }

            // 增加一天
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        return filledDataList
    }

    /**
     * Turns a seconds timestamp string into the millisecond start of its day in the default time
     * zone. Empty or non-digit input logs a warning and yields 0.
     */
    private fun getZeroTimeStamp(timeMillis: String): Long {
        if (timeMillis.isEmpty()) {
            LogUtils.w("getZeroTimeStamp,timeMillis is empty")
            return 0
        }
        if (!TextUtils.isDigitsOnly(timeMillis)) {
            LogUtils.w("getZeroTimeStamp,timeMillis is not digits")
            return 0
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis.toLong() * 1000
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /** 月
     * 根据给定的日期列表和月份，填充一个月中缺失的日期数据
     *
     * @param dataList 带有日期的模型列表
     * @param month 需要查找的月份，格式为"yyyy-MM"
     *
     * @return 返回一个包含一个月内所有日期的模型列表，缺失的数据会被填充
     */
    fun fillMissingData(dataList: List<Model>, month: String): List<Model> {
        if (dataList.isEmpty()) {
            return mutableListOf()
        }
        // 创建一个格式化对象，用于解析和格式化日期
        val monthFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        // 创建一个格式化对象，用于格式化日期
        val dateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
        // 初始化一个空的模型列表，用于存储结果
        val filledDataList = mutableListOf<Model>()
        // 获取日历实例
        val calendar = Calendar.getInstance()
        // 将日历设置到指定的月份
        calendar.time = monthFormat.parse(month) ?: return filledDataList
        // 获取该月的最大天数
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // lastDay caps the loop and stays at the month's length unless the first reading lies in
        // the current year and month.
        var lastDay = maxDay
        // 获取当前时间
        val currentTime = Calendar.getInstance()
        // 创建一个用于记录当前时间的实例
        val tempCurrent = currentTime.clone() as Calendar
        currentTime.timeInMillis =  if (dataList.isEmpty()) {
            System.currentTimeMillis() // 使用当前时间
        } else {
            dataList.first().time.toLong() * 1000
        }



        //第一条数据在当前年月时，只取到该数据所在的日期
        if (tempCurrent.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR) && tempCurrent.get(Calendar.MONTH) == currentTime.get(Calendar.MONTH)) {
            // Example: if the first reading is dated the 12th of the current month, the result has
            // 12 entries, MM-01 through MM-12, even in a 31-day month.
            lastDay = currentTime.get(Calendar.DAY_OF_MONTH)
        }
        // 遍历该月的每一天
        for (day in 1..lastDay) {
            // 设置日历到指定的日期
            calendar.set(Calendar.DAY_OF_MONTH, day)
            // 获取格式化后的日期字符串
            val formattedDate = dateFormat.format(calendar.time)
            // 寻找该日期在数据列表中的数据对象
            val dayData = dataList.find { model ->
                val modelDate = model.time
                // 判断 modelDate 是否包含 "-"，如果包含，直接对比，否则需要转换成日期格式
                if (modelDate.contains("-")) {
                    // Labels already in MM-dd form are compared directly. The year is never
                    // checked, so a reading from the same day of another year also matches.
                    formattedDate == modelDate
                } else {
                    // 将秒级时间戳转换为 MM-dd 格式进行对比
                    formattedDate.contains(
                        timestampToMonthDay(
                            modelDate.toLong(),
                            "MM-dd"
                        )
                    )
                }
            }
            if (dayData != null) {
                // The matched model is relabelled with MM-dd, so a later run over the same list
                // takes the direct comparison branch.
                dayData.time = formattedDate
                filledDataList.add(dayData)
            } else {
                filledDataList.add(Model(Float.NaN, formattedDate))
            }
        }

        return filledDataList
    }

    /** 年
     * 填充缺失的年度数据。
     *
     * @param dataList 原始数据列表，每个元素为一个 Model 对象。
     * @return 填充后的年度数据列表。
     */
    fun fillMissingData(dataList: MutableList<Model>): List<Model> {

        if (dataList.isEmpty()) {
            return mutableListOf()
        }

        // 初始化一个空列表，用于存储填充数据
        val filledDataList = mutableListOf<Model>()
        Calendar.getInstance()


        // Each timestamp must be digits or toLong throws. Labels keep the list's order, so indexOf
        // picks the first reading of each month, and getOrNull turns the -1 of a missing month
        // into null.
        val monthLabels = dataList.map { model -> timestampToMonthDay(model.time.toLong(), "MM") } // 只需要匹配MM
        // 遍历1到12个月
        for (month in 1..12) {
            // 将月份格式化为两位数（如02月）
            val formattedMonth = String.format("%02d", month) // 01, 02, 对应的月
            // 在数据列表中查找对应月份的值
            val monthValue = dataList.getOrNull(monthLabels.indexOf(formattedMonth))

            // 如果找到了对应月份的值，则添加到填充列表中，并设置月份
            if (monthValue != null) {
                // The result always has twelve entries, 01 to 12, whatever the year. Readings
                // after the first in a month are left out.
                monthValue.time = formattedMonth
                filledDataList.add(monthValue)
            } else {
                // 如果没有找到，则添加一个空数据实体，并设置月份
                filledDataList.add(Model(Float.NaN, formattedMonth))
            }
        }
        // 返回填充后的年度数据列表
        return filledDataList
    }

    /**
     * 将时间戳按指定格式转换为字符串。
     * @param timestamp 秒级时间戳。
     * @param type 日期格式，例如 "MM-dd"、"MM"。
     * @return 按指定格式输出的字符串。
     */
    private fun timestampToMonthDay(timestamp: Long, type: String): String {
        // 创建SimpleDateFormat实例，输出格式由type指定
        val sdf = SimpleDateFormat(type, Locale.getDefault())
        // 将秒级时间戳转换为毫秒级，并创建Date对象
        val date = Date(timestamp * 1000L)
        // 使用SimpleDateFormat将Date对象格式化为字符串，并返回
        return sdf.format(date)
    }


    // 毫秒转换为分钟
    private fun getTimeLong(time: Long): Long {
        // Integer division truncates toward zero. Both compared times are whole HH:mm values, so
        // differences are exact minute multiples, for example -180000 ms gives -3.
        val data = time / 1000
        return data / 60
    }

    /**
     * Parses an HH:mm label onto the epoch day in the default time zone, so two results differ
     * only by time of day. On ParseException the stack trace is printed and the current time is
     * returned instead.
     */
    private fun getTimeLong(time: String): Date {
        //转换格式
        val format = SimpleDateFormat("HH:mm")
        var date = Date()
        try {
            date = format.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }


}
