package com.weltero.health.fragment.data_management

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.health.R
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.DataManageTendencyBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Hosts two sets of date pickers: a selected/comparison pair shown in tvShowDate and tvHideDate,
 * and a single blood-pressure date in tvXueYaSelectTime. Each set has day, week, month and year
 * variants.
 */
class XYDataManageFrag : BaseFragList<DataManageVm>() {
    private var recentlyType: Int = 0
    internal var type: Int = 0
    private var week: Int = 0
    private var pageType: String? = null
    private var dayDate: String? = null
    private var mouthDate: String? = null

    private var list: List<DataManageTendencyBean.Model>? = null

    private var weekWheelView: WheelView? = null
    private var weekDate: String? = null
    private var id_2: String? = null
    private var xyWeekWheelView: WheelView? = null
    private var recentlyWeekDate: String? = null
    private var recentlyMouthDate: String? = null
    private var recentlyYearDate: String? = null
    private var recentlyDayDate: String? = null
    /**
     * Builds every picker. Picker ends are derived by moving shared Calendar objects back and
     * forth, so the order of the add() calls below matters.
     */
    private fun setTimeSelect() {
        val calendar1 = Calendar.getInstance()//此时打印它获取的是系统当前时间
        // The selected date starts at getdateMunise(-1) and the comparison date at
        // getdateMunise(-2). Both the show/hide labels and the tendency labels get this same pair.
        calendar1.time = getdateMunise(-1)
        getBinding().tvXueYaSelectTime.text = dayDate
        //通用两个时间段选择
        getBinding().tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(calendar1.time)
        getBinding().tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
        getBinding().tvTendencySelectDate.text = SimpleDateFormat("yyyy-MM-dd").format(calendar1.time)
        getBinding().tvTendencyComparisonDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
        //普通用户 日期选择器
        getTimeSelect().createPvTime(requireContext(), calendar1, 1) {
            // type follows the mode given to createPvTime (1, 3 or 4). It is set before the
            // request so interceptingDate gets the matching granularity.
            type = 1
            val selectDate = getBinding().tvShowDate.text.toString()
            getBinding().tvTendencySelectDate.text = selectDate
            dayDate = selectDate
            mViewModel.interceptingDate(
                getId_2(), type, getPageType(), getBinding().tvShowDate.text.toString(),
                getBinding().tvHideDate.text.toString()
            )
        }
        // Calendar months are zero-based, so month 1 here is February.
        getTimeSelect().startDate.set(1922, 1, 1)
        getTimeSelect().endDate = calendar1
        //血压 日期选择器
        getXyTimeSelect().createPvTime(requireContext(), calendar1, 1) {
            recentlyType = 1
            recentlyDayDate = getBinding().tvXueYaSelectTime.text.toString()
            mViewModel.getFindDateListRequest(
                getId_2(), recentlyType,
                getPageType(),
                getBinding().tvXueYaSelectTime.text.toString()
            )
        }
        getXyTimeSelect().startDate.set(1922, 1, 1)
        getXyTimeSelect().endDate = calendar1

        //普通用户，月
        val date = Calendar.getInstance()//此时打印它获取的是系统当前时间
        //月
        val endMonth = date.get(Calendar.MONTH)

        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())//设置日期格式
        sdf.format(date.time)
        // Either branch gives the previous month, so January of year Y becomes December of Y-1.
        if (endMonth == 0) {//如果是1月，年份减一，月份变12月
            date.add(Calendar.YEAR, -1)
            date.set(Calendar.MONTH, 11)
        } else {
            date.add(Calendar.MONTH, -1)//月份减一
        }
        //普通用户
        getTimeMonthSelect().createPvTime(requireContext(), date, 3) {
            type = 3
            val selectDate =
                getBinding().tvShowDate.text.toString()
            getBinding().tvTendencySelectDate.text = selectDate
            mouthDate = selectDate
            mViewModel.interceptingDate(
                getId_2(), type, getPageType(),
                getBinding().tvShowDate.text.toString(),
                getBinding().tvHideDate.text.toString()
            )
            getTimeMonthSelect().selectTimeWithYearMonth(getBinding().tvShowDate, "yyyy-MM")
        }
        // Field 1 is Calendar.YEAR and field 2 is Calendar.MONTH, so this start is February 1922,
        // as with the day pickers.
        getTimeMonthSelect().startDate.set(1, 1922)
        getTimeMonthSelect().startDate.set(2, 1)
        // At this call date holds the previous month, so the general month picker ends there.
        getTimeMonthSelect().endDate = date
        //血压
        date.add(Calendar.MONTH, 1)
        getXyTimeMonthSelect().createPvTime(requireContext(), date, 3) {
            recentlyType = 3
            recentlyMouthDate = getBinding().tvXueYaSelectTime.text.toString()
            mViewModel.getFindDateListRequestV2(
                getId_2(), recentlyType,
                getPageType(),
                getBinding().tvXueYaSelectTime.text.toString()
            )
            getXyTimeMonthSelect().selectTimeWithYearMonth(getBinding().tvXueYaSelectTime, "yyyy-MM")
        }
        getXyTimeMonthSelect().startDate.set(1, 1922)
        getXyTimeMonthSelect().startDate.set(2, 1)
        getXyTimeMonthSelect().endDate = date
        //通用选择
        date.add(Calendar.MONTH, -1)//月份减一
        getTimeMonthSelectCompare().startDate.set(1, 1922)
        getTimeMonthSelectCompare().startDate.set(2, 1)
        getTimeMonthSelectCompare().endDate = date


        //普通用户，年
        val endDate1 = Calendar.getInstance()//此时打印它获取的是系统当前时间
        //普通用户
        getTimeYearSelect().createPvTime(requireContext(), endDate1, 4) {
            type = 4
            val selectDate =
                getBinding().tvShowDate.text.toString()
            getBinding().tvTendencySelectDate.text = selectDate
            mouthDate = selectDate
            mViewModel.interceptingDate(
                getId_2(), type, getPageType(),
                getBinding().tvShowDate.text.toString(),
                getBinding().tvHideDate.text.toString()
            )
            getTimeYearSelect().selectTimeWithYearMonth(getBinding().tvShowDate, "yyyy")
        }
        getTimeYearSelect().startDate.set(1, 1922)
        getTimeYearSelect().endDate = endDate1
        //血压
        getXyTimeYearSelect().createPvTime(requireContext(), endDate1, 4) {
            recentlyType = 4
            recentlyYearDate = getBinding().tvXueYaSelectTime.text.toString()
            mViewModel.getFindDateListRequest(
                getId_2(), recentlyType,
                getPageType(),
                getBinding().tvXueYaSelectTime.text.toString()
            )
            getXyTimeYearSelect().selectTimeWithYearMonth(getBinding().tvXueYaSelectTime, "yyyy")
        }
        getXyTimeYearSelect().startDate.set(1, 1922)
        getXyTimeYearSelect().endDate = endDate1

        //通用选择
        endDate1.add(Calendar.YEAR, -1)
        getTimeYearSelectCompare().createPvTime(requireContext(), endDate1, 4) {
            type = 4
            mViewModel.interceptingDate(
                getId_2(), type, getPageType(),
                getBinding().tvShowDate.text.toString(),
                getBinding().tvHideDate.text.toString()
            )
        }
        getTimeYearSelectCompare().startDate.set(1, 1922)
        getTimeYearSelectCompare().endDate = endDate1
    }

    /**
     * Sets up the week sheet for the selected/comparison pair. Which label it fills depends on
     * week.
     */
    fun initBottomDialog() {
        val bottomSheetDialog = getBottomSheetDialog()
        // 加载底部弹出框的布局
        val bottomSheetView = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_layout, null)
        bottomSheetDialog.setContentView(bottomSheetView)

        weekWheelView = bottomSheetView.findViewById(R.id.wheelView)
        // Set the WheelView list items' content (adjust this based on your needs)
        weekWheelView?.isCyclic = false
        val weeks = buildWeekLower26(null) as MutableList<String>
        // Drops the first entry of buildWeekLower26, so wheel index 0 is its second item. An empty
        // list would throw here.
        weeks.removeAt(0)
        weekWheelView?.adapter = ArrayWheelAdapter(weeks)

        // Calculate the desired height as a percentage of the screen height
        val displayMetrics = resources.displayMetrics
        val percentageOfScreenHeight = 0.60  // Change the percentage as needed
        // Takes 60% of the screen height, e.g. 2400 px gives a 1440 px peek height.
        val desiredHeight = (displayMetrics.heightPixels * percentageOfScreenHeight).toInt()

        // Set the height of the bottom sheet dialog
        bottomSheetDialog.behavior.peekHeight = desiredHeight
        // If you want to prevent the bottom sheet from being dismissed when dragged down
        bottomSheetDialog.behavior.isHideable = false
        // Set the initial state to expanded so that it doesn't collapse by default
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val cancelButton = bottomSheetView.findViewById<TextView>(R.id.cancel_button)
        val confirmButton = bottomSheetView.findViewById<TextView>(R.id.confirm_button)
        cancelButton.setOnClickListener {
            // Handle the cancel button click
            bottomSheetDialog.dismiss()
        }
        confirmButton.setOnClickListener {
            // Handle the confirm button click
            if (weekWheelView == null) {
                return@setOnClickListener
            }
            val selectedMonth = weekWheelView!!.adapter.getItem(weekWheelView!!.currentItem)
            // week == 1 writes the selected date. Any other value writes the comparison date. Both
            // branches then request with the full show/hide pair.
            if (week == 1) {
                getBinding().tvTendencySelectDate.text = selectedMonth.toString()
                getBinding().tvShowDate.text = selectedMonth.toString()
                weekDate = getBinding().tvTendencySelectDate.text.toString()
                mViewModel.interceptingDate(
                    id_2, type, pageType,
                    getBinding().tvShowDate.text.toString(),
                    getBinding().tvHideDate.text.toString()
                )
            } else {
                getBinding().tvTendencyComparisonDate.text = selectedMonth.toString()
                getBinding().tvHideDate.text = selectedMonth.toString()
                mViewModel.interceptingDate(
                    id_2, type, pageType,
                    getBinding().tvShowDate.text.toString(),
                    getBinding().tvHideDate.text.toString()
                )
            }
            bottomSheetDialog.dismiss()
        }
    }
    private var xyWeek: Int =0
    /**
     * Same sheet for the blood-pressure week choice. It writes only tvXueYaSelectTime and requests
     * with the current recentlyType.
     */
    fun xyInitBottomDialog() {
        val bottomSheetDialog = getXyBottomSheetDialog()
        // 加载底部弹出框的布局
        val bottomSheetView = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_layout, null)
        bottomSheetDialog.setContentView(bottomSheetView)

        xyWeekWheelView = bottomSheetView.findViewById(R.id.wheelView)
        // Set the WheelView list items' content (adjust this based on your needs)
        xyWeekWheelView?.isCyclic = false
        val weeks = buildWeekLower26(null) as MutableList<String>
        weeks.removeAt(0)
        xyWeekWheelView?.adapter = ArrayWheelAdapter(weeks)
        // 获取屏幕高度
        val displayMetrics = resources.displayMetrics
        val percentageOfScreenHeight = 0.60  // Change the percentage as needed
        val desiredHeight = (displayMetrics.heightPixels * percentageOfScreenHeight).toInt()

        // Set the height of the bottom sheet dialog
        bottomSheetDialog.behavior.peekHeight = desiredHeight
        // If you want to prevent the bottom sheet from being dismissed when dragged down
        bottomSheetDialog.behavior.isHideable = false
        // Set the initial state to expanded so that it doesn't collapse by default
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val cancelButton = bottomSheetView.findViewById<TextView>(R.id.cancel_button)
        val confirmButton = bottomSheetView.findViewById<TextView>(R.id.confirm_button)
        cancelButton.setOnClickListener {
            // Handle the cancel button click
            bottomSheetDialog.dismiss()
        }
        confirmButton.setOnClickListener {
            if (xyWeekWheelView == null) {
                return@setOnClickListener
            }
            val selectedMonth = xyWeekWheelView!!.adapter.getItem(xyWeekWheelView!!.currentItem)
            if (xyWeek == 1) {
                getBinding().tvXueYaSelectTime.text = selectedMonth.toString()
                recentlyWeekDate = getBinding().tvXueYaSelectTime.text.toString()
                mViewModel.getFindDateListRequestV2(
                    id_2, recentlyType,
                    pageType,
                    getBinding().tvXueYaSelectTime.text.toString()
                )
            } else {
                getBinding().tvXueYaSelectTime.text = selectedMonth.toString()
                recentlyWeekDate = getBinding().tvXueYaSelectTime.text.toString()
                mViewModel.getFindDateListRequestV2(
                    id_2, recentlyType,
                    pageType,
                    getBinding().tvXueYaSelectTime.text.toString()
                )
            }

            bottomSheetDialog.dismiss()
        }
    }

    override fun initAdapter() {
        // Adds a 30 spacing decoration before the layout manager and adapter are attached.
        getBinding().mRecycle.addItemDecoration(RecycleItem(requireContext(), 30))
        getBinding().mRecycle.layoutManager = LinearLayoutManager(requireContext())
        getBinding().mRecycle.adapter = getMAdapter()
    }


}
