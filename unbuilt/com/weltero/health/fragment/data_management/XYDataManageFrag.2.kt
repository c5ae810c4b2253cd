package com.weltero.health.fragment.data_management

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColor
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.AConstants
import com.weltero.common.arouter.ARoute
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.DataManageTendencyBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// This file shows part of the class XYDataManageFrag. This part sets up the two tab
// layouts and the click handlers for the date and time pickers.
// Members of the class used here, declared in other parts:
//   val binding: ActXyDataManageBinding
//   val pageType: String
//   val mTitles: Array<String>
//   val xyTimeSelect: TimeSelectCompare
//   val timeSelect: TimeSelectCompare
//   val timeMonthSelect: TimeSelectCompare
//   val xyTimeMonthSelect: TimeSelectCompare
//   val timeYearSelect: TimeSelectCompare
//   val xyTimeYearSelect: TimeSelectCompare
//   val bottomSheetDialog: BottomSheetDialog
//   val xyBottomSheetDialog: BottomSheetDialog
//   private fun getDateAdd(days: Int): Date
//   private fun getdateMunise(i: Int): Date
//   fun getPreviousWeekDateRange(weekCount: Int): String
//   fun getPreviousMonthDateRange(monthCount: Int): String
//   private fun buildWeekLower26(shouldEnd: Date?): List<String>
class XYDataManageFrag : BaseFragList<DataManageVm>() {

    private var weekWheelView: WheelView? = null
    private var xyWeekWheelView: WheelView? = null


    private var weekDate: String? = null
    private var yearDate: String? = null

    private var recentlyDayDate: String? = null
    private var recentlyWeekDate: String? = null
    private var recentlyMouthDate: String? = null
    private var recentlyYearDate: String? = null
    /**
     * Same 1..4 mapping as type, for the blood pressure tabs. While it is 0 tvXueYaSelectTime
     * ignores clicks.
     */
    private var recentlyType = 0

    /**
     * Holds tab position plus one: 1 day, 2 week, 3 month, 4 year. While it is 0 the date fields
     * ignore clicks.
     */
    var type = 0
    /**
     * Set to 1 by tvShowDate and 2 by tvHideDate just before the shared week dialog opens,
     * recording which field opened it.
     */
    private var week = 0
    /**
     * The blood pressure section has one week field, so this is only ever set to 1.
     */
    private var xyWeek = 0

    var id_2: String? = null
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private var list: List<DataManageTendencyBean.Model>? = null


    private fun initTab() {
        // Cleared first so that calling this again does not append a second set of tabs.
        mTabEntities.clear()
        for (element in mTitles) {
            mTabEntities.add(
                TabEntity(
                    element,
                    android.R.drawable.ic_delete, android.R.drawable.ic_delete
                )
            )
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        type = 1
                        binding.showTitle.text = "选择日期"
                        binding.hideTitle.text = "对比日期"
                        binding.tvTendencyComparisonTitle.text = "对比日期"
                        binding.tvTendencySelectTitle.text = "选择日期"
                        // The selected date uses getdateMunise(-1) and the comparison date
                        // getdateMunise(-2). Both are formatted yyyy-MM-dd in the default locale.
                        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(
                            getdateMunise(-1)
                        )
                        binding.tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(
                            getdateMunise(-2)
                        )
                        binding.tvTendencySelectDate.text = SimpleDateFormat("yyyy-MM-dd").format(
                            getdateMunise(-1)
                        )
                        binding.tvTendencyComparisonDate.text = SimpleDateFormat("yyyy-MM-dd").format(
                            getdateMunise(-2)
                        )
                        // The request reads the dates back from the views, so the texts above must
                        // be set before this call.
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString()
                        )
                        // The day tab shows line charts; the other three tabs show bar charts.
                        binding.mLineChart.visibility = View.VISIBLE
                        binding.mBarChart.visibility = View.GONE
                        binding.mLineChartTwo.visibility = View.VISIBLE
                        binding.mBarChartTwo.visibility = View.GONE
                    }
                    1 -> {
                        binding.tvShowDate.text = weekDate
                        binding.tvTendencySelectDate.text = weekDate
                        type = 2
                        binding.showTitle.text = "选择周"
                        binding.hideTitle.text = "对比周"
                        binding.tvTendencyComparisonTitle.text = "对比周"
                        binding.tvTendencySelectTitle.text = "选择周"
                        // Overrides the weekDate set above: the selected week uses range 1 and the
                        // comparison week range 2.
                        binding.tvShowDate.text = getPreviousWeekDateRange(1)
                        binding.tvHideDate.text = getPreviousWeekDateRange(2)
                        binding.tvTendencySelectDate.text = getPreviousWeekDateRange(1)
                        binding.tvTendencyComparisonDate.text = getPreviousWeekDateRange(2)
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString()
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                        binding.mLineChartTwo.visibility = View.GONE
                        binding.mBarChartTwo.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.showTitle.text = "选择月"
                        binding.hideTitle.text = "对比月"
                        binding.tvTendencyComparisonTitle.text = "对比月"
                        binding.tvTendencySelectTitle.text = "选择月"
                        // The selected month uses range 1 and the comparison month range 2 of
                        // getPreviousMonthDateRange.
                        binding.tvShowDate.text = getPreviousMonthDateRange(1)
                        binding.tvHideDate.text = getPreviousMonthDateRange(2)
                        binding.tvTendencySelectDate.text = getPreviousMonthDateRange(1)
                        binding.tvTendencyComparisonDate.text = getPreviousMonthDateRange(2)
                        type = 3
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString()
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                        binding.mLineChartTwo.visibility = View.GONE
                        binding.mBarChartTwo.visibility = View.VISIBLE
                    }
                    3 -> {
                        binding.showTitle.text = "选择年"
                        binding.hideTitle.text = "对比年"
                        binding.tvTendencyComparisonTitle.text = "对比年"
                        binding.tvTendencySelectTitle.text = "选择年"
                        // The comparison year is one year before the current year, formatted as
                        // four digits.
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.YEAR, -1)
                        val formatter = SimpleDateFormat("yyyy", Locale.getDefault())
                        val y2 = formatter.format(calendar.time)
                        // The selected year comes from yearDate. While it is null the field shows
                        // empty text and the request gets an empty string.
                        binding.tvShowDate.text = yearDate
                        binding.tvHideDate.text = y2
                        binding.tvTendencySelectDate.text = yearDate
                        binding.tvTendencyComparisonDate.text = y2
                        type = 4
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString()
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                        binding.mLineChartTwo.visibility = View.GONE
                        binding.mBarChartTwo.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabReselect(position: Int) {}
        })
        // Both tab layouts are fed the same entity list, so they always show the same titles.
        binding.ctlXueYaTabLayout.setTabData(mTabEntities)
        binding.ctlXueYaTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.ctlXueYaTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        // The day and year tabs call getFindDateListRequest; the week and month
                        // tabs call getFindDateListRequestV2.
                        recentlyType = 1
                        binding.tvXueYaSelectTime.text = recentlyDayDate
                        mViewModel.getFindDateListRequest(
                            id_2, recentlyType, pageType, binding.tvXueYaSelectTime.text.toString()
                        )
                    }
                    1 -> {
                        recentlyType = 2
                        val day2: String = TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd")
                        val day1: String = TimeUtils.date2String(Date(), "yyyy-MM-dd")
                        binding.tvXueYaSelectTime.text = recentlyWeekDate
                        mViewModel.getFindDateListRequestV2(
                            id_2, recentlyType, pageType, binding.tvXueYaSelectTime.text.toString()
                        )
                    }
                    2 -> {
                        recentlyType = 3
                        binding.tvXueYaSelectTime.text = recentlyMouthDate
                        mViewModel.getFindDateListRequestV2(
                            id_2, recentlyType, pageType, binding.tvXueYaSelectTime.text.toString()
                        )
                    }
                    3 -> {
                        recentlyType = 4
                        binding.tvXueYaSelectTime.text = recentlyYearDate
                        mViewModel.getFindDateListRequest(
                            id_2, recentlyType, pageType, binding.tvXueYaSelectTime.text.toString()
                        )
                    }
                }
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    private fun initOnClick() {
        // tvShowDate and tvHideDate share the day, month and year pickers, which are handed the
        // clicked view. Only the week case records which field was used.
        binding.tvShowDate.setOnClickListener {
            when (type) {
                1 -> timeSelect.selectTime(it, "yyyy-MM-dd")
                2 -> {
                    week = 1
                    // The week list is rebuilt on every open, so it follows the current date
                    // rather than the date of the first open.
                    val weeks = buildWeekLower26(null)
                    // With no wheel view the dialog still opens, but its list is not refreshed.
                    weekWheelView?.adapter = ArrayWheelAdapter(weeks)
                    bottomSheetDialog.show()
                }
                3 -> timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                4 -> timeYearSelect.selectTimeWithYear(it, "yyyy")
            }
        }
        binding.tvXueYaSelectTime.setOnClickListener {
            when (recentlyType) {
                1 -> xyTimeSelect.selectTime(it, "yyyy-MM-dd")
                2 -> {
                    xyWeek = 1
                    val weeks = buildWeekLower26(null)
                    xyWeekWheelView?.adapter = ArrayWheelAdapter(weeks)
                    xyBottomSheetDialog.show()
                }
                3 -> xyTimeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                4 -> xyTimeYearSelect.selectTimeWithYear(it, "yyyy")
            }
        }
        binding.tvHideDate.setOnClickListener {
            when (type) {
                1 -> timeSelect.selectTime(it, "yyyy-MM-dd")
                2 -> {
                    week = 2
                    val weeks = buildWeekLower26(null)
                    weekWheelView?.adapter = ArrayWheelAdapter(weeks)
                    bottomSheetDialog.show()
                }
                3 -> timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                4 -> timeYearSelect.selectTimeWithYear(it, "yyyy")
            }
        }
        // This and tvXueYaDataManageMore open the same statistics page with the same id.
        binding.tvDataContrastList.setOnClickListener {
            ARoute.routerNavigation(
                AConstants.XYDataManageStatisticsFrag.MY_JSNJGL_DATA_MANAGE_STATISTICS_FRAG
            ) {
                putString("id", id_2)
            }
        }
        binding.tvXueYaDataManageMore.setOnClickListener {
            ARoute.routerNavigation(
                AConstants.XYDataManageStatisticsFrag.MY_JSNJGL_DATA_MANAGE_STATISTICS_FRAG
            ) {
                putString("id", id_2)
            }
        }
        binding.mAddData.setOnClickListener {
            ARoute.routerNavigation(
                AConstants.MySelfDataFillActivity.MY_MEASURE_MYSELF_DATA_FILL_ACT
            ) {
                putString("id", id_2)
            }
        }
        // Runs once, when the click handlers are set up, so a later change to id_2 does not
        // re-toggle these views. MMkvHelper.getLong returns a number whose text form is compared,
        // so a null id_2 never matches and the upload entry stays hidden.
        if (id_2 == MMkvHelper.getLong("user_id").toString()) {
            binding.mTvMeasureUpload.visibility = View.VISIBLE
            binding.mAddData.setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_8D0))
            binding.mAddData.setBackgroundResource(R.drawable.shape_ten_click)
        } else {
            binding.mTvMeasureUpload.visibility = View.GONE
            binding.mAddData.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            binding.mAddData.setBackgroundResource(R.drawable.shape_btn_select_bg)
        }
        // The listener is attached even when the button is hidden, so it works once the button is
        // shown.
        binding.mTvMeasureUpload.setOnClickListener {
            ARoute.routerNavigation(
                AConstants.MySelfMeasureUploadActivity.MY_MEASURE_MYSELF_MEASUREUPLOAD_ACT
            ) {
                putString("id", id_2)
            }
        }
        binding.zhexianTv.setOnClickListener {
            // The cast needs mLineChart's parent to be a LinearLayout; any other parent throws
            // ClassCastException here.
            val params = binding.mLineChart.layoutParams as LinearLayout.LayoutParams
            // Weights 8 and 9 let the line charts fill their rows while the bar charts are gone.
            params.weight = 8f
            binding.mLineChart.layoutParams = params
            binding.mBarChart.visibility = View.GONE
            binding.zhexianTv.setBackgroundResource(R.drawable.shape_select_bg)
            binding.zhuzhuanTv.setBackgroundResource(R.drawable.shape_select_bg_not)
            binding.zhexianTv.setTextColor(getColor(requireActivity(), R.color.white))
            binding.zhuzhuanTv.setTextColor(getColor(requireActivity(), R.color.titColor))
            val params2 = binding.mLineChartTwo.layoutParams as LinearLayout.LayoutParams
            params2.weight = 9f
            binding.mLineChartTwo.layoutParams = params2
            binding.mBarChartTwo.visibility = View.GONE
        }
        binding.zhuzhuanTv.setOnClickListener {
            val params = binding.mLineChart.layoutParams as LinearLayout.LayoutParams
            // Weight 0 together with GONE hands the whole row to the bar chart.
            params.weight = 0f
            binding.mLineChart.visibility = View.GONE
            binding.mLineChart.layoutParams = params
            binding.mBarChart.visibility = View.VISIBLE
            binding.zhexianTv.setBackgroundResource(R.drawable.shape_select_bg_not)
            binding.zhuzhuanTv.setBackgroundResource(R.drawable.shape_select_bg)
            binding.zhexianTv.setTextColor(getColor(requireActivity(), R.color.titColor))
            binding.zhuzhuanTv.setTextColor(getColor(requireActivity(), R.color.white))
            val params2 = binding.mLineChartTwo.layoutParams as LinearLayout.LayoutParams
            params2.weight = 0f
            binding.mLineChartTwo.visibility = View.GONE
            binding.mLineChartTwo.layoutParams = params2
            binding.mBarChartTwo.visibility = View.VISIBLE
        }
    }
}
