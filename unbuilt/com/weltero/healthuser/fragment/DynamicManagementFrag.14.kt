package com.weltero.healthuser.fragment

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.weight.GpsToastDialog
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.aMapUtils.AmapInit
import com.weltero.common.app.MyApp
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.event.BluetoothEvent
import com.weltero.common.event.DeleteEvent
import com.weltero.healthuser.vm.DynamicManagementVm
import com.weltero.network.model.J2203SleepDataBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class DynamicManagementFrag : BaseVmFrag<DynamicManagementVm>(),
    U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    U66GlobalCallback.BluetoothDeviceBindingCallback,
    U66GlobalCallback.BluetoothDeviceNumberUploading,
    J22GlobalCallback.BluetoothConnectCallback {

    private var isUploadingSleep = false

    // 睡眠数据
    private lateinit var j2203SleepDataJsonArray: JSONArray
    private lateinit var j2203SleepBasicsDataJsonArray: JSONArray
    private val sleepDataList: MutableList<J2203SleepDataBean> = mutableListOf()
    /**
     * Input records carry "date" as "yyyy-MM-dd HH:mm:ss" and "arraySleepQuality" as the
     * per-minute status string.
     */
    private val sleepMapList: MutableList<Map<String, Any?>> = mutableListOf()

    override fun dataCallback(value: ByteArray) {
        super.dataCallback(value)
    }

    /**
     * True when the time lies in the night window from 20:00 to 12:00 the next day, both ends
     * inclusive. Before noon the window started the previous evening: 03:00 is inside, 15:00 is
     * not.
     */
    private fun isInNightRange(timeStr: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val inputDate = sdf.parse(timeStr) ?: return false

        // 创建一个Calendar实例，并设置为输入时间
        val calendar = Calendar.getInstance()
        calendar.time = inputDate

        // 如果输入的时间是中午12点之前，将日期调整到前一天
        if (calendar.get(Calendar.HOUR_OF_DAY) < 12) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }

        // 设置开始时间为晚上8:00:00
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startOfRangeStr = dateFormat.format(calendar.time) + " 20:00:00"
        val startOfRangeDate = sdf.parse(startOfRangeStr) ?: return false

        // 设置结束时间为次日中午12:00:00
        val endOfRangeCalendar = Calendar.getInstance()
        endOfRangeCalendar.time = startOfRangeDate
        endOfRangeCalendar.add(Calendar.DAY_OF_MONTH, 1) // 次日
        val endOfRangeDate = sdf.parse(
            dateFormat.format(endOfRangeCalendar.time) + " 12:00:00"
        ) ?: return false

        // 检查输入时间是否在范围内
        return !(inputDate.before(startOfRangeDate) || inputDate.after(
            endOfRangeDate
        ))
    }

    /**
     * 判断第二个时间是否在样本日期前一天20:00到样本日期11:00之间，即是否属于同一睡眠天
     */
    private fun isTimeWithin(styleTime: String, timeStr: String): Boolean {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val startTime = inputFormat.parse("${timeFormatAdd(styleTime)} 20:00:00")
            val endTime = inputFormat.parse("$styleTime 11:00:00")
            val testTime = inputFormat.parse(timeStr)!!
            return !(testTime.before(startTime) || testTime.after(endTime))
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * isformat为true时按"yyyyMMdd"格式增加一天，否则按"yyyy-MM-dd"格式减少一天，返回调整后的时间
     */
    private fun timeFormatAdd(time: String, isformat: Boolean = false): String {
        val sdf = if (!isformat) {
            SimpleDateFormat("yyyy-MM-dd")
        } else {
            SimpleDateFormat("yyyyMMdd")
        }
        val inputDate = sdf.parse(time)

        val calendar = Calendar.getInstance()
        calendar.time = inputDate
        if (isformat) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        return sdf.format(calendar.time)
    }

    /**
     * 通过指定的时间增加一天，返回增加后的时间
     */
    private fun timeFormatAdd1(time: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val inputDate = sdf.parse(time)

        val calendar = Calendar.getInstance()
        calendar.time = inputDate
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return sdf.format(calendar.time)
    }

    /**
     * 2024-10-13 09:56:46
     * 对于00:00到10:00之间的时间，应该算前一天
     */
    private fun getDisplayDateOrOriginal(input: String): String {
        // 定义输入和输出的日期时间格式
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // 尝试解析输入字符串为 Date 对象
        val inputDate = inputFormat.parse(input) ?: return ""

        // 创建 Calendar 对象
        val calendar = Calendar.getInstance()
        calendar.time = inputDate

        // 创建两个 Calendar 对象用于比较
        val nightStartCalendar = calendar.clone() as Calendar
        nightStartCalendar.set(
            Calendar.HOUR_OF_DAY,
            0
        ) // 设置为 00:00
        nightStartCalendar.set(Calendar.MINUTE, 0)
        nightStartCalendar.set(Calendar.SECOND, 0)
        nightStartCalendar.set(Calendar.MILLISECOND, 0)

        val morningEndCalendar = calendar.clone() as Calendar
        morningEndCalendar.set(Calendar.HOUR_OF_DAY, 10) // 设置为 10:00
        morningEndCalendar.set(Calendar.MINUTE, 0)
        morningEndCalendar.set(Calendar.SECOND, 0)
        morningEndCalendar.set(Calendar.MILLISECOND, 0)

        // 检查输入时间是否在 00:00 到 10:00 之间
        return if (inputDate.after(nightStartCalendar.time) && inputDate.before(morningEndCalendar.time)) {
            // 如果在 00:00 到 10:00 之间，转换到前一天的日期
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            outputFormat.format(calendar.time)
        } else {
            // 否则返回原日期
            outputFormat.format(calendar.time)
        }
    }

    /**
     * 解析“2024-10-13 09:56:46”格式的时间字符串，返回"yyyy-MM-dd"格式的日期。
     * 如果时间在晚上8点到当天结束之间，将其调整到下一天。
     * 如果解析失败，返回空字符串。
     */
    private fun adjustDateByTimeRange(timeStr: String): String {
        // 20:00:00.000 through 23:59:59.999 maps to the next date: 21:30 gives the following day,
        // 03:00 keeps its day. Any exception yields "".
        return try {
            val inputDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(timeStr) ?: return ""

            val calendar = Calendar.getInstance()
            calendar.time = inputDate

            val startCalendar = calendar.clone() as Calendar
            startCalendar.set(Calendar.HOUR_OF_DAY, 20) // 晚上8点
            startCalendar.set(Calendar.MINUTE, 0)
            startCalendar.set(Calendar.SECOND, 0)
            startCalendar.set(Calendar.MILLISECOND, 0)

            val endCalendar = calendar.clone() as Calendar
            endCalendar.set(Calendar.HOUR_OF_DAY, 23) // 晚上11点
            endCalendar.set(Calendar.MINUTE, 59)
            endCalendar.set(Calendar.SECOND, 59)
            endCalendar.set(Calendar.MILLISECOND, 999)

            return if (inputDate >= startCalendar.time && inputDate <= endCalendar.time) {
                calendar.add(Calendar.DATE, 1) // 添加一天
                // 返回次日日期
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
            } else {
                // 返回原日期
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(inputDate)
            }
        } catch (e: Exception) {
            // 解析错误或其他异常处理
            ""
        }
    }

    /**
     * 设备睡眠状态转换为上传状态：0、1 -> 2，2 -> 1，3 -> 4，其他 -> 3
     */
    private fun sleepStatusTransition(sleepStatus: Int): Int {
        // Device codes 0 and 1 become 2, 2 becomes 1, 3 becomes 4, and anything else becomes 3.
        return when (sleepStatus) {
            0x0000, 0x0001 -> 2
            0x0002 -> 1
            0x0003 -> 4
            else -> 3
        }
    }

    /**
     * 返回指定时间从日起始到当前时间过去了多少分钟。
     * @param timeStr 必须是"yyyy-MM-dd HH:mm:ss"格式的时间字符串。
     * @return 表示从日起始到指定时间经过的分钟数的整数。
     */
    private fun getMinutesSinceStartOfDay(timeStr: String): Int {
        // Seconds are dropped: 09:56:46 gives 9 * 60 + 56 = 596. The result lies in 0..1439.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val inputDate = sdf.parse(timeStr) ?: return 0 // 解析失败，返回0

        val calendar = Calendar.getInstance()
        calendar.time = inputDate

        // 直接获取小时和分钟，并计算自日起始经过的总分钟数
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }

    /**
     * 将 "yyyy-MM-dd HH:mm:ss" 格式的时间字符串转换为 "yyyyMMdd" 格式的字符串。
     * @param input 表示日期和时间的字符串。
     * @return 格式化的日期字符串（无时间部分）。
     */
    private fun formatToCompactDate(input: String): String {
        // Example: "… 09:56:46" becomes the same date as eight digits with no separators.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

        val date = inputFormat.parse(input) ?: return "" // 解析失败，返回空字符串

        return outputFormat.format(date)
    }

    /**
     * 处理J2203睡眠数据
     */
    private fun disposeJ2203SleepData() {

        val dataJsonArray = JSONArray()

        // 首先过滤出符合条件的日期
        val filteredDates = sleepMapList
            .filter { record ->
                val date = record["date"] as? String ?: "unknown"
                isInNightRange(date)
            }

        // 然后反转列表
        val reversedDates = filteredDates.reversed()

        // 定义日期格式
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // 最后对反转后的日期列表进行排序
        val sortedDates = reversedDates.sortedBy { dateFormat.parse(it["date"] as? String ?: "unknown") }

        // Sleep-day key in "yyyy-MM-dd", taken from the first record; a record at 20:00 or later
        // belongs to the next day.
        var styleTime = ""
        sortedDates.forEach { item ->
            val date = item["date"] as? String ?: "unknown"
            if (TextUtils.isEmpty(styleTime)) {
                styleTime = adjustDateByTimeRange(date)
            }
            val styleDate = J2203SleepDataBean()
            styleDate.date = styleTime
            // Scans every sorted record again for each record, collecting all whose time falls in
            // the current styleTime window (previous day 20:00 to 11:00).
            sortedDates.forEach {
                val sleepQuality = it["arraySleepQuality"] as? String ?: "unknown"
                val sleepDate = it["date"] as? String ?: "unknown"
                // 判断样本日期和比较日期是否是同一睡眠天
                if (isTimeWithin(styleTime, sleepDate)) {
                    val sleepList = J2203SleepDataBean.SleepList(sleepDate, sleepQuality)

                    styleDate.sleepList.add(sleepList)
                }
            }
            // 判断样本日期和比较日期是否是同一睡眠天
            if (!isTimeWithin(styleTime, date)) {
                // 不是同一睡眠天
                sleepDataList.add(styleDate)
                styleTime = adjustDateByTimeRange(date)
            }
            // Every filtered record is kept as raw data, whether or not it was grouped.
            dataJsonArray.put(item)
        }
        val gson = Gson()
        println("睡眠数据=======整理" + gson.toJson(sleepDataList))

        if (sleepDataList.size > 0) {
            val jsonArray = JSONArray()
            // 至此 sleepDataList 数据已经整理，可以直接使用，但是中间可能异常数据，接着处理
            for ((index, dataBean) in sleepDataList.withIndex()) {
                val sleepJSONArray = JSONArray()
                var minutes = 0
                var initMinutes = 0
                var lastTime = ""
                var addMinutes = false // 表示情况1标志位
                if (dataBean.sleepList.size > 0) {
                    for ((indexInSleep, datum) in dataBean.sleepList.withIndex()) {
                        val s = datum.yyyyMMdd
                        val currentMinutes = getMinutesSinceStartOfDay(s)
                        // The first segment time of the last bean is stored under Const.J22_Sleep.
                        if (index == sleepDataList.size - 1 && indexInSleep == 0) {
                            MMkvHelper.put(Const.J22_Sleep, s)
                            isUploadingSleep = true
                        }
                        // Each whitespace-separated token is one minute's status; a non-numeric
                        // token makes toInt throw.
                        val arraySleepQualityArray =
                            datum.statusList.trim().split("\\s+".toRegex())
                        // 使用 map 和 toInt 处理转换
                        val intArray: List<Int> =
                            arraySleepQualityArray.map { it.toInt() }
                        // Only the first segment seeds minutes, lastTime and initMinutes here;
                        // later segments update them after the gap check.
                        if (minutes == 0) {
                            minutes = intArray.size
                            lastTime = this.formatToCompactDate(s)
                            initMinutes = currentMinutes
                        }
                        if (indexInSleep != 0) {
                            // Gap check: a segment should start exactly where the previous one
                            // ended (previous start plus its length, wrapping at 1440). Example:
                            // 23:00 (1380) with 120 values, then 01:00 (60): 60 + 1440 - 1380 =
                            // 120, so no gap. A start at 23:30 after 22:00 with 60 values gives 90
                            // ≠ 60, so a status-3 record is written at minute 1380.
                            if (((currentMinutes - initMinutes != minutes) && (initMinutes < currentMinutes))
                                || (initMinutes > currentMinutes && (currentMinutes + 24 * 60) - initMinutes != minutes)
                            ) {
                                var minute = initMinutes + minutes
                                val transitionData = JSONObject()
                                // When the previous segment ends past 1440, the gap record takes
                                // the current segment's date and the minute wraps by 1440.
                                if (minute > 24 * 60) {
                                    lastTime = this.formatToCompactDate(s)
                                }
                                transitionData.put(
                                    "yyyyMMdd",
                                    lastTime
                                )
                                if (minute > 24 * 60) {
                                    minute = minute - 24 * 60
                                }
                                transitionData.put("minute", minute)
                                transitionData.put("status", 3)
                                sleepJSONArray.put(transitionData)
                                // Stops a second status-3 record being written at the first minute
                                // of this segment.
                                addMinutes = true // 发生情况1
                            }
                            minutes = intArray.size
                            lastTime = this.formatToCompactDate(s)
                            initMinutes = currentMinutes
                        }
                        // 前一个值
                        var previousValue: Int? = -1
                        for ((sleepIndex, stauts) in intArray.withIndex()) {
                            // 调用转换方法
                            val transitionValue = sleepStatusTransition(stauts)
                            // 情况2：检查当前值是否与前一个值不同,相同则跳过，以避免相同
                            if (previousValue != transitionValue) {
                                // 情况1检查：如果发生了情况1且状态为3，则不添加情况2的记录
                                if (addMinutes && sleepIndex == 0 && transitionValue == 3) {
                                } else {
                                    val status = JSONObject()
                                    // Example: start 1430, offset 15 gives 1445, written as minute
                                    // 5 on the next day.
                                    var minute = sleepIndex + currentMinutes
                                    status.put(
                                        "yyyyMMdd",
                                        if (minute <= 24 * 60) {
                                            this.formatToCompactDate(
                                                s
                                            )
                                        } else {
                                            this.timeFormatAdd(
                                                this.formatToCompactDate(
                                                    s
                                                ),
                                                true,
                                            )
                                        },
                                    )
                                    if (minute > 24 * 60) {
                                        minute = minute - 24 * 60
                                    }
                                    status.put("minute", minute)
                                    status.put("status", transitionValue)
                                    sleepJSONArray.put(status)
                                }
                                addMinutes = false
                            }
                            // 当当前循环和最后一次循环同时满足时添加情况3的记录
                            if ((indexInSleep == dataBean.sleepList.size - 1) && (sleepIndex == intArray.size - 1)) {
                                val status = JSONObject()
                                var minute = sleepIndex + currentMinutes + 1
                                status.put(
                                    "yyyyMMdd",
                                    if (sleepIndex + currentMinutes <= 24 * 60) {
                                        this.formatToCompactDate(
                                            s
                                        )
                                    } else {
                                        this.timeFormatAdd(
                                            this.formatToCompactDate(
                                                s
                                            ),
                                            true,
                                        )
                                    },
                                )
                                if (sleepIndex + currentMinutes > 24 * 60) {
                                    minute = minute - 24 * 60
                                }
                                status.put("minute", minute)
                                status.put("status", 3)
                                sleepJSONArray.put(status)
                            }
                            previousValue = transitionValue
                        }
                    }
                }
                // Days with fewer than two records are not uploaded.
                if (sleepJSONArray.length() > 1) {
                    val sleepRecord = JSONObject()
                    sleepRecord.put("date", dataBean.date)
                    sleepRecord.put("sleepList", sleepJSONArray)
                    jsonArray.put(sleepRecord)
                }
            }
            println("睡眠数据=======整理JSON（没处理特殊数据）===" + jsonArray)
            if (jsonArray.length() > 0) {
                // 已经整理好的数据，需要准备上传了
                val gsonJson = Gson()
                // Round-trips through J2203SleepDataBean so the uploaded array has that bean's
                // serialized shape.
                val sleepType = object : TypeToken<List<J2203SleepDataBean>>() {}.type
                val data: List<J2203SleepDataBean> = gsonJson.fromJson(
                    jsonArray.toString(),
                    sleepType,
                )
                val dataJson = gson.toJson(data)
                val originalJsonArray = JSONArray(dataJson)
                println("睡眠数据=======整理上传JSON===$originalJsonArray")
                mViewModel.saveBluetoothSleepDataRequest(originalJsonArray)
            }
            // Raw records are uploaded separately, tagged with a data-type label.
            if (dataJsonArray.length() > 0) {
                // 上传存储原始数据
                val dataJsonArrayList = JSONObject()
                dataJsonArrayList.put(
                    "数据类型",
                    "J2203蓝牙手表睡眠数据",
                )
                dataJsonArrayList.put(
                    "dataJsonArrayList",
                    dataJsonArray,
                )
                mViewModel.watchDataUpload(dataJsonArrayList)
            }
        }
        // 数据完成后，清除历史数据
        sleepMapList.clear()
        sleepDataList.clear()
        j2203SleepDataJsonArray = JSONArray()
        j2203SleepBasicsDataJsonArray = JSONArray()
    }


    var showIdInfo: String? = null

    /**
     * EventBus delivers on the main thread, so refresh() may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteDevice(event: DeleteEvent) {
        refresh()
    }

    /**
     * Created on first use, so the fragment must be attached by then.
     */
    private val gpsDialog by lazy { return@lazy GpsToastDialog(requireContext()) }

    private fun checkLocationPermission() {
        // 检查GPS是否开启
        if (!isGpsOpen(requireActivity())) {
            // The dialog is shown only if not already showing; location starts only when GPS is
            // on.
            if (!gpsDialog.isShowing) {
                gpsDialog.showDialog()
            }
        } else {
            startLocation()
        }
    }

    fun startLocation() {
        // Throws if MyApp.instance is null.
        AmapInit.startLocation(MyApp.instance!!) {
            val lat = it.latitude.toString()
            val lng = it.longitude.toString()
            Log.i("formattedTime", "lat:" + lat + "--lng:" + lng)

            mViewModel.getWeather(lat, lng)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshInfo(event: BluetoothEvent) {
        // showIdInfo may still be null here.
        mViewModel.getAllInfo(showIdInfo, false)
    }

    private fun isBind() = true


    data class SleepData(val timeDate: String, val time: Long, val mode: Int)
}
