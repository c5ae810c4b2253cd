package com.weltero.health.act

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.model.MyReportBean
import com.weltero.health.vm.ReportVm
import com.weltero.health.weight.GridDividerItemDecoration
import com.weltero.network.model.UricAcidExcpBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class HealthWeekMonthHourReportAct : BaseVmAct<ReportVm>() {

    var userId: String? = null
    var isDemonstrate: Boolean = false
    lateinit var index: ReportVm.ReportInfoType

    private var isNearMouth: Boolean = false

    private lateinit var dayDate: String
    private lateinit var weekDate: String
    lateinit var mouthDate: String
    lateinit var yearDate: String

    private var sex: String? = null
    private val xiyiList: MutableList<MyReportBean> = mutableListOf()
    private val mTitless: MutableList<String> = mutableListOf()

    private var bottomSheetDialog: BottomSheetDialog? = null

    private fun getTabPosition(listPosition: Int): Int {
        var tabPosition = 0
        for (i in mTitless.indices) {
            // Returns 0 when no title matches, which looks the same as the first tab.
            if (mTitless[i] == xiyiList[listPosition].name) {
                tabPosition = i
                break
            }
        }
        return tabPosition
    }

    /**
     * Returns "" when title is not an index of xiyiList.
     */
    private fun getListPosition(title: Int): String {
        for (i in xiyiList.indices) {
            if (title == i) {
                return xiyiList[i].name
            }
        }
        return ""
    }

    private val organTimeTvArray = ArrayList<TextView>()
    private val healthTimeTvArray = ArrayList<TextView>()

    private fun onBackClick(act: HealthWeekMonthHourReportAct, it: View) {
        // Back finishes the screen only in demonstration mode.
        if (act.isDemonstrate) {
            act.finish()
        }
    }

    private fun onDataSourceClick(act: HealthWeekMonthHourReportAct, it: View) {
        act.bundle.clear()
        act.bundle.putString("title", "数据来源")
        act.bundle.putString("url", "https://report-host.example/api//static/app/dataSource.html")
        RouteManager.goAct("/base/com/weltero/base/act/WebAct", act.bundle)
        // This click opens the page at once and also sets mTvTip1 to open the same page on later
        // taps.
        act.binding.mTvTip1.setOnClickListener {
            act.bundle.clear()
            act.bundle.putString("title", "数据来源")
            act.bundle.putString("url", "https://report-host.example/api//static/app/dataSource.html")
            RouteManager.goAct("/base/com/weltero/base/act/WebAct", act.bundle)
        }
    }

    private fun initAnysisRecycle() {
        binding.mRecycle1.adapter = mAnasylsAdapter
        binding.mRecycle1.layoutManager = LinearLayoutManager(this)
        mAnasylsAdapter.addChildClickViewIds(R.id.mExpans)
        mAnasylsAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MyReportBean
            // the clicked view carries the expandable text view as its tag
            item.isLaunch = (view.tag as TextView).maxLines == 3
            mAnasylsAdapter.notifyItemChanged(position)
        }
    }

    private fun initRecycle() {
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
    }

    private fun initRecycleInfo() {
        binding.mRecycleInfo.adapter = infoAdapter
        binding.mRecycleInfo.layoutManager = GridLayoutManager(this, 2)
        // Each call adds another divider decoration, so this should run only once per
        // RecyclerView.
        binding.mRecycleInfo.addItemDecoration(GridDividerItemDecoration(0, 2))
    }


    private var list: MutableList<BarEntry> = mutableListOf()

    private fun initBarChart() {
        // Clearing first removes the previous report's bars, so an empty list shows the no-data
        // text and not stale bars.
        binding.mBar.clear()
        binding.mBar.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBar.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))

        // The legend swatches are coloured before the empty check, so they show even when there is
        // no data.
        setSleepBg(v = binding.m1, drawableId = R.color.col_5a5)
        setSleepBg(v = binding.m2, drawableId = R.color.col_b1b)

        if (list.isNullOrEmpty()) return

        val dataSet = BarDataSet(list, "").apply {
            stackLabels = arrayOf("", "")
            valueTextColor = ContextCompat.getColor(this@HealthWeekMonthHourReportAct, R.color.col_455)
            setColors(
                ContextCompat.getColor(this@HealthWeekMonthHourReportAct, R.color.col_b1b),
                ContextCompat.getColor(this@HealthWeekMonthHourReportAct, R.color.col_5a5),
            )
        }
        val barData = BarData(dataSet)
        barData.barWidth = 0.2f
        binding.mBar.data = barData

        val matrix = Matrix()
        // A 1.1x horizontal zoom makes the bars wider than the view, so they can be dragged.
        // Scaling is turned off below, so the user cannot undo it.
        matrix.postScale(1.1f, 1f)
        binding.mBar.viewPortHandler.refresh(matrix, binding.mBar, false)

        binding.mBar.setBackgroundColor(Color.WHITE)
        binding.mBar.description.isEnabled = false
        binding.mBar.legend.isEnabled = false
        binding.mBar.setTouchEnabled(true)
        binding.mBar.setDragEnabled(true)
        binding.mBar.setScaleEnabled(false)

        binding.mBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.mBar.axisRight.isEnabled = false

        val x = binding.mBar.xAxis
        x.granularity = 1f
        x.textColor = ContextCompat.getColor(this@HealthWeekMonthHourReportAct, R.color.col_92a)
        x.isEnabled = true
        x.setDrawGridLines(false)
        x.setDrawAxisLine(true)
        x.setAxisLineDashedLine(DashPathEffect(floatArrayOf(5F, 5F), 0f))
        x.position = XAxis.XAxisPosition.BOTTOM
        x.valueFormatter = IAxisValueFormatter { value, _ ->
            val index = value.toInt()
            // The axis can ask for labels outside the entries. This also assumes each entry's x
            // equals its position in list.
            if (index < 0 || index >= list.size) {
                return@IAxisValueFormatter ""
            }
            // Each entry's data must hold a timestamp in seconds. It is turned to milliseconds
            // here, and a value that is not numeric throws NumberFormatException.
            val time = list[index].data.toString().toLong() * 1000
            RxTimeTool.milliseconds2String(time, SimpleDateFormat("MM-dd"))
        }

        val y = binding.mBar.axisLeft
        y.setGridDashedLine(DashPathEffect(floatArrayOf(5F, 5F), 0f))
        y.axisMinimum = 0f
        y.gridColor = ContextCompat.getColor(this@HealthWeekMonthHourReportAct, R.color.col_92a)
        y.setDrawGridLines(true)
        y.setDrawZeroLine(false)
        y.setDrawAxisLine(false)
    }

    private fun initTimeSelect() {
        val now = Date()
        dayDate = TimeUtils.date2String(now, "yyyy-MM-dd")
        weekDate = com.weltero.common.TimeUtils.getPreviousWeekDateRange()
        mouthDate = TimeUtils.date2String(now, "yyyy-MM")
        when (index) {
            ReportVm.ReportInfoType.Day -> {
            }

            ReportVm.ReportInfoType.Week -> {
                binding.mTime.text = weekDate
            }

            // For Month and Year, the current text of mTime is taken as the selected period. Week
            // instead overwrites it with the previous week's range.
            ReportVm.ReportInfoType.Month -> {
                mouthDate = binding.mTime.text.toString()
            }

            ReportVm.ReportInfoType.Year -> {
                yearDate = binding.mTime.text.toString()
            }

            else -> {}
        }
        // Day has no picker, so tapping the time does nothing in that mode.
        binding.mTime.setOnClickListener {
            when (index) {
                ReportVm.ReportInfoType.Week -> bottomSheetDialog?.show()
                ReportVm.ReportInfoType.Month -> timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                ReportVm.ReportInfoType.Year -> timeYearSelect.selectTimeWithYear(it, "yyyy")
                else -> {}
            }
        }
        initBottomDialog()
    }

    private fun initBottomDialog() {
        // The dialog and its week list are built once and reused on later taps.
        if (bottomSheetDialog == null) {
            val dialog = BottomSheetDialog(this)
            bottomSheetDialog = dialog
            val view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_layout, null)
            dialog.setContentView(view)
            val wv = view.findViewById<WheelView>(R.id.wheelView)
            wv.setCyclic(false)
            wv.adapter = ArrayWheelAdapter(buildWeekLower26())
            // The sheet opens at 60% of the screen height. It cannot be hidden, so it closes only
            // through cancel or confirm.
            val sheetHeight = (resources.displayMetrics.heightPixels * 0.6).toInt()
            dialog.behavior.peekHeight = sheetHeight
            dialog.behavior.isHideable = false
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val cancelBtn = view.findViewById<TextView>(R.id.cancel_button)
            val confirmBtn = view.findViewById<TextView>(R.id.confirm_button)

            cancelBtn.setOnClickListener {
                dialog.dismiss()
            }

            confirmBtn.setOnClickListener {
                // This local index is the wheel position. The report type is this.index.
                val index = wv.currentItem
                val adapter = wv.adapter
                binding.mTime.text = adapter.getItem(index).toString()
                weekDate = binding.mTime.text.toString()
                // Refetches the report for the chosen week range.
                mViewModel.getReportInfoNeW(index = this.index, time = binding.mTime.text.toString(), userId, isDemonstrate)
                dialog.dismiss()
            }
        }
    }

    fun setDemoMoth() {
        val cal = Calendar.getInstance()
        // mTime must read "yyyy-MM" here, or parse throws. For example, "2024-02" gives tvStart
        // "02-01" and tvEnd "02-29", because getActualMaximum takes leap years into account.
        cal.time = SimpleDateFormat("yyyy-MM").parse(binding.mTime.text.toString())!!
        val mouth = cal.get(Calendar.MONTH) + 1
        val days = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val mStr = if (mouth < 10) {
            "0$mouth"
        } else {
            mouth.toString()
        }
        val dStr = if (days < 10) {
            "0$days"
        } else {
            days.toString()
        }
        binding.tvStart.text = "$mStr-01"
        binding.tvEnd.text = "$mStr-$dStr"
    }

    private fun changeTopShape(colorId: Int, view: TextView) {
        val drawable =
            ContextCompat.getDrawable(this@HealthWeekMonthHourReportAct, R.drawable.shape_dot_481)
        val gradientDrawable = drawable as GradientDrawable
        gradientDrawable.setColor(
            ContextCompat.getColor(
                this@HealthWeekMonthHourReportAct, colorId
            )
        ) // 设置颜色
        gradientDrawable.mutate()
        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the dot
        // has zero size.
        gradientDrawable.setBounds(
            0, 0, gradientDrawable.minimumWidth, gradientDrawable.minimumHeight
        ) // 设置边界
        view.setCompoundDrawables(drawable, null, null, null)
    }


    /**
     *  健康趋势时间计算
     */
    private fun initHealthTrendTime() {
        var dayCount = 1
        when (index) {
            ReportVm.ReportInfoType.Week, ReportVm.ReportInfoType.Month -> dayCount = 6
            ReportVm.ReportInfoType.Year -> dayCount = 10
            else -> {}
        }
        if (isNearMouth) dayCount = 8
        // The range is inclusive, so dayCount + 1 labels are made: Day 2, Week/Month 7, Year 11,
        // and 9 whenever isNearMouth is set, which overrides the type. The arrays are never
        // cleared, so calling this again doubles the labels.
        for (i in 0..dayCount) {
            val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            layoutParams.gravity = Gravity.CENTER
            organTimeTvArray.add(getTimeTextView(binding.child.mOrganHealthTime, layoutParams))
        }
        for (i in 0..dayCount) {
            val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            layoutParams.gravity = Gravity.CENTER
            healthTimeTvArray.add(getTimeTextView(binding.mLinTime, layoutParams))
        }
    }

    private fun getTimeTextView(
        linearLayout: ViewGroup, layoutParams: LinearLayout.LayoutParams
    ): TextView {
        val tv = TextView(this@HealthWeekMonthHourReportAct)
        tv.setTextColor(
            ContextCompat.getColor(
                this@HealthWeekMonthHourReportAct, R.color.col_313
            )
        )
        tv.textSize = 12f
        tv.gravity = Gravity.CENTER
        linearLayout.addView(tv, layoutParams)
        return tv
    }

    /**
     * Lists every Monday-to-Sunday week from the week one year back up to now, formatted as
     * "yyyy-MM-dd至yyyy-MM-dd". The list is reversed so the newest week comes first in the picker.
     */
    private fun buildWeekLower26(): List<String> {
        val calendarStart = Calendar.getInstance()
        // 设置一周的第一天为周一
        calendarStart.firstDayOfWeek = Calendar.MONDAY
        calendarStart.add(Calendar.YEAR, -1)
        val calendarEnd = Calendar.getInstance()
        val weekList = ArrayList<String>()
        val tempCalendar = calendarStart.clone() as Calendar
        tempCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        while (tempCalendar.before(calendarEnd)) {
            // The clone keeps firstDayOfWeek = MONDAY, so setting SUNDAY moves forward to the end
            // of the same week, not back to the previous Sunday.
            val endOfWeek = tempCalendar.clone() as Calendar
            endOfWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            // The current week's Sunday is still ahead unless today is Sunday, so the unfinished
            // week is left out. Its start carries the earlier capture time, so on a Sunday it is
            // kept.
            if (endOfWeek.after(Calendar.getInstance())) {
                break
            }
            val startDateStr = SimpleDateFormat("yyyy-MM-dd").format(tempCalendar.time)
            val endDateStr = SimpleDateFormat("yyyy-MM-dd").format(endOfWeek.time)
            weekList.add("$startDateStr" + "至" + endDateStr)
            tempCalendar.add(Calendar.WEEK_OF_YEAR, 1)
        }
        weekList.reverse()
        return weekList
    }

    private fun setSleepBg(v: TextView, drawableId: Int) {
        val drawable =
            ContextCompat.getDrawable(this@HealthWeekMonthHourReportAct, R.drawable.shape_status)
        val gradientDrawable = drawable as GradientDrawable
        gradientDrawable.setColor(
            ContextCompat.getColor(
                this@HealthWeekMonthHourReportAct, drawableId
            )
        ) // 设置颜色
        gradientDrawable.mutate()
        // setCompoundDrawables uses the drawable's own bounds, so the size must be set before
        // attaching it.
        gradientDrawable.setBounds(
            0, 0, gradientDrawable.minimumWidth, gradientDrawable.minimumHeight
        ) // 设置边界
        v.setCompoundDrawables(drawable, null, null, null)
    }

    override fun liveObserver() {
        mViewModel.exceptionUricAcidData.observe(this) {
            val listVaule = ArrayList<String>()
            val listTime = ArrayList<String>()
            with(it.data as UricAcidExcpBean) {
                // Values and times are added in pairs, so the two lists stay the same length and
                // match by index.
                high.forEach { item ->
                    listVaule.add("${item.data}")
                    listTime.add(item.time)
                }
            }
            // The shared bundle is cleared so keys left from an earlier navigation are not passed
            // along.
            bundle.clear()
            bundle.putString("sex", sex)
            bundle.putString(BaseExceptionDataAct.exceptionKey, "尿酸异常数据")
            bundle.putStringArrayList(BaseExceptionDataAct.exceptionList, listVaule)
            bundle.putStringArrayList(BaseExceptionDataAct.exceptionListTime, listTime)
            RouteManager.goAct("/health/com/weltero/health/act/UricAcidExceptionAct", bundle)
        }
        mViewModel.infoLive.observe(this) {
            onInfoLive(this, it)
        }

        mViewModel.avgLive.observe(this) {
            onAvgLive(this, it)
        }

        mViewModel.shareLive.observe(this) {
            onShareLive(this, it)
        }

        mViewModel.addUserJfLiveData.observe(this) {
            onAddUserJf(this, it)
        }
    }
}
