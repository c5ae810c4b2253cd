package com.weltero.health.fragment.data_management

import android.text.TextUtils
import android.view.View
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.util.HealthDateAndTimeUtils
import com.weltero.health.vm.DataManageVm
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Trend page comparing a selected period with a comparison period, by day, week, month or year.
 * Each tab reloads the data and swaps between the line and bar charts.
 */
class XZhiDataManageFrag : BaseFragList<DataManageVm>() {

    /**
     * Comparison mode: 1 is day, 2 is week, 3 is month, 4 is year. It is set from tab positions 0
     * to 3 and picks the branch in both date click handlers.
     */
    var type = 1
    var id_2: String? = null
    var pageType: String? = null
    private var week = 1
    private var weekDate: String? = null
    private var yearDate: String? = null
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private var weekWheelView: WheelView? = null

    /**
     * 初始化日/周/月/年对比标签
     */
    private fun initTab() {
        // Clearing first keeps the tabs from being duplicated if this runs more than once.
        mTabEntities.clear()
        for (title in mTitles) {
            mTabEntities.add(
                TabEntity(
                    title,
                    android.R.drawable.ic_delete,
                    android.R.drawable.ic_delete
                )
            )
        }
        binding.lineBarChart.commonTabLayout.setTabData(mTabEntities)
        binding.lineBarChart.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.lineBarChart.commonTabLayout.currentTab = position
                when (position) {
                    //日比较
                    0 -> {
                        type = 1
                        binding.lineBarChart.showTitle.text = "选择日期"
                        binding.lineBarChart.hideTitle.text = "对比日期"
                        binding.tvTendencyComparisonTitle.text = "对比日期"
                        binding.tvTendencySelectTitle.text = "选择日期"
                        // The selected date uses getdateMunise(-1) and the comparison uses
                        // getdateMunise(-2). Both are formatted as yyyy-MM-dd, which the
                        // comparison picker later parses.
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        val showDate = sdf.format(HealthDateAndTimeUtils.getdateMunise(-1))
                        val hideDate = sdf.format(HealthDateAndTimeUtils.getdateMunise(-2))
                        binding.lineBarChart.tvShowDate.text = showDate
                        binding.lineBarChart.tvHideDate.text = hideDate
                        binding.tvTendencySelectDate.text = showDate
                        binding.tvTendencyComparisonDate.text = hideDate
                        // The view model is given the label texts just written, so the request and
                        // the display use the same strings.
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.lineBarChart.tvShowDate.text.toString(),
                            binding.lineBarChart.tvHideDate.text.toString()
                        )
                        // The day view shows the line charts. Week, month and year show the bar
                        // charts. Each metric keeps exactly one of its pair visible.
                        binding.lineBarChart.dgcCompareLineChart.visibility = View.VISIBLE
                        binding.lineBarChart.dgcCompareBarChart.visibility = View.GONE
                        binding.lineBarChart.gyszCompareLineChart.visibility = View.VISIBLE
                        binding.lineBarChart.gyszCompareBarChart.visibility = View.GONE
                        binding.lineBarChart.gmdzdbCompareLineChart.visibility = View.VISIBLE
                        binding.lineBarChart.gmdzdbCompareBarChart.visibility = View.GONE
                        binding.lineBarChart.dmdzdbCompareLineChart.visibility = View.VISIBLE
                        binding.lineBarChart.dmdzdbCompareBarChart.visibility = View.GONE
                    }
                    //周比较
                    1 -> {
                        binding.lineBarChart.tvShowDate.text = weekDate
                        binding.tvTendencySelectDate.text = weekDate
                        type = 2
                        binding.lineBarChart.showTitle.text = "选择周"
                        binding.lineBarChart.hideTitle.text = "对比周"
                        binding.tvTendencyComparisonTitle.text = "对比周"
                        binding.tvTendencySelectTitle.text = "选择周"
                        // These overwrite the weekDate text set above. The selected range is the
                        // week before, the comparison range the week before that.
                        binding.lineBarChart.tvShowDate.text =
                            HealthDateAndTimeUtils.getPreviousWeekDateRange(1)
                        binding.lineBarChart.tvHideDate.text =
                            HealthDateAndTimeUtils.getPreviousWeekDateRange(2)
                        binding.tvTendencySelectDate.text =
                            HealthDateAndTimeUtils.getPreviousWeekDateRange(1)
                        binding.tvTendencyComparisonDate.text =
                            HealthDateAndTimeUtils.getPreviousWeekDateRange(2)
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.lineBarChart.tvShowDate.text.toString(),
                            binding.lineBarChart.tvHideDate.text.toString()
                        )
                        binding.lineBarChart.dgcCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.dgcCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.gyszCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.gyszCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.gmdzdbCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.gmdzdbCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.dmdzdbCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.dmdzdbCompareBarChart.visibility = View.VISIBLE
                    }
                    //月比较
                    2 -> {
                        binding.lineBarChart.showTitle.text = "选择月"
                        binding.lineBarChart.hideTitle.text = "对比月"
                        binding.tvTendencyComparisonTitle.text = "对比月"
                        binding.tvTendencySelectTitle.text = "选择月"
                        binding.lineBarChart.tvShowDate.text =
                            HealthDateAndTimeUtils.getPreviousMonthDateRange(1)
                        binding.lineBarChart.tvHideDate.text =
                            HealthDateAndTimeUtils.getPreviousMonthDateRange(2)
                        binding.tvTendencySelectDate.text =
                            HealthDateAndTimeUtils.getPreviousMonthDateRange(1)
                        binding.tvTendencyComparisonDate.text =
                            HealthDateAndTimeUtils.getPreviousMonthDateRange(2)
                        // type must be set before interceptingDate, because the call reads it.
                        // Otherwise the request would carry the previous tab's type.
                        type = 3
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.lineBarChart.tvShowDate.text.toString(),
                            binding.lineBarChart.tvHideDate.text.toString()
                        )
                        binding.lineBarChart.dgcCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.dgcCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.gyszCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.gyszCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.gmdzdbCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.gmdzdbCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.dmdzdbCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.dmdzdbCompareBarChart.visibility = View.VISIBLE
                    }
                    //年比较
                    3 -> {
                        binding.lineBarChart.showTitle.text = "选择年"
                        binding.lineBarChart.hideTitle.text = "对比年"
                        binding.tvTendencyComparisonTitle.text = "对比年"
                        binding.tvTendencySelectTitle.text = "选择年"
                        // The comparison year is always one year before the current year. The
                        // selected year comes from yearDate.
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.YEAR, -1)
                        val previousYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(
                            calendar.time
                        )
                        binding.lineBarChart.tvShowDate.text = yearDate
                        binding.lineBarChart.tvHideDate.text = previousYear
                        binding.tvTendencySelectDate.text = yearDate
                        binding.tvTendencyComparisonDate.text = previousYear
                        type = 4
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.lineBarChart.tvShowDate.text.toString(),
                            binding.lineBarChart.tvHideDate.text.toString()
                        )
                        binding.lineBarChart.dgcCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.dgcCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.gyszCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.gyszCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.gmdzdbCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.gmdzdbCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.dmdzdbCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.dmdzdbCompareBarChart.visibility = View.VISIBLE
                    }
                }
            }

            // Reselecting the current tab neither reloads nor resets the dates.
            override fun onTabReselect(position: Int) {
            }
        })
    }

    private fun initOnClick() {
        binding.lineBarChart.tvShowDate.setOnClickListener { v ->
            when (type) {
                1 -> {
                    // The patterns given to the pickers here must match the ones the tvHideDate
                    // handler parses with. A mismatch makes that parse fail.
                    timeSelect.selectTime(v, "yyyy-MM-dd")
                }

                2 -> {
                    // week is 1 when the wheel is opened for the selected week and 2 when it is
                    // opened for the comparison week.
                    week = 1
                    val weekItems = HealthDateAndTimeUtils.buildWeekLower26(null)
                    weekWheelView?.adapter = ArrayWheelAdapter(weekItems)
                    bottomSheetDialog.show()
                }

                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(v, "yyyy-MM")
                }

                4 -> {
                    timeYearSelect.selectTimeWithYear(v, "yyyy")
                }
            }
        }
        binding.lineBarChart.tvHideDate.setOnClickListener { v ->
            when (type) {
                1 -> {
                    val selectedDate = Calendar.getInstance()
                    // If a day was picked on the selected side, the comparison picker opens one
                    // day before it. Otherwise it opens on the current comparison label.
                    if (!TextUtils.isEmpty(timeSelect.getSelectTime())) {
                        val sdf = SimpleDateFormat(
                            "yyyy-MM-dd", Locale.getDefault()
                        )
                        val date = sdf.parse(timeSelect.getSelectTime())
                        if (date != null) {
                            selectedDate.time = date
                        }
                        // Calendar rolls month and year, so the first day of a month moves to the
                        // last day of the month before.
                        selectedDate.add(Calendar.DAY_OF_YEAR, -1)
                    } else {
                        val hideDate = binding.lineBarChart.tvHideDate.text.toString()
                        val sdf = SimpleDateFormat(
                            "yyyy-MM-dd", Locale.getDefault()
                        )
                        // The comparison label must start with a yyyy-MM-dd date, or parse throws
                        // ParseException. The same holds for the yyyy-MM and yyyy labels in the
                        // month and year branches.
                        val date = sdf.parse(hideDate)
                        if (date != null) {
                            selectedDate.time = date
                        }
                    }
                    // 使用 Calendar 实例初始化选择器
                    timeSelectCompare.createPvTime(requireContext(), selectedDate, 1) {
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.lineBarChart.tvShowDate.text.toString(),
                            binding.lineBarChart.tvHideDate.text.toString()
                        )
                    }
                    timeSelectCompare.selectTime(v, "yyyy-MM-dd")
                }

                2 -> {
                    // The selected week label is expected as two yyyy-MM-dd dates joined by 至.
                    // Only the part before 至 is used. If the text has no 至, the wheel is not
                    // rebuilt and keeps whatever items it last held.
                    val dateRangeText = binding.lineBarChart.tvShowDate.text
                    val firstDate: String? = if (dateRangeText != null) {
                        val dates = dateRangeText.split("至")
                        if (dates.size >= 2) dates[0] else null
                    } else {
                        null
                    }
                    firstDate?.let {
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        val date = sdf.parse(it)
                        // For the comparison side the week list is built from the start date of
                        // the selected week. For the selected side it is built from null.
                        val weekItems = HealthDateAndTimeUtils.buildWeekLower26(date)
                        weekWheelView?.adapter = ArrayWheelAdapter(weekItems)
                    }
                    bottomSheetDialog.show()
                    // Marks the open wheel as choosing the comparison week, unlike the value 1 set
                    // by the selected-week click.
                    week = 2
                }

                3 -> {
                    val selectedDate = Calendar.getInstance()
                    val hideDate = timeMonthSelect.getSelectTime()
                    if (!TextUtils.isEmpty(timeMonthSelect.getSelectTime())) {
                        val sdf = SimpleDateFormat(
                            "yyyy-MM", Locale.getDefault()
                        )
                        val date = sdf.parse(timeMonthSelect.getSelectTime())
                        if (date != null) {
                            selectedDate.time = date
                        }
                        // 获取当前月份
                        val currentMonth = selectedDate[Calendar.MONTH]
                        // 如果当前月份是1月（索引为0），则减去一年并设置为12月
                        if (currentMonth == 0) {
                            selectedDate.add(Calendar.YEAR, -1)
                            selectedDate[Calendar.MONTH] = Calendar.DECEMBER
                        } else {
                            // 否则，只减去一个月
                            selectedDate.add(Calendar.MONTH, -1)
                        }
                    } else {
                        val hideDates = binding.lineBarChart.tvHideDate.text.toString()
                        val sdf = SimpleDateFormat(
                            "yyyy-MM", Locale.getDefault()
                        )
                        val date = sdf.parse(hideDates)
                        date?.let { selectedDate.time = it }
                    }
                    // The third argument 3 matches the month type, and the callback reloads with
                    // both labels after the pick.
                    timeMonthSelectCompare.createPvTime(requireContext(), selectedDate, 3) {
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.lineBarChart.tvShowDate.text.toString(),
                            binding.lineBarChart.tvHideDate.text.toString()
                        )
                    }
                    timeMonthSelectCompare.selectTimeWithYearMonth(v, "yyyy-MM")
                }

                4 -> {
                    val selectedDate = Calendar.getInstance()
                    // If a year was picked on the selected side, the comparison picker opens one
                    // year earlier. Otherwise it opens on the current comparison label.
                    if (!TextUtils.isEmpty(timeYearSelect.getSelectTime())) {
                        val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
                        val date = sdf.parse(timeYearSelect.getSelectTime())
                        if (date != null) {
                            selectedDate.time = date
                        }
                        selectedDate.add(Calendar.YEAR, -1)
                    } else {
                        val hideDates = binding.lineBarChart.tvHideDate.text.toString()
                        val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
                        val date = sdf.parse(hideDates)
                        if (date != null) {
                            selectedDate.time = date
                        }
                    }
                    // The third argument 4 matches the year type, and the callback reloads with
                    // both labels after the pick.
                    timeYearSelectCompare.createPvTime(requireContext(), selectedDate, 4) {
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.lineBarChart.tvShowDate.text.toString(),
                            binding.lineBarChart.tvHideDate.text.toString()
                        )
                    }
                    timeYearSelectCompare.selectTimeWithYear(v, "yyyy")
                }
            }
        }
        binding.tvDataContrastList.setOnClickListener {
        }
        binding.mAddData.setOnClickListener {
        }
    }
}
