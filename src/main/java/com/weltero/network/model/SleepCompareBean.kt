/*
 * Holds a serializable sleep-comparison payload, plus helpers that turn a sparse list of Model
 * entries into one entry per calendar slot for a chart. Each fill helper walks the slots of a date
 * range, a month or a year, keeps the first Model whose date matches the slot, and inserts a zero
 * entry ("0", "0", 0) for every gap. The month and year helpers overwrite the date of each matched
 * entry, so the caller's objects change too. Two of them then pass the list to convertDateFormat,
 * which reads each two-digit date as a number and adds a 月 or 日 suffix.
 */
package com.weltero.network.model

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class SleepCompareBean(
    var sleepMap: Value,
    var sleepCompareMap: Value,
    var comprehensiveContent: String
) : Serializable {

    data class Model(
        var date: String,
        val deep: String,
        val light: String,
        var days: Int
    ) : Serializable

    data class ModelDay(
        val deepSleepCount: Int,
        val lightSleepCount: Int,
        val soberSleepCount: Int,
        val startTime: Int,
        val lightSleepTotal: Int,
        val endTime: Int,
        val deepSleepTotal: Int
    ) : Serializable

    data class ModelDayItem(
        val sleepLen: Int,
        val sleepStartTime: Long,
        val sleepType: Int,
    ) : Serializable

    data class Value(
        var list: List<Model>,
        val avg: String,
        val min: String,
        val lightAvg: String,
        val max: String,
        val count: String,
        val deepAvg: String,
        val sleepLackCount: String,
        val sleepMuchCount: String,
        var value: List<ModelDayItem>,
        val model: ModelDay,
    ) : Serializable

    /**
     * Walks from startDate to endDate inclusive, both "yyyy-MM-dd", matching on the exact date
     * string; for example "2024-07-30" to "2024-08-02" yields four entries. If the start is after
     * the end, the list is empty, and an unparseable string makes parse throw ParseException.
     */
    fun fillMissingData(dataList: List<Model>, startDate: String, endDate: String): List<Model> {
        val filledList = mutableListOf<Model>()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startCal = sdf.parse(startDate) ?: return filledList
        val endCal = sdf.parse(endDate) ?: return filledList

        val calendar = Calendar.getInstance().apply { time = startCal }
        while (calendar.time <= endCal) {
            val currentDate = sdf.format(calendar.time)
            val existingData = dataList.find { it.date == currentDate }
            if (existingData != null) {
                filledList.add(existingData)
            } else {
                filledList.add(Model(currentDate, "0", "0", 0))
            }
            // Adding to DAY_OF_YEAR rolls over month and year ends, so the range may span them.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return filledList
    }

    /**
     * Slot labels are "MM-dd", so entries in dataList must already use that form to match; a full
     * "yyyy-MM-dd" date never matches and is replaced by a zero entry.
     */
    fun fillMissingData(dataList: List<Model>, month: String): List<Model> {
        val filledList = mutableListOf<Model>()
        val monthDayFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // 设置月份，month 格式如 "2024-07"
        val yearMonthFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val date = yearMonthFormat.parse(month) ?: return filledList
        calendar.time = date

        // 获取月份的天数
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        for (day in 1..daysInMonth) {
            // The calendar starts on day 1 of the parsed month, so "2024-02" produces "02-01"
            // through "02-29".
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val currentDate = monthDayFormat.format(calendar.time)
            val existingData = dataList.firstOrNull { it.date == currentDate }
            if (existingData != null) {
                existingData.date = currentDate
                filledList.add(existingData)
            } else {
                filledList.add(Model(currentDate, "0", "0", 0))
            }
        }
        return filledList
    }

    fun fillMissingData(dataList: List<Model>): List<Model> {
        val filledList = mutableListOf<Model>()
        val calendar = Calendar.getInstance()

        // Builds twelve slots, "01" to "12". An entry matches when its second dash-separated part
        // equals the slot, so "2024-03-15" fills "03". Entries from different years collide, and
        // the first one wins. The result is then relabelled, for example "03" becomes "3月".
        for (month in 1..12) {
            val currentDate = String.format("%02d", month)
            val existingData = dataList.find {
                it.date.split("-").let { parts ->
                    parts.size > 1 && parts[1] == currentDate
                }
            }
            if (existingData != null) {
                existingData.date = currentDate
                filledList.add(existingData)
            } else {
                filledList.add(Model(currentDate, "0", "0", 0))
            }
        }

        return convertDateFormat(filledList, "month")
    }

    private fun timestampToMonthDay(timestamp: Long, pattern: String): String {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        // Treats the timestamp as seconds since the epoch and converts it to milliseconds for
        // Date.
        val date = Date(timestamp * 1000L)
        return sdf.format(date)
    }

    fun fillMissingDataNewMonth(dataList: List<Model>, month: String): List<Model> {
        val filledList = mutableListOf<Model>()
        val calendar = Calendar.getInstance()
        val yearMonthFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        // month is "yyyy-MM", such as "2024-02", so a leap February gives 29 days.
        val date = yearMonthFormat.parse(month) ?: return filledList
        calendar.time = date

        // 获取月份的天数
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        for (day in 1..daysInMonth) {
            val currentDate = String.format("%02d", day)
            // Matches on the day suffix only, so "2024-07-05" and "2024-08-05" both fit slot "05",
            // and the first one wins. The later "week" call takes the day branch, which turns "05"
            // into "5日".
            val existingData = dataList.firstOrNull { it.date.endsWith("-$currentDate") }
            if (existingData != null) {
                existingData.date = currentDate
                filledList.add(existingData)
            } else {
                filledList.add(Model(currentDate, "0", "0", 0))
            }
        }

        return convertDateFormat(filledList, "week")
    }

    private fun convertMonthFormat(dataList: List<Model>, type: String): List<Model> {
        val filledList = mutableListOf<Model>()
        dataList.forEach {
            // toInt requires a purely numeric date, for example "07", which becomes "7月".
            val month = getFormattedMonth(it.date.toInt())
            filledList.add(Model(month, it.deep, it.light, it.days))
        }
        return filledList
    }

    /**
     * Returns new Model copies and leaves the input unchanged. Any type other than "month" gets
     * the day suffix. A date that is not a plain integer, such as "07-01", makes toInt throw
     * NumberFormatException.
     */
    fun convertDateFormat(dataList: List<Model>, type: String): List<Model> {
        val filledList = mutableListOf<Model>()
        dataList.forEach {
            val formattedDate = if (type == "month") {
                getFormattedMonth(it.date.toInt())
            } else {
                getFormattedDay(it.date.toInt())
            }
            filledList.add(Model(formattedDate, it.deep, it.light, it.days))
        }
        return filledList
    }

    private fun getFormattedMonth(month: Int): String {
        return "${month}月"
    }

    private fun getFormattedDay(day: Int): String {
        return "${day}日"
    }

}
