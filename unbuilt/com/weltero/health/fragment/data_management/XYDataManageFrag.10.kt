package com.weltero.health.fragment.data_management

import android.graphics.Matrix
import com.github.mikephil.charting.charts.BarChart
import com.weltero.base.fragment.BaseFragList
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.DataManageTendencyBean
import com.weltero.network.model.HealthDataManageRecentlyBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.MONDAY
import java.util.Calendar.SUNDAY
import java.util.Calendar.WEEK_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Calendar.getInstance
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class XYDataManageFrag : BaseFragList<DataManageVm>() {

    private lateinit var list: List<DataManageTendencyBean.Model>

    /** 检查数据是否包含完整的时间范围 */
    private fun checkData(segmentsCompare: MutableList<MutableList<DataManageTendencyBean.Model>>): List<List<DataManageTendencyBean.Model>> {
        when (true) {
            (segmentsCompare[0][0].time != "00:00") -> {
                val list = ArrayList<DataManageTendencyBean.Model>()
                list.add(
                    DataManageTendencyBean.Model("00:00", 0f, 0f, 0f)
                )
                segmentsCompare.add(list)
            }
        }
        when (true) {
            (segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "23:50") -> {
                val list = ArrayList<DataManageTendencyBean.Model>()
                list.add(
                    DataManageTendencyBean.Model("23:50", 0f, 0f, 0f)
                )
                segmentsCompare.add(list)
            }
        }
        return segmentsCompare
    }

    /** 将时间转换为索引值 */
    fun convertTimeToIndex(time: String): Int {
        val list = time.split(":")
        return (list[0].toInt()*60 + list[1].toInt()) / 10
    }

    /** 设置图表数据的缩放比例 */
    private fun setChartData(count: Int, mChart: BarChart) {
        val matrix = Matrix()
        // Only the x axis is stretched, in proportion to the bar count. The y scale stays 1.
        matrix.postScale(scaleNum(count), 1f)

        mChart.viewPortHandler.refresh(matrix, mChart, false)
    }

    private val scalePercent: Float

    /** 定义缩放比例 */
    private fun scaleNum(xCount: Int): Float {
        return xCount * scalePercent
    }

    /** 计算每根柱形图的宽度 */
    private fun calculateBarWidth(dataCount: Int): Float {
        // 使用Kotlin的标准库函数来找出最小和最大值
        val maxValue = 0.38f  // 设定最大值
        val minValue = 0.29f  // 设定最小值
        val spacePercentage = 0.1f  // 空间占比

        // 计算空间占比和柱形宽度
        val space = (1f - spacePercentage * (dataCount - 1)) / dataCount
        return max(minValue, min(maxValue, space))
    }

    /** 获取指定天数前的日期 */
    private fun getDateAdd(days: Int): Date? {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -days)
        val time = calendar.time
        return time
    }

    /** 获取相隔指定天数的日期 */
    private fun getdateMunise(i: Int): Date {
        val instance = getInstance()
        instance.add(Calendar.DAY_OF_YEAR, i)
        val time = instance.time
        return time
    }

    /**
     * 获取指定周前的开始和结束日期，并生成指定格式的字符串。
     * @param weekCount 需要回退的周数。
     * @return 返回一个描述时间范围的字符串。
     */
    fun getPreviousWeekDateRange(weekCount: Int): String {
        val cal = Calendar.getInstance()
        // With Monday as first day, setting SUNDAY moves forward to the end of the same week.
        // weekCount 0 is the current week.
        cal.firstDayOfWeek = Calendar.MONDAY
        val today = cal.time

        val startCal = (cal.clone() as Calendar).apply {
            add(Calendar.WEEK_OF_YEAR, -weekCount)
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }

        val endCal = (cal.clone() as Calendar).apply {
            add(Calendar.WEEK_OF_YEAR, -weekCount)
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        }

        val dateFormat = SimpleDateFormat("yyyy-MM-dd",Locale.getDefault())
        return dateFormat.format(startCal.time) + "至" + dateFormat.format(endCal.time)
    }

    fun getPreviousMonthDateRange(monthCount: Int): String {
        val cal = Calendar.getInstance()
        // Calendar.add clamps the day, so Mar 31 minus one month lands in February.
        cal.add(Calendar.MONTH, -monthCount)  // 减去指定的月数

        val dateFormat = SimpleDateFormat("yyyy-MM",Locale.getDefault())
        val date = cal.time
        return dateFormat.format(date)
    }

    /** 按照无效值(NaN)将数据分段 */
    private fun splitDataIntoSegmentsLineList(dataList: List<HealthDataManageRecentlyBean.Model>): List<List<HealthDataManageRecentlyBean.Model>> {

        val segments = mutableListOf<List<HealthDataManageRecentlyBean.Model>>()
        var currentSegment = mutableListOf<HealthDataManageRecentlyBean.Model>()

        for (item in dataList) {
            // An item with either value NaN is dropped and closes the open segment. Runs of NaN
            // never produce empty segments.
            if (!item.high.isNaN() && !item.low.isNaN()) {
                currentSegment.add(item)
            } else {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            }
        }

        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    /** 构建周期为周的时间段列表 */
    private fun buildWeekLower26(shouldEnd: Date?): MutableList<String> {
        val start = getInstance()
        start.firstDayOfWeek = MONDAY
        // Starts from the Monday of the week one year back. A null shouldEnd means now.
        start.add(YEAR, -1)

        val end = getInstance()
        if (shouldEnd != null) {
            end.time = shouldEnd
        }

        val ranges = mutableListOf<String>()
        val weekStart = (start.clone() as Calendar).apply {
            set(DAY_OF_WEEK, MONDAY)
        }

        while (weekStart.before(end)) {
            val weekEnd = (weekStart.clone() as Calendar).apply {
                set(DAY_OF_WEEK, SUNDAY)
            }

            ranges.add(
                SimpleDateFormat("yyyy-MM-dd").format(weekStart.time) + "至" +
                        SimpleDateFormat("yyyy-MM-dd").format(weekEnd.time)
            )

            weekStart.add(WEEK_OF_YEAR, 1)
        }
        // Newest week first.
        return ranges.reversed().toMutableList()
    }

    /** 根据数据类型获取单位 */
    fun getUnit(dataType: Int): String {
        return when (dataType) {
            1 -> "mmol/L"
            2 -> "mmHg"
            3 -> "kg"
            4 -> "μmol/L"
            // Same unit as 1, written in lower case. Unknown types give "".
            5 -> "mmol/l"
            else -> ""
        }
    }
}
