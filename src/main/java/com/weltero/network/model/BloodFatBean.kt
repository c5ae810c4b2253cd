/*
 * Turns readings with four metrics (hdl, ldl, tc, tg) into chart series. The four getters split
 * each Model row into a per-metric ModelCompare list keyed by that row's time. The mapping and
 * fill methods then lay such a list over a fixed axis and put NaN or 0 where no reading lands.
 * That axis is five hourly slots from 05:00, the twelve months, every day of a month, or every day
 * of a date range. Item times start as epoch-second text and are formatted in the default time
 * zone and locale.
 */
package com.weltero.network.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

data class BloodFatBean(
    val model: List<Model>,
    val value: Value
) {

    var tcTempData: List<ModelCompare> = mutableListOf()
    var tgTempData: List<ModelCompare> = mutableListOf()
    var hdlTempData: List<ModelCompare> = mutableListOf()
    var ldlempData: List<ModelCompare> = mutableListOf()

    /**
     * Builds today's slots 05:00 to 09:00, each holding NaN with its HH:mm in both time and
     * formatTime, then places each reading into a slot. Slots that no reading reaches stay NaN.
     */
    fun mapDataToTime(dataList: List<ModelCompare>): List<ModelCompare> {

        // Empty input returns an empty list, not five NaN slots.
        if (dataList.isEmpty()) return emptyList()

        val resultList = mutableListOf<ModelCompare>()
        //当前日历的实时时间
        val locale = Locale.getDefault()
        val sdf = SimpleDateFormat("HH:mm", locale)
        val calendar = Calendar.getInstance()

        // 起始时间设为05:00:00
        calendar.set(Calendar.HOUR_OF_DAY, 5)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)


        var minDate = calendar.time

        // 结束时间为起始时间之后4小时
        calendar.add(Calendar.HOUR_OF_DAY, 4)
        calendar.set(Calendar.MINUTE, 0)

        val maxDate = calendar.time

        // 初始化list，添加每个小时的数据
        while (minDate <= maxDate) {
            val formattedDate = sdf.format(minDate)
            val nextHourDate = sdf.format(minDate)
            resultList.add(
                ModelCompare(
                    Float.NaN,
                    formattedDate,  // 使用格式化时间作为 time
                    nextHourDate    // 使用本地化时间作为 formatTime
                )
            )
            // The calendar is also the loop's clock, so it is reset to the current slot before
            // each step.
            calendar.time = minDate
            calendar.add(Calendar.HOUR_OF_DAY, 1)
            // 更新 minDate 为下一个小时的时间
            minDate = calendar.time
        }

        // 批量数据
        dataList.forEach { dataItem ->
            calendar.time = Date.from(Instant.ofEpochSecond(dataItem.time.toLong()))
            // Rounds the minutes to the nearest ten: 07:34 becomes 07:30, and 07:55 becomes 60
            // minutes, which the lenient Calendar rolls into 08:00.
            calendar.set(Calendar.MINUTE, ((calendar.get(Calendar.MINUTE) / 10.0).roundToInt()) * 10)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            // 查找已有的日期列表中是否存在该小时的数据
            var existingModelIndex = -1;
            // Both sides are reparsed from HH:mm, so only hour and minute count. The first slot
            // not more than 5 minutes before the reading wins, and a later slot also passes
            // because the difference is negative. A reading at 06:30 gives 90 against 05:00, 30
            // against 06:00 and -30 against 07:00, so it lands on 07:00. A reading at 03:00 lands
            // on 05:00.
            for ((index, m) in resultList.withIndex()) {
                val baseTime = sdf.format(calendar.time);
                val localSdfTimeLong = getTimeLong(baseTime);//数据的时间
                val value = getTimeLong(m.time);//各个时间段
                val compareTime = getTimeLong(localSdfTimeLong.time - value.time);
                var deafultMinute = 5;
                if (compareTime <= deafultMinute) {
                    existingModelIndex = index;
                    break;
                }
            }
            // A reading that rounds to 09:10 or later matches no slot and is dropped. A later
            // reading in a slot replaces an earlier one, and a value of zero or below is stored as
            // NaN.
            if (existingModelIndex != -1) {
                val value = resultList[existingModelIndex]
                val modelTime = value.time
                val uaValue = if (dataItem.uaValue > 0) dataItem.uaValue else Float.NaN
                resultList[existingModelIndex] = ModelCompare(uaValue, modelTime, modelTime)
            }

        }

        return resultList
    }

    /**
     * 将时间戳转换为HH:mm格式作为formatTime
     */
    fun mapDataToTimeNodes(dataList: List<ModelCompare>): List<ModelCompare> {


        // Keeps the order and count of the input. Each time must be epoch seconds in decimal text,
        // or toLong throws.
        val resultList = mutableListOf<ModelCompare>()
        dataList.forEach { item ->
            resultList.add(
                ModelCompare(
                    item.uaValue,
                    item.time,
                    timestampToMonthDay(item.time.toLong(), "HH:mm")
                )
            )
        }

        return resultList
    }


    /**
     * Multiplies epoch seconds by 1000 for Date and formats with the given pattern. The methods
     * here use the patterns HH:mm, MM, MM-dd and yyyy-MM-dd.
     */
    private fun timestampToMonthDay(
        timestamp: Long,
        type: String
    ): String {
        val dateFormat = SimpleDateFormat(type, Locale.getDefault())
        val date = Date(timestamp * 1000)
        return dateFormat.format(date)
    }

    /**
     * Replaces a numeric time with a label: "month" gives "3月" and any other type gives "3日". The
     * toInt call turns "07" into 7, and a non-integer time throws. The new objects leave index at
     * 0.
     */
    fun convertMonthFormat(dataList: List<ModelCompare>, type: String): List<ModelCompare> {

        val resultList = mutableListOf<ModelCompare>()

        for (data in dataList) {
            val monthData = if (type == "month") {
                getFormattedMonth(data.time.toInt())
            } else {
                getFormattedDay(data.time.toInt())
            }
            resultList.add(ModelCompare(data.uaValue, monthData, data.formatTime))
        }

        return resultList
    }

    private fun getFormattedMonth(month: Int): String {
        return "${month}月"
    }

    private fun getFormattedDay(day: Int): String {
        return "${day}日"
    }

    /**
     * Converts milliseconds to whole minutes, truncating toward zero: 5,400,000 gives 90 and
     * -1,800,000 gives -30.
     */
    private fun getTimeLong(time: Long): Long {
        return (time / 1000) / 60
    }

    /**
     * Parses HH:mm onto the formatter's base day, so two results can be subtracted to compare
     * times of day. On a parse failure it prints the stack trace and returns the current time.
     */
    private fun getTimeLong(time: String): Date {
        val sdf = SimpleDateFormat("HH:mm")
        var date = Date()
        try {
            date = sdf.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    data class Model(
        var hdl: Float,
        var ldl: Float,
        var tc: Float,
        var tg: Float,
        var time: String
    )

    data class Value(
        val avgHdl: Float,
        val avgLdl: Float,
        val avgTc: Float,
        val avgTg: Float,
        val maxHdl: Float,
        val maxLdl: Float,
        val maxTc: Float,
        val maxTg: Float,
        val minHdl: Float,
        val minLdl: Float,
        val minTc: Float,
        val minTg: Float
    )

    /**
     * Fields are var because the fill methods edit the input items in place.
     */
    data class ModelCompare(
        var uaValue: Float,
        var time: String,
        var formatTime: String = "",
        var index: Int = 0
    )

    /**
     * Each read builds a fresh list from model, pairing tc with that row's time and leaving
     * formatTime empty. The tg, ldl and hdl getters below do the same for their metric.
     */
    var tcModel: List<ModelCompare> = mutableListOf()
        get() {
            val list = mutableListOf<ModelCompare>()
            model.forEach {
                list.add(ModelCompare(it.tc, it.time))
            }
            return list;
        }
    var tgModel: List<ModelCompare> = mutableListOf()
        get() {
            val list = mutableListOf<ModelCompare>()
            model.forEach {
                list.add(ModelCompare(it.tg, it.time))
            }
            return list;
        }
    var ldlModel: List<ModelCompare> = mutableListOf()
        get() {
            val list = mutableListOf<ModelCompare>()
            model.forEach {
                list.add(ModelCompare(it.ldl, it.time))
            }
            return list;
        }
    var hdlModel: List<ModelCompare> = mutableListOf()
        get() {
            val list = mutableListOf<ModelCompare>()
            model.forEach {
                list.add(ModelCompare(it.hdl, it.time))
            }
            return list;
        }

    /**
     * Lays the data over a "01".."12" month axis and ignores the year. Months with no item get 0,
     * and when two items share a month, indexOf picks the first.
     */
    fun fillMissingData(dataList: List<ModelCompare>): List<ModelCompare> {
        if (dataList.isEmpty()) return emptyList()

        val resultList = mutableListOf<ModelCompare>()
        val currentCalendar = Calendar.getInstance()

        // The labels are taken before any time is overwritten and stay index-aligned with
        // dataList.
        val monthLabels = dataList.map { item -> timestampToMonthDay(item.time.toLong(), "MM") }
        for (i in 1..12) {
            val formattedMonth = String.format("%02d", i) // 格式化月份

            // 查找对应月份的数据
            val data = dataList.getOrNull(monthLabels.indexOf(formattedMonth))

            // The caller's own item is returned, with its time changed to the two-digit month.
            if (data != null) {
                data.time = formattedMonth
                resultList.add(data)
            } else {
                resultList.add(ModelCompare(0.0f, formattedMonth))
            }
        }

        return resultList
    }


    /**
     * Lays the data over every day of a month given as yyyy-MM, so a 30-day month yields 30
     * entries. Items whose time contains '-' are compared as MM-dd text, and other items are
     * compared as epoch seconds formatted MM-dd. The year of an item is never compared.
     */
    fun fillMissingData(
        dataList: List<ModelCompare>, month: String
    ): List<ModelCompare> {
        if (dataList.isEmpty()) return emptyList()

        val resultList = mutableListOf<ModelCompare>()

        val locale = Locale.getDefault()
        val sdf = SimpleDateFormat("MM-dd", locale)

        val calendar = Calendar.getInstance()
        val currentLocale = Locale.getDefault()
        val sdfMonth = SimpleDateFormat("yyyy-MM", currentLocale)
        val parseMonth = sdfMonth.parse(month) ?: return resultList

        // The parsed month starts on day 1, so getActualMaximum gives that month's length,
        // including a leap-year February.
        calendar.time = parseMonth

        // 获取最大天数
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        for (day in 1..maxDay) {
            calendar[Calendar.DAY_OF_MONTH] = day
            val formattedDate = sdf.format(calendar.time)

            // 查找对应日期的数据
            val data = dataList.find { item ->
                if (item.time.contains("-")) {
                    formattedDate == item.time
                } else {
                    val dateFormat = timestampToMonthDay(item.time.toLong(), "MM-dd")
                    formattedDate.contains(dateFormat)
                }
            }

            if (data != null) {

                // Edits the input item in place: formatTime becomes MM-dd and time becomes the
                // day, so 03-07 gives 07.
                data.formatTime = formattedDate
                data.time = formattedDate.substring(3)
                resultList.add(data)
            } else {

                resultList.add(
                    ModelCompare(
                        0.0f, sdf.format(calendar.time).substring(3), formattedDate
                    )
                )
            }
        }
        // Turns each day into a 日 label, so 07 becomes 7日. This builds new objects, so the
        // returned items are not the edited inputs.
        return convertMonthFormat(resultList, "week")
    }

    /**
     * 按日期范围补全数据，采用部分日期(MM-dd)匹配
     */
    fun fillMissingData(
        dataList: List<ModelCompare>, startDate: String, endDate: String
    ): List<ModelCompare> {
        // Empty input yields an empty list, and a start date after the end date also yields an
        // empty list.
        if (dataList.isEmpty()) return emptyList()

        val resultList = mutableListOf<ModelCompare>()

        val locale = Locale.getDefault()
        val sdf = SimpleDateFormat("yyyy-MM-dd", locale)

        val yearRangeStart = sdf.parse(startDate) ?: return resultList
        val yearRangeEnd = sdf.parse(endDate) ?: return resultList

        val rangeCalendar = Calendar.getInstance()

        rangeCalendar.time = yearRangeStart

        // Both bounds are parsed as yyyy-MM-dd, and the end day is included.
        while (rangeCalendar.time <= yearRangeEnd) {
            val formattedDate = sdf.format(rangeCalendar.time)
            // 查找对应日期的数据
            val data = dataList.find { item ->
                val timestamp = timestampToMonthDay(item.time.toLong(), "MM-dd")
                // An item matches when its MM-dd text occurs inside the day's yyyy-MM-dd text, and
                // find takes the first match.
                formattedDate.contains(timestamp)
            }
            if (data != null) {
                // 设置格式化日期
                data.formatTime = timestampToMonthDay(data.time.toLong(), "yyyy-MM-dd")
                // A matched item keeps its epoch-second time, with formatTime set to its own
                // yyyy-MM-dd. A filled day carries the date text in both fields.
                resultList.add(data)
            } else {
                // 添加默认数据
                resultList.add(ModelCompare(0.0f, formattedDate, formattedDate))
            }
            // Adding to DAY_OF_YEAR rolls over into the next month and year.
            rangeCalendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return resultList
    }


}
