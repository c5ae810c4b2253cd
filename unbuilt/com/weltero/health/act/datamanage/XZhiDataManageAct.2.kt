package com.weltero.health.act.datamanage

import android.view.View
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.weltero.base.act.BaseListAct
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.util.HealthDateAndTimeUtils
import com.weltero.health.vm.DataManageVm
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Screen that compares a selected period against a comparison period at day, week, month or year
 * granularity, showing one line or bar chart per metric group.
 */
class XZhiDataManageAct :
    BaseListAct<DataManageVm>() {

    private val mTabEntities = ArrayList<CustomTabEntity>()
    private var weekWheelView: WheelView? = null
    /**
     * Stays 0 until a tab is selected, so the date-label click handlers match no branch and do
     * nothing before that.
     */
    var type: Int = 0        //选择类型1天2周3月4年
    var pageType: String? = null
    var id2: String? = null
    private var dayDate: String = ""
    private var weekDate: String = ""
    private var mouthDate: String = ""
    private var yearDate: String = ""
    /**
     * Records which label opened the week sheet: 1 for the selected date, 2 for the comparison
     * date.
     */
    private var week: Int = 0
    override fun initView() {
        super.initView()
        val view = binding.title.mView
        statusBar(view)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        initChartNoData()
        // All four default strings come from this one Date, so they always describe the same
        // moment.
        val date = Date()
        dayDate = TimeUtils.date2String(date, "yyyy-MM-dd")
        val date2 = TimeUtils.date2String(HealthDateAndTimeUtils.getDateAdd(6), "yyyy-MM-dd")
        // Week label is the date from getDateAdd(6) and today, joined by "至".
        weekDate = "$date2至$dayDate"
        mouthDate = TimeUtils.date2String(date, "yyyy-MM")
        yearDate = TimeUtils.date2String(date, "yyyy")
        initTab()
        initOnClick()
        setTimeSelect()
        initBottomDialog()
    }


    private fun initTab() {

        // Cleared first so that calling this again does not duplicate tabs.
        mTabEntities.clear()
        for (i in mTitles.indices) {
            mTabEntities.add(
                TabEntity(
                    mTitles[i],
                    android.R.drawable.ic_delete,
                    android.R.drawable.ic_delete
                )
            )
        }

        binding.lineBarChart.commonTabLayout.setTabData(mTabEntities)
        binding.lineBarChart.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {

            // Tab positions 0..3 map to type 1..4 (day, week, month, year). Other positions leave
            // every label and chart unchanged.
            override fun onTabSelect(position: Int) {
                // Set explicitly so the tab shown as selected always matches the branch that ran.
                binding.lineBarChart.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        type = 1
                        binding.lineBarChart.showTitle.text = "选择日期"
                        binding.lineBarChart.hideTitle.text = "对比日期"
                        binding.tvTendencyComparisonTitle.text = "对比日期"
                        binding.tvTendencySelectTitle.text = "选择日期"
                        // Both the chart header and the trend section get the same pair of dates,
                        // so the two areas never disagree.
                        binding.lineBarChart.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd")
                            .format(HealthDateAndTimeUtils.getdateMunise(-1))
                        binding.lineBarChart.tvHideDate.text = SimpleDateFormat("yyyy-MM-dd")
                            .format(HealthDateAndTimeUtils.getdateMunise(-2))

                        binding.tvTendencySelectDate.text = SimpleDateFormat("yyyy-MM-dd")
                            .format(HealthDateAndTimeUtils.getdateMunise(-1))
                        binding.tvTendencyComparisonDate.text = SimpleDateFormat("yyyy-MM-dd")
                            .format(HealthDateAndTimeUtils.getdateMunise(-2))

                        // Runs after the labels are written because it reads the request dates
                        // back from them; moving it earlier would send the previous tab's dates.
                        mViewModel.interceptingDate(
                            id2,
                            type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                            binding.lineBarChart.tvHideDate.text.toString()
                        )
                        // Only the day view uses line charts. Week, month and year hide them and
                        // show the bar charts instead.
                        binding.lineBarChart.dgcCompareLineChart.visibility = View.VISIBLE
                        binding.lineBarChart.dgcCompareBarChart.visibility = View.GONE
                        binding.lineBarChart.gyszCompareLineChart.visibility = View.VISIBLE
                        binding.lineBarChart.gyszCompareBarChart.visibility = View.GONE
                        binding.lineBarChart.gmdzdbCompareLineChart.visibility = View.VISIBLE
                        binding.lineBarChart.gmdzdbCompareBarChart.visibility = View.GONE
                        binding.lineBarChart.dmdzdbCompareLineChart.visibility = View.VISIBLE
                        binding.lineBarChart.dmdzdbCompareBarChart.visibility = View.GONE

                    }
                    1 -> {
                        // Overwritten a few lines below by getPreviousWeekDateRange(1) before the
                        // request reads it.
                        binding.lineBarChart.tvShowDate.text = weekDate
                        binding.tvTendencySelectDate.text = weekDate
                        type = 2
                        binding.lineBarChart.showTitle.text = "选择周"
                        binding.lineBarChart.hideTitle.text = "对比周"
                        binding.tvTendencyComparisonTitle.text = "对比周"
                        binding.tvTendencySelectTitle.text = "选择周"
                        // Index 1 fills the selected week and index 2 the comparison week. Month
                        // uses the same pairing.
                        binding.lineBarChart.tvShowDate.text =
                            HealthDateAndTimeUtils.getPreviousWeekDateRange(1)
                        binding.lineBarChart.tvHideDate.text =
                            HealthDateAndTimeUtils.getPreviousWeekDateRange(2)
                        binding.tvTendencySelectDate.text =
                            HealthDateAndTimeUtils.getPreviousWeekDateRange(1)
                        binding.tvTendencyComparisonDate.text =
                            HealthDateAndTimeUtils.getPreviousWeekDateRange(2)

                        mViewModel.interceptingDate(
                            id2,
                            type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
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
                    2 -> {
                        type = 3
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
                        mViewModel.interceptingDate(
                            id2,
                            type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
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

                    3 -> {
                        type = 4
                        binding.lineBarChart.showTitle.text = "选择年"
                        binding.lineBarChart.hideTitle.text = "对比年"
                        binding.tvTendencyComparisonTitle.text = "对比年"
                        binding.tvTendencySelectTitle.text = "选择年"
                        // Selected year is the current year and the comparison year is the one
                        // before it. The previous year comes from a Calendar moved back one year,
                        // not from a utility call.
                        val fmt = SimpleDateFormat("yyyy", Locale.getDefault())
                        val cal = Calendar.getInstance()
                        cal.add(Calendar.YEAR, -1) // 获取当前时间前一年的日期
                        val previousYear: String = fmt.format(cal.time) // 将日期格式化为字符串
                        binding.lineBarChart.tvShowDate.text = yearDate
                        binding.lineBarChart.tvHideDate.text = previousYear
                        binding.tvTendencySelectDate.text = yearDate
                        binding.tvTendencyComparisonDate.text = previousYear
                        mViewModel.interceptingDate(
                            id2,
                            type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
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

            // Reselecting the current tab does not reload data.
            override fun onTabReselect(position: Int) {

            }
        })
    }

    private fun initOnClick() {
        binding.lineBarChart.tvShowDate.setOnClickListener {
            when (type) {
                1 -> {
                    // The format passed to each picker matches what the tab writes into the label,
                    // so a picked value has the same shape as the default.
                    timeSelect.selectTime(it, "yyyy-MM-dd")
                }

                2 -> {
                    week = 1
                    // The wheel items are rebuilt only when the selected-week label is clicked.
                    val items = HealthDateAndTimeUtils.buildWeekLower26(null)
                    weekWheelView?.adapter = ArrayWheelAdapter<Any?>(items)
                    bottomSheetDialog.show()
                }

                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                }

                4 -> {
                    timeYearSelect.selectTimeWithYear(it, "yyyy")
                }
            }
        }
        binding.lineBarChart.tvHideDate.setOnClickListener {
            when (type) {
                1 -> {
                    timeSelect.selectTime(it, "yyyy-MM-dd", null)
                }

                2 -> {
                    week = 2
                    // No adapter is set here. The sheet shows whatever items the wheel last held,
                    // or none if the selected-week label has not been clicked yet.
                    bottomSheetDialog.show()
                }

                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM", null)
                }

                4 -> {
                    timeYearSelect.selectTimeWithYear(it, "yyyy", null)
                }
            }
        }

        binding.tvDataContrastList.setOnClickListener {

        }

        binding.mAddData.setOnClickListener {

        }

    }




}
