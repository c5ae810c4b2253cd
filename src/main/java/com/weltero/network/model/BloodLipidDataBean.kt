/*
 * Turns lists of blood-lipid readings (HDL, TG, LDL, TC plus a time string) into fixed chart
 * slots: five hourly slots for a morning window, one slot per day of a date range, one per day of
 * a month, or one per month of a year. Each fill routine walks a Calendar over its slots and looks
 * for a reading whose time falls on that slot. It emits either that reading under the slot's label
 * or an all-zero placeholder, so the output length is set by the slots rather than by the input.
 * The month and year routines then pass their numeric labels to convertMonthFormat, which turns
 * them into 日 or 月 text.
 */
package com.weltero.network.model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Holds the summary strings, two statistics blocks and two reading series; the mapping methods
 * take their input lists as arguments and do not read model or modelCompare themselves.
 */
data class BloodLipidDataBean(
    val ldlContent: String,
    val hdlContent: String,
    val tcContent: String,
    val tgContent: String,
    val comprehensiveContent: String,
    val valueCompare: ValueCompare,
    val value: ValueCompare,
    var modelCompare: List<ModelBean>,
    var model: List<ModelBean>
) {
    /**
     * One reading; Gson fills each value from either its plain key or its avg-prefixed key, and
     * time holds epoch seconds on input but is replaced by a slot label on output.
     */
    data class ModelBean(
        @SerializedName(value = "hdl", alternate = ["avgHdl"]) var hdl: Float,
        @SerializedName(value = "tg", alternate = ["avgTg"]) var tg: Float,
        @SerializedName(value = "ldl", alternate = ["avgLdl"]) var ldl: Float,
        @SerializedName(value = "tc", alternate = ["avgTc"]) var tc: Float,
        var time: String
    )

    /**
     * Per-measure minimum, maximum, average and normal/abnormal counts, bound by Gson field name.
     */
    data class ValueCompare(
        val maxHdl: Float,
        val minHdl: Float,
        val tcAbnormal: Int,
        val count: Int,
        val avgHdl: Float,
        val tcNormal: Int,
        val avgTg: Float,
        val avgTc: Float,
        val tgNormal: Int,
        val minTc: Float,
        val minTg: Float,
        val hdlAbnormal: Int,
        val avgLdl: Float,
        val hdlNormal: Int,
        val minLdl: Float,
        val maxTg: Float,
        val ldlNormal: Int,
        val ldlAbnormal: Int,
        val maxTc: Float,
        val maxLdl: Float,
        val tgAbnormal: Int
    )

    // 时间映射到小时 (全部数据初始化为0)

    fun mapDataToTime(dataList: List<ModelBean>): List<ModelBean> {
        /**
         * Slots are labelled HH:mm only, so a reading's calendar date is ignored; currentTime is
         * reused below as a scratch cursor for each reading.
         */
        val groupedData = mutableListOf<ModelBean>()
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val currentTime = Calendar.getInstance()

        // 初始化时间段（5:00到9:00）
        currentTime.set(Calendar.HOUR_OF_DAY, 5)
        currentTime.set(Calendar.MINUTE, 0)
        currentTime.set(Calendar.SECOND, 0)
        currentTime.set(Calendar.MILLISECOND, 0)
        val startDate = currentTime.time

        /**
         * The end is 09:00 and the loop is inclusive, giving five slots: 05:00, 06:00, 07:00,
         * 08:00 and 09:00.
         */
        currentTime.add(Calendar.HOUR_OF_DAY, 4)
        currentTime.add(Calendar.MINUTE, 0)
        val endDate = currentTime.time

        // 初始化每小时的空数据
        var date = startDate
        while (date <= endDate) {
            val formattedTime = timeFormat.format(date)
            groupedData.add(
                ModelBean(
                    0f,  // 默认值为0
                    0f,  // 默认值为0
                    0f,  // 默认值为0
                    0f,  // 默认值为0
                    formattedTime,
                )
            )
            currentTime.time = date
            currentTime.add(Calendar.HOUR_OF_DAY, 1)
            date = currentTime.time
        }
        val d = Date(1688631900 * 1000L)
        // 遍历数据列表，将其分配到对应时间段
        dataList.forEach { data ->
            // 将时间戳转换为Date对象
            val instant: Instant = Instant.ofEpochSecond(data.time.toLong())
            val date: Date = Date.from(instant)
            currentTime.time = date
            // 分钟按整点取整
            val minutesTemp = (currentTime.get(Calendar.MINUTE).div(60.0)).roundToInt() * 60
            currentTime.set(Calendar.MINUTE, minutesTemp)
            currentTime.set(Calendar.SECOND, 0)
            currentTime.set(Calendar.MILLISECOND, 0)
            // 找到对应的时间段
            val index = groupedData.indexOfFirst { it.time == timeFormat.format(currentTime.time) }

            // Readings that land outside 05:00–09:00 after rounding find no slot and are dropped;
            // when several round to the same slot, the last one in the list wins.
            if (index >= 0) {
                // 更新该时间段的数据
                groupedData[index] =
                    ModelBean(
                        data.hdl,
                        data.tg,
                        data.ldl,
                        data.tc,
                        timeFormat.format(currentTime.time)
                    )
            }
        }
        return groupedData
    }

    //  按日期范围填补缺失的数据
    fun fillMissingData(
        dataList: List<ModelBean>,
        startDate: String,
        endDate: String
    ): List<ModelBean> {
        // startDate and endDate are yyyy-MM-dd and both ends are included, so 2023-07-01 to
        // 2023-07-03 yields three entries.
        val filledDataList = mutableListOf<ModelBean>()

        // 定义日期格式化器
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // 解析开始日期和结束日期
        val start = dateFormat.parse(startDate) ?: return filledDataList
        val end = dateFormat.parse(endDate) ?: return filledDataList

        // 初始化日期游标
        val currentDate = Calendar.getInstance()
        currentDate.time = start

        // 遍历日期范围内的所有日期
        while (!currentDate.time.after(end)) {
            val formattedDate = dateFormat.format(currentDate.time)
            // 尝试在数据列表中找到与当前日期匹配的数据
            val matchedData = dataList.firstOrNull {
                // Only the reading's month and day are compared, as a substring of the slot date,
                // so the year is ignored and the first matching reading in list order is used.
                formattedDate.contains(timestampToMonthDay(it.time.toLong(), "MM-dd"))
            }

            // Matched and gap items alike get a yyyy-MM-dd string in time.
            if (matchedData != null) {
                // 如果找到了匹配的数据，将其添加到已填充的列表中
                filledDataList.add(matchedData.copy(time = formattedDate))
            } else {
                // 否则添加一个新的空数据项
                filledDataList.add(
                    ModelBean(0f, 0f, 0f, 0f, formattedDate)
                )
            }

            // 移动到下一天
            currentDate.add(Calendar.DAY_OF_YEAR, 1)
        }

        return filledDataList
    }

    //  以一个月为单位填补缺失的数据
    fun fillMissingData(dataList: List<ModelBean>, month: String): List<ModelBean> {
        // Builds one entry per day of the given yyyy-MM month, labels each with its two-digit day,
        // then converts the labels to N日.
        val filledDataList = mutableListOf<ModelBean>()

        // 定义日期格式化器
        val dateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())

        // 初始化日期游标
        val currentDate = Calendar.getInstance()
        val start = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(month) ?: return filledDataList
        currentDate.time = start

        // 遍历当前月份内的所有日期
        val maxDays = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        // getActualMaximum gives the month's real length, e.g. 28 or 29 for February depending on
        // the year, so no nonexistent day is produced.
        for (day in 1..maxDays) {
            currentDate.set(Calendar.DAY_OF_MONTH, day)
            val formattedDate = dateFormat.format(currentDate.time)
            // 尝试在数据列表中找到与当前日期匹配的数据
            // Check if time contains "-" indicating it's a day format (MM-dd)
            // Otherwise time is a timestamp in seconds
            val matchedData = dataList.firstOrNull { modelBean ->
                val time = modelBean.time
                if (time.contains("-")) {
                    // Day format (MM-dd) - match directly
                    formattedDate == time
                } else {
                    // Timestamp - extract month and day
                    formattedDate.contains(timestampToMonthDay(time.toLong(), "MM-dd"))
                }
            }

            if (matchedData != null) {
                // 如果找到了匹配的数据，将其添加到已填充的列表中
                val time = formattedDate.substring(3)
                // substring(3) keeps the day part of MM-dd, e.g. 07-06 becomes 06; the matched
                // reading is changed in place, so the caller's object carries the new label too.
                matchedData.time = time
                filledDataList.add(matchedData)
            } else {
                // 否则添加一个新的空数据项
                val time = formattedDate.substring(3)
                filledDataList.add(
                    ModelBean(0f, 0f, 0f, 0f,time )
                )
            }
        }

        return convertMonthFormat(filledDataList, "week")
    }

    /**
     * Builds new beans instead of changing the inputs; time must parse as an integer, so 07
     * becomes 7, then 7月 for type month, while any other type gives 7日.
     */
    fun convertMonthFormat(dataList: List<ModelBean>, type: String): List<ModelBean> {
        val convertedDataList = mutableListOf<ModelBean>()

        // 转换每个数据项的月份格式
        dataList.forEach { data ->
            val formattedTime = if(type == "month") {
                getFormattedMonth(data.time.toInt())   // 将月份转换为 "1月" 格式
            } else {
                getFormattedDay(data.time.toInt())                              // 将日转换为 "1日" 格式
            }
            val convertedData = ModelBean(data.hdl, data.tg, data.ldl, data.tc, formattedTime)
            convertedDataList.add(convertedData)
        }

        return convertedDataList
    }

    private fun getFormattedDay(day: Int): String {
        return "${day}日"
    }

    private fun getFormattedMonth(month: Int): String {
        return "${month}月"
    }
    //  以一年为单位填补缺失的数据
    fun fillMissingData(dataList: List<ModelBean>): List<ModelBean> {
        // The result always has twelve entries in month order.
        val filledDataList = mutableListOf<ModelBean>()

        // 初始化日期游标
        val currentDate = Calendar.getInstance()

        // Month labels are computed once before the loop because matched readings get their time
        // overwritten inside it; indexOf finds the first reading of each month, and -1 makes
        // getOrNull return null.
        val monthLabels = dataList.map { timestampToMonthDay(it.time.toLong(), "MM") }
        // 遍历整年的所有月份
        for (month in 1..12) {
            val formattedMonth = String.format("%02d", month) // 格式化为两位数月份
            // 尝试在数据列表中找到与当前月份匹配的数据
            val matchedData = dataList.getOrNull(monthLabels.indexOf(formattedMonth))

            if (matchedData != null) {
                // 如果找到了匹配的数据，将其添加到已填充的列表中
                matchedData.time = formattedMonth
                filledDataList.add(matchedData)
            } else {
                // 否则添加一个新的空数据项
                filledDataList.add(
                    ModelBean(
                        0f,  // 默认值为 0
                        0f,  // 默认值为 0
                        0f,  // 默认值为 0
                        0f,  // 默认值为 0
                        formattedMonth
                    )
                )
            }
        }
        return convertMonthFormat(filledDataList, "month")
    }

    // 处理时间
    private fun timestampToMonthDay(timestamp: Long, type: String): String {
        // The time string is epoch seconds, so it is scaled to milliseconds; the pattern is
        // applied in the device's default time zone, which decides the day or month a reading
        // falls on.
        val date = Date(timestamp * 1000) // 将秒数转换为毫秒
        val simpleDateFormat = SimpleDateFormat(type, Locale.getDefault())
        return simpleDateFormat.format(date)
    }
}
