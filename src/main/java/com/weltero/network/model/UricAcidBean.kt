/*
 * Turns ModelCompare readings into fixed chart series with one entry per slot. The slots are
 * hourly from 05:00 to 09:00, every ten minutes across a day, each day of a month, each day of a
 * date range, or each month of a year. A reading's time is either epoch seconds or a date string.
 * Any slot with no reading gets 0, so the length of the result depends only on the range and not
 * on how many readings arrive. The month and year builders relabel entries as plain day or month
 * numbers and pass them to convertMonthFormat, which appends 日 or 月.
 */
package com.weltero.network.model

import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Builds five hourly slots from 05:00 to 09:00 today, each with value 0. Each reading goes into
 * the slot that matches its time rounded to the hour.
 */
fun mapDataToTime(dataList: List<ModelCompare>): List<ModelCompare> {
    // 创建一个结果列表
    val resultList = mutableListOf<ModelCompare>()
    // HH:mm labels serve as both slot keys and lookup keys, so a reading from any day matches
    // today's slots by clock time alone.
    val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
    // 创建一个日历对象用于处理时间
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 5)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    var start = calendar.time
    calendar.add(Calendar.HOUR_OF_DAY, 4)
    calendar.add(Calendar.MINUTE, 0)
    var end = calendar.time
    // 填充初始列表
    while (start <= end) {
        resultList.add(ModelCompare(formatter.format(start), 0.0f))
        // The same calendar is reset to start on each step and later overwritten for each reading,
        // so the slots must be built before readings are placed.
        calendar.time = start
        calendar.add(Calendar.HOUR_OF_DAY, 1)
        start = calendar.time
    }

    var date = Date(1688631900 * 1000L)
    for (item in dataList) {
        // item.time must be numeric epoch seconds, because toLong throws NumberFormatException
        // otherwise.
        calendar.time = Date.from(Instant.ofEpochSecond(item.time.toLong()))
        // Rounds the minute to the nearest hour. A minute of 30 to 59 gives 60, which Calendar
        // rolls into the next hour, so 07:57 lands on 08:00.
        calendar.set(Calendar.MINUTE, (calendar.get(Calendar.MINUTE) / 60.0).roundToInt() * 60)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // 在结果列表中找到对应的时间节点，并用原始列表的 uaValue 元素替换
        val index = resultList.indexOfFirst { it.time == formatter.format(calendar.time) }
        // A reading that rounds outside 05:00 to 09:00 finds no slot and is dropped. When several
        // readings land in one slot, the last one in dataList wins.
        if (index != -1) {
            resultList[index] = ModelCompare(formatter.format(calendar.time), item.uaValue)
        }
    }
    return resultList
}

/**
 * Builds slots every ten minutes across today, all 0, then places each reading in the slot nearest
 * its clock time, and the last reading wins.
 */
fun mapDataToTimeNodes(dataList: List<ModelCompare>): List<ModelCompare> {
    // 创建一个结果列表
    val resultList = mutableListOf<ModelCompare>()
    val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
    // 创建一个日历对象用于处理时间
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    var start = calendar.time
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    // End is 23:59, one minute before the next midnight, so the last slot produced is 23:50 and
    // there are 144 slots in all.
    calendar.add(Calendar.MINUTE, -1)
    var end = calendar.time
    // 填充初始列表
    while (start <= end) {
        resultList.add(ModelCompare(formatter.format(start), 0.0f))
        calendar.time = start
        calendar.add(Calendar.MINUTE, 10)
        start = calendar.time
    }
    var date = Date(1688631900 * 1000L)
    for (item in dataList) {
        calendar.time = Date.from(Instant.ofEpochSecond(item.time.toLong()))
        // Rounds to the nearest ten minutes. 14:34 gives 3.4, which rounds to 3, so 14:30. 14:35
        // gives 3.5, which rounds up to 4, so 14:40. 23:57 gives 60, which rolls over to 00:00 and
        // fills the first slot.
        calendar.set(Calendar.MINUTE, (calendar.get(Calendar.MINUTE) / 10.0).roundToInt() * 10)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // 在结果列表中找到对应的时间节点，并用原始列表的 uaValue 元素替换
        val index = resultList.indexOfFirst { it.time == formatter.format(calendar.time) }
        if (index != -1) {
            resultList[index] = ModelCompare(formatter.format(calendar.time), item.uaValue)
        }
    }
    return resultList
}

/**
 * Builds one entry per day of the yyyy-MM month. A reading matches a day either by an MM-dd string
 * in time or by epoch seconds whose MM-dd agrees, and the year is never compared.
 */
fun fillMissingData(dataList: List<ModelCompare>, month: String): List<ModelCompare> {
    val result = mutableListOf<ModelCompare>()
    val dateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
    val calendar = Calendar.getInstance()
    // Unparseable text throws ParseException instead of reaching the null return below.
    val originalFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(month)

    if (originalFormat == null) return result

    calendar.time = originalFormat
    // Parsing yyyy-MM gives the first of the month, so this is 28 to 31 and the loop covers every
    // day.
    val lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

    for (day in 1..lastDayOfMonth) {
        calendar.set(Calendar.DAY_OF_MONTH, day)
        val formattedDate = dateFormat.format(calendar.time)
        val matchedItem = dataList.find {
            if (it.time.contains("-")) {
                formattedDate == it.time
            } else formattedDate.contains(timestampToMonthDay(it.time.toLong(), "MM-dd"))
        }
        if (matchedItem != null) {
            // The caller's own item is changed here: MM-dd such as 11-07 becomes the day 07.
            matchedItem.time = formattedDate.substring(3)
            result.add(matchedItem)
        } else {
            result.add(ModelCompare(formattedDate.substring(3), 0.0f))
        }
    }
    // With type week, each two-digit day is parsed, so 07 becomes 7日.
    return convertMonthFormat(result, type = "week")
}
/**
 * Walks from startDate to endDate inclusive, one day at a time. Matched readings are added
 * unchanged, gaps get a yyyy-MM-dd label, and no suffix is added. If endDate comes before
 * startDate, the result is empty.
 */
fun fillMissingData(dataList: List<ModelCompare>, startDate: String, endDate: String): List<ModelCompare> {
    val result = mutableListOf<ModelCompare>()
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    val start = dateFormat.parse(startDate)
    if (start == null) return result
    val end = dateFormat.parse(endDate)
    if (end == null) return result

    val calendar = Calendar.getInstance()
    calendar.time = start

    while (calendar.time.after(end).not()) {
        val formattedDate = dateFormat.format(calendar.time)
        val matchedItem = dataList.find {
            // Only month and day are compared, and each time must be numeric. If several readings
            // share a day, the first one is used.
            formattedDate.contains(timestampToMonthDay(it.time.toLong(), "MM-dd"))
        }
        if (matchedItem != null) {
            result.add(matchedItem)
        } else {
            result.add(ModelCompare(formattedDate, 0.0f))
        }
        calendar.add(Calendar.DAY_OF_YEAR, 1)
    }

    return result
}

/**
 * Builds twelve entries, 1月 to 12月, taking for each month the first reading that falls in it under
 * the default time zone; the year is ignored.
 */
fun fillMissingData(dataList: List<ModelCompare>): List<ModelCompare> {
    val result = mutableListOf<ModelCompare>()
    val calendar = Calendar.getInstance()

    val monthLabels = dataList.map { timestampToMonthDay(it.time.toLong(), "MM") }
    for (month in 1..12) {
        val formattedMonth = String.format("%02d", month)
        // indexOf gives -1 when no reading falls in the month, and getOrNull turns that into null.
        val matchedItem = dataList.getOrNull(monthLabels.indexOf(formattedMonth))
        if (matchedItem != null) {
            matchedItem.time = formattedMonth
            result.add(matchedItem)
        } else {
            result.add(ModelCompare(formattedMonth, 0.0f))
        }
    }

    return convertMonthFormat(result, type = "month")
}

private fun timestampToMonthDay(timestamp: Long, type: String): String {
    val sdf = SimpleDateFormat(type, Locale.getDefault())
    // Multiplies seconds by 1000 to get Date's milliseconds, then formats in the default time zone
    // using the pattern passed as type.
    return sdf.format(Date(timestamp * 1000))
}

/**
 * Each time must be an integer string, so leading zeros drop. Type month appends 月, and any other
 * type appends 日.
 */
fun convertMonthFormat(dataList: List<ModelCompare>, type: String): List<ModelCompare> {
    val result = mutableListOf<ModelCompare>()
    for (data in dataList) {
        val formattedMonth = if (type == "month") getFormattedMonth(data.time.toInt())
        else getFormattedDay(data.time.toInt())
        result.add(ModelCompare(formattedMonth, data.uaValue))
    }
    return result
}

private fun getFormattedMonth(month: Int): String {
    return "${month}月"
}

private fun getFormattedDay(day: Int): String {
    return "${day}日"
}

/**
 * model and modelCompare are var, so their lists can be replaced after construction.
 */
data class UricAcidBean(
    var model: List<ModelCompare>,
    var modelCompare: List<ModelCompare>,
    val value: com.weltero.network.model.Value,
    val comprehensiveContent: String
) {
    data class Value(
        val minData: Float,
        val maxData: Float,
        val compareMinData: Float,
        val compareMaxData: Float
    )
}
