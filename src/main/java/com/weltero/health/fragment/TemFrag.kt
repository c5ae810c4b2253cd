/*
 * Shows body temperature history as a line chart or a bar chart for a day, week, month or year,
 * together with the latest reading, the average, max and min, and, in day views, counts of normal
 * and high readings. Tabs, date pickers and a week-list bottom sheet set type and the period text
 * in tvShowDate, then ask TempVm for data. Its LiveData reaches observer, which fills gaps for the
 * period and calls setLine. setLine builds labelled entries in lineValue and barValue, and
 * initChart then splits the list at NaN gaps, adds period anchors and maps each time to an x slot
 * through convertTimeToIndex. type and tvShowDate are shared state read when data arrives, so they
 * must describe the same period as the request.
 */
package com.weltero.health.fragment

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.OrganStatusCalcUtil
import com.weltero.common.Const
import com.weltero.common.LogUtils
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.act.HealthMainAct
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.databinding.FragTemperBinding
import com.weltero.health.vm.TempVm
import com.weltero.health.weight.HealthDialog
import com.weltero.health.weight.IMarkView
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.TempBean

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The overrides below feed BaseVmFrag: setLayout and setViewModel supply the view and the view
 * model, while initData, initView and observer are the hooks this class fills in.
 */
class TemFrag : BaseVmFrag<TempVm>() {

    /**
     * Created once by initBottomDialog and shown from the date text or the position icon while
     * type is 2.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Count of day readings that OrganStatusCalcUtil rates 0; reset and refilled by setLine only
     * in day views and shown by setOrganStatu.
     */
    private var normalTime = 0
    /**
     * Count of day readings rated 1 to 4, kept the same way as normalTime.
     */
    private var highTime = 0

    /**
     * Copied from HealthMainAct in initView and passed to every getTempData call; click handlers
     * read it at click time, so they see the copied value.
     */
    internal var isDemonstrate = false

    val binding by lazy {
        FragTemperBinding.inflate(layoutInflater)
    }

    /**
     * One entry per position of the current model list, whose data field holds the axis label from
     * tipTime; both x-axis formatters and the segment entries in initChart look labels up here by
     * index.
     */
    private var lineValue = arrayListOf<Entry>()
    /**
     * Same as lineValue for the bar chart; its size also sets the bar chart's x range.
     */
    private var barValue = arrayListOf<BarEntry>()


    /**
     * Current period: 0 and 1 are day views (0 is set only by mGroup for a date other than today),
     * 2 week, 3 month, 4 year. It also indexes the LiveData result in observer and picks the
     * branches in tipTime, checkData and convertTimeToIndex.
     */
    internal var type = 1
    /**
     * Weekday names looked up by getWeeks with DAY_OF_WEEK minus 1, so the array needs seven
     * entries starting with Sunday.
     */
    private val weekStr by lazy { resources.getStringArray(R.array.week_day) }
    /**
     * Taken from the "id" argument in initData; Kotlin's toString on a null value gives the text
     * "null", which is what requests receive when the argument is missing.
     */
    internal var id_2 = ""
    /**
     * Period strings kept per tab so switching tabs restores the last chosen period: day
     * "yyyy-MM-dd", week "start至end", month "yyyy-MM", year "yyyy".
     */
    internal var dayDate = ""
    private var weekDate = ""
    internal var mouthDate = ""
    internal var yearDate = ""
    /**
     * Values and times of high readings gathered by getOrganStatu in day views and handed to the
     * exception screen by the ivSecond click.
     */
    private var highList = arrayListOf<String>()
    private var highListTime = arrayListOf<String>()

    /**
     * Tab entities for the four titles below; tab positions 0 to 3 map to type 1 to 4 in initTab.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mFragments = SparseArray<Fragment>()
    private val mTitles = arrayOf("日", "周", "月", "年")
    val fomartStr by lazy { arrayOf("HH:mm", "HH:mm", "MM-dd", "MM-dd", "yy-MM") }
    var tip =
        "手表采集的体温数值为手表接触的皮肤表面温度，因此受外界环境温度影响较大。如显示体温异常，请首先排除烤火、暴晒、沐浴、气温寒冷等因素。"
    /**
     * Built lazily because requireContext only works once the fragment is attached; shown by the
     * mTip click.
     */
    val tipDialog by lazy {
        HealthDialog(requireContext(), true, tip) {}
    }

    /**
     * Toggle images in pairs: 0 and 1 are the bar toggle unselected and selected, 2 and 3 the line
     * toggle unselected and selected.
     */
    private val icons = intArrayOf(
        R.mipmap.shuzhuangtu, R.mipmap.ic_shuzhuangtu_yixuan, R.mipmap.ic_zhexiant,
        R.mipmap.zhexiant_yixuan
    )


    override fun setLayout(): View {
        return binding.root
    }


    override fun setViewModel(): TempVm {
        return TempVm()
    }

    override fun initData() {
        super.initData()
        // id_2 feeds getLastData, every getTempData call and the compare page.
        id_2 = arguments?.getString("id").toString()
    }

    /**
     * Opens the temperature exception list through the router with the prepared bundle.
     */
    private fun moveToErrorShow(bundle: Bundle) {
        RouteManager.goAct("/health/com/weltero/health/act/TiwenExceptionDataAct", bundle)
    }

    /**
     * Builds tabs and pickers first, since initTimeSelect sets tvShowDate to today, then wires the
     * click handlers, then loads the latest reading, today's day data and the tip setting.
     */
    override fun initView() {
        super.initView()

        initTab()
        initTimeSelect()

        binding.apply {
            ivSecond.setOnClickListener {
                // The visible title of the high-status row becomes the exception title; bundle is
                // cleared first so keys from an earlier navigation do not carry over.
                val exceptionTitle = tvSecondName.text.toString()
                //异常类型 体温
                bundle.clear()
                bundle.putString(BaseExceptionDataAct.exceptionKey, exceptionTitle)
                bundle.putStringArrayList(BaseExceptionDataAct.exceptionList, highList)
                bundle.putStringArrayList(BaseExceptionDataAct.exceptionListTime, highListTime)
                moveToErrorShow(bundle)
            }
            // Text shown by either chart while it has no data.
            mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
            mLineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))


            mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
            mBarChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))

            compareTv.setOnClickListener {
                // In demo mode compare opens the activity's bind dialog instead of the compare
                // page, which otherwise gets the id and type "4".
                if (isDemonstrate) {
                    (requireActivity() as HealthMainAct).dialogBind.show(   )
                } else {
                    bundle.clear()
                    bundle.putString("id", id_2)
                    bundle.putString("type", "4")
                    RouteManager.goAct("/health/com/weltero/health/act/CompareAct", bundle)
                }
            }

            mTip.setOnClickListener {
                tipDialog.show()
            }

            // Switch between line and bar chart; only visibility and toggle images change, and
            // both charts keep their data.
            zhexianTv.setOnClickListener {
                mLineChart.visibility = View.VISIBLE
                mBarChart.visibility = View.GONE
                zhuzhuanTv.setImageResource(icons[0])
                zhexianTv.setImageResource(icons[3])

            }
            zhuzhuanTv.setOnClickListener {
                mLineChart.visibility = View.GONE
                mBarChart.visibility = View.VISIBLE
                zhuzhuanTv.setImageResource(icons[1])
                zhexianTv.setImageResource(icons[2])
            }

            // Day mode picks type 1 when mTvTime shows today's date and 0 otherwise; the other
            // buttons hide mTvTime. Charts and summary are cleared before the new request so stale
            // values do not show while it loads.
            mGroup.setOnCheckedChangeListener { group, checkedId ->

                when (checkedId) {
                    R.id.mDay -> {
                        binding.mTvTime.visibility = View.VISIBLE
                        type =
                            if (binding.mTvTime.text.toString() == RxTimeTool.date2String(Date(), SimpleDateFormat("yyyy-MM-dd"))) 1 else 0

                    }

                    R.id.mWeek -> {
                        binding.mTvTime.visibility = View.GONE
                        type = 2
                    }

                    R.id.mMonth -> {
                        binding.mTvTime.visibility = View.GONE
                        type = 3
                    }

                    R.id.mYear -> {
                        binding.mTvTime.visibility = View.GONE
                        type = 4
                    }
                }
                setNull()
                setAvgInfo(null)
                // Day views send the date in mTvTime; week, month and year send null as the date.
                if (type < 2) mViewModel.getTempData(
                    type,
                    binding.mTvTime.text.toString(),
                    id_2,
                    isDemonstrate
                )
                else mViewModel.getTempData(type, null, id_2, isDemonstrate)
            }
        }

        // Read before the requests below, which pass it on.
        isDemonstrate = (requireActivity() as HealthMainAct).isDemonstrate
        if (isDemonstrate) {
            // Demo mode shows a fixed reading stamped with the current time instead of loading the
            // last record.
            binding.tvXinLv.text = "36.4"
            binding.tvTestTime.text = RxTimeTool.getCurTimeString(SimpleDateFormat("HH:mm"))
        } else {
            mViewModel.getLastData(id_2)
        }

        // type still holds its initial 1 here, so the first load is today's day view.
        mViewModel.getTempData(
            type,
            RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")),
            id_2,
            isDemonstrate
        )


        mViewModel.getSetting(Const.TEMP_SETTING)
        binding.mTvTime.text = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
        binding.mTvTime.setOnClickListener {
            timeSelect.selectTime(it)
        }
    }


    /**
     * Empties lineValue and calls initChart with an empty list, which returns after switching to
     * the no-data view.
     */
    private fun setNull() {
        lineValue.clear()
        initChart(arrayListOf(), 32f, 42f)
    }

    /**
     * Three observers: chart history, the setting text and the last reading.
     */
    override fun observer() {

        //曲线历史数据
        mViewModel.data.observe(this) {
            // The result is indexed by type, so nothing is drawn while the entry for the current
            // type is null.
            if (it != null && it[type] != null) {
                // models keeps the list as received; setLine counts statuses on it, while the
                // filled list stored back into it[type] drives the chart entries.
                val models = it[type]!!.model
                // Gap filling only runs on API 26 and up; below that the raw list is charted as
                // is. Type 0 has no branch and is never filled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    when (type) {
                        1 -> {
                            it[type]!!.model = it[type]!!.mapDataToTimeNodes(it[type]!!.model)
                        }

                        2 -> {
                            // Requires tvShowDate to hold "start至end" while type is 2; a text
                            // without 至 makes dateRange[1] throw.
                            val dateRange = binding.tvShowDate.text.toString().split("至")
                            val startDateStr = dateRange[0] // 开始日期
                            val endDateStr = dateRange[1] // 结束日期
                            it[type]!!.model = it[type]!!.fillMissingData(
                                it[type]!!.model,
                                startDateStr,
                                endDateStr
                            )
                        }

                        // The month fill gets the "yyyy-MM" text of tvShowDate.
                        3 -> {
                            it[type]!!.model = it[type]!!.fillMissingData(
                                it[type]!!.model, binding.tvShowDate.text.toString()
                            )
                        }

                        4 -> {
                            it[type]!!.model = it[type]!!.fillMissingData(it[type]!!.model)
                        }
                    }
                }
                setLine(models, it[type])
            }
        }
        //提示信息
        mViewModel.setting.observe(this) {
            // The setting payload is cast to a list; only its first item is shown, as
            // "name：content", and an empty list leaves mDesc as it was.
            val list = it.data as List<InfoSetting>
            if (list.isNotEmpty())
                binding.mDesc.text = list[0].name + "：" + list[0].content
        }
        //上次一数据
        mViewModel.lastData.observe(this) {
            val model = it.data as TempBean.Model?
            if (model != null) {
                // Temperature comes as whole and tenth parts: tempInt 36 and tempFloat 5 give 36 +
                // 0.5, shown as "36.5". time is in seconds, hence the multiply by 1000 before
                // formatting as HH:mm.
                binding.tvXinLv.text =
                    String.format("%.1f", model.tempInt + model.tempFloat * 0.1)
                binding.tvTestTime.text = RxTimeTool.milliseconds2String(
                    model.time.toLong() * 1000L,
                    SimpleDateFormat("HH:mm")
                )
            }
        }
    }

    /**
     * Null, as sent during a reload, shows dashes; otherwise each value is shown with one decimal.
     */
    private fun setAvgInfo(value: TempBean.Value?) {
        if (value == null) {
            binding.mAvg.setValue("-")
            binding.mMax.setValue("-")
            binding.mLow.setValue("-")
        } else {
            binding.mAvg.setValue(String.format("%.1f", value.avg))
            binding.mMax.setValue(String.format("%.1f", value.max))
            binding.mLow.setValue(String.format("%.1f", value.min))
        }

    }

    /**
     * Rebuilds lineValue and barValue from data.model and, in day views, recounts statuses from
     * daysModelList, then draws both charts with the period's min and max. A null data returns
     * before anything changes.
     */
    private fun setLine(daysModelList: List<TempBean.Model>, data: TempBean?) {
        data ?: return
        setAvgInfo(data.value)
        val modelList: List<TempBean.Model> = data.model
        lineValue.clear()
        barValue.clear()
        if (selectDay()) {
            normalTime = 0
            highTime = 0
            highList.clear()
            highListTime.clear()
        }
        // Walks daysModelList from last to first, so highList and highListTime hold high readings
        // in reverse list order.
        for (i in daysModelList.indices) {
            if (selectDay()) {
                getOrganStatu(daysModelList[daysModelList.size - i - 1])
            }
        }
        // size and daySize are equal, and x runs 0 to size-1 in list order. For size 3 the loop
        // sees i = 2, 1, 0, giving model indexes and x values 0, 1, 2.
        val size: Int = modelList.size
        val daySize: Int = modelList.size
        for (i in modelList.indices.reversed()) {
            val model = modelList[modelList.size - i - 1]
            // tipTime may turn a zero value into NaN, so each entry reads the value before its own tipTime call
            lineValue.add(
                Entry(
                    (size - 1 - i).toFloat(), model.temp, tipTime(modelList[daySize - i - 1])
                )
            )
            barValue.add(
                BarEntry(
                    (size - 1 - i).toFloat(), model.temp, tipTime(modelList[daySize - i - 1])
                )
            )
        }
        // Status rows are only updated in day views; other periods keep the counts last shown.
        if (selectDay()) setOrganStatu()
        // Runs after the loop above: tipTime has already turned zero temperatures into NaN for
        // types 1 and 3, and splitDataIntoSegments uses those NaNs as gap markers.
        initChart(modelList, data.value.min, data.value.max)
    }

    /**
     * Returns the axis label for a model. For types 1 and 3 it also replaces a 0 temperature with
     * NaN on the model itself, so every later reader of the list sees the NaN. Every other type,
     * including 4 and 0, appends 月 to the time.
     */
    private fun tipTime(it: TempBean.Model): String {
        return when (type) {
            // Week labels drop the year: a "yyyy-MM-dd" time becomes "MM-dd".
            2 -> {
                val date = it.time.split("-")
                "${date[1]}-${date[2]}"
            }

            1, 3 -> {
                if (it.temp == 0f) it.temp = Float.NaN
                it.time
            }

            else -> it.time + "月"
        }
    }

    /**
     * Fills the normal and high rows with their counts; each row's icon is hidden when its count
     * is 0, and only ivSecond has a click handler here.
     */
    private fun setOrganStatu() {
        binding.tvFirstName.text = "正常"
        binding.tvFirstValue.text = setSpan(normalTime, 0)

        binding.tvSecondName.text = "高温"
        binding.tvSecondValue.text = setSpan(highTime, 1)
        if (normalTime == 0) {
            binding.ivFirst.visibility = View.GONE
        } else binding.ivFirst.visibility = View.VISIBLE

        if (highTime == 0) {
            binding.ivSecond.visibility = View.GONE
        } else binding.ivSecond.visibility = View.VISIBLE
    }

    /**
     * Styles all but the final character, the 次 unit: for "12次" the spans cover "12", making it
     * black, 24dp and bold.
     */
    private fun setSpan(time: Int, organStatu: Int): SpannableString {
        val s = SpannableString("${time}次")
        s.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
            0,
            s.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        s.setSpan(
            AbsoluteSizeSpan(24, true),
            0,
            s.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        s.setSpan(StyleSpan(Typeface.BOLD), 0, s.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return s
    }

    /**
     * Day views are type 0 and 1.
     */
    private fun selectDay() = type < 2

    /**
     * Status 0 counts as normal; 1 through 4 count as high and record the value and time; any
     * other status is not counted.
     */
    private fun getOrganStatu(model: TempBean.Model) {
        val temp = OrganStatusCalcUtil.tempStatu(model.temp)
        when (temp) {
            0 -> normalTime++
            1, 2, 3, 4 -> {
                highTime++
                highList.add("${model.temp}")
                highListTime.add("${model.time}")
            }
        }
    }

    /**
     * Turns milliseconds into a weekday name: the date is formatted to yyyy-MM-dd, split and set
     * on a Calendar (month minus 1, since Calendar months start at 0); DAY_OF_WEEK is then 1 for
     * Sunday, which picks weekStr[0].
     */
    private fun getWeeks(time: Long): String {
        val calendar = Calendar.getInstance()
        val split = RxTimeTool.milliseconds2String(time, SimpleDateFormat("yyyy-MM-dd"))
            .split("-")
        calendar.set(split[0].toInt(), split[1].toInt() - 1, split[2].toInt())
        val week_index = calendar[Calendar.DAY_OF_WEEK]
        return weekStr[week_index - 1]
    }

    /**
     * 加载
     */
    private fun initChart(
        list: List<TempBean.Model>,
        minTemp: Float,
        maxTemp: Float
    ) {

        //没有数据
        if (!isShowNoneView(list.size > 0))
            // Draws both charts from list with a y range padded by 0.5 on each side; an empty list
            // only shows the no-data view. The line region returns its segments so the bar region
            // plots the same segments and anchors.
            return
        // region 折线
        val segmentArrays = run {
            // clear drops any data on the chart, so the setData calls below always create fresh
            // data sets.
            binding.mLineChart.clear()
            binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
            binding.mLineChart.setNoDataTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_455
                )
            )

            binding.mLineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // background color
            binding.mLineChart.setBackgroundColor(Color.WHITE)
            // disable description text
            binding.mLineChart.description.isEnabled = false
            // enable touch gestures
            binding.mLineChart.setTouchEnabled(true)
            binding.mLineChart.isDragEnabled = false
            binding.mLineChart.setScaleEnabled(false)
            binding.mLineChart.setPinchZoom(false)
            binding.mLineChart.setDrawGridBackground(false)

            // Pixel distance within which a touch highlights the nearest point.
            binding.mLineChart.maxHighlightDistance = 300f
            binding.mLineChart.isDragEnabled = true

            val vpf = binding.mLineChart.viewPortHandler

            // Starts the line chart zoomed 1.5 times horizontally through the viewport matrix; y
            // scaling is turned off so only horizontal pinch and drag move it.
            val matrix = Matrix()
            val scaleX = 1.5f
            val scaleY = 1f

            matrix.postScale(scaleX, scaleY)
            vpf.refresh(matrix, binding.mLineChart, false)
            binding.mLineChart.setScaleXEnabled(true)
            binding.mLineChart.setScaleYEnabled(false)


            val xAxis = binding.mLineChart.xAxis
            xAxis.setGranularity(1f)
            xAxis.axisMinimum
            xAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
            xAxis.setEnabled(true)
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            // A label shows only for x values within lineValue's size; any other x gets an empty
            // label.
            xAxis.valueFormatter =
                IAxisValueFormatter { value, _ ->
                    val index = value.toInt()
                    if (index >= 0 && index < lineValue.size) lineValue[index].data.toString() else ""
                }

            val leftAxis = binding.mLineChart.axisLeft
            // Pads the y range by 0.5 degrees: min 36.2 and max 37.1 give 35.7 to 37.6.
            val axisMin = minTemp - 0.5f
            val axisMax = maxTemp + 0.5f

            leftAxis.setLabelCountAndMaxMinValue(6, false, axisMin, axisMax)

            leftAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
            leftAxis.setDrawAxisLine(false)
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxis.setGridColor(ContextCompat.getColor(requireContext(), R.color.col_0F2))
            // A dash gap of 0 draws the grid lines solid.
            leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 0f), 0f))
            leftAxis.setDrawGridLines(true)

            leftAxis.setDrawZeroLine(true)

            // Marker view shown on highlight with ℃ as the unit, linked back to the chart through
            // chartView.
            val mv = IMarkView(
                requireContext(),
                R.layout.mark_view,
                "℃",
                IMarkView.MarkPage.Temp
            )
            binding.mLineChart.marker = mv
            mv.chartView = binding.mLineChart
            val yAxis = binding.mLineChart.axisRight
            yAxis.setEnabled(false)
            val l = binding.mLineChart.legend
            l.setEnabled(false)
            binding.mLineChart.invalidate()
            val dataSets = ArrayList<ILineDataSet>()

            // Splits at NaN temperatures so gaps become separate data sets instead of a line drawn
            // across them.
            val segmentsCompare = splitDataIntoSegments(list)


            // checkData needs at least one segment; when every temperature is NaN the empty list
            // passes through as is. The cast only changes the static type, and checkData inserts
            // anchors into the same list.
            val dataArrays =
                if (segmentsCompare.isNotEmpty()) checkData(segmentsCompare as MutableList<List<TempBean.Model>>)
                else segmentsCompare

            // One line data set per non-empty segment.
            val datasets = dataArrays.mapNotNull { model ->
                if (model.isEmpty()) null
                else {
                    // Both x and the label come from convertTimeToIndex; a slot missing from
                    // lineValue, as with an unfilled list, takes the model's time as its label.
                    val entries = model.mapIndexed { index, it ->
                        Entry(
                            convertTimeToIndex(it.time, index).toFloat(),
                            it.temp,
                            lineValue.getOrNull(convertTimeToIndex(it.time, index))?.data ?: it.time
                        )
                    }
                    setData(entries)
                }
            }

            // Data is attached only when lineValue has entries; the view then scrolls to the x of
            // the last lineValue entry, which is its position index.
            if (lineValue.isNotEmpty()) {
                dataSets.addAll(datasets)

                // create a data object with the datasets
                val data = LineData(dataSets)
                binding.mLineChart.data = data
                binding.mLineChart.moveViewToX(lineValue[lineValue.size - 1].x)
            }

            // The segments, with anchors, are returned so the bar chart below draws from the same
            // list.
            dataArrays
        }

        // region 柱状图
        run {
            binding.mBarChart.clear()
            binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
            binding.mBarChart.setNoDataTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_455
                )
            )
            binding.mBarChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // background color
            binding.mBarChart.setBackgroundColor(Color.WHITE)
            // disable description text
            binding.mBarChart.description.isEnabled = false
            // enable touch gestures
            binding.mBarChart.setTouchEnabled(true)
            // enable scaling and dragging
            binding.mBarChart.setPinchZoom(true)
            binding.mBarChart.setDrawGridBackground(false)
            binding.mBarChart.maxHighlightDistance = 300f

            binding.mBarChart.isDragEnabled = true
            val vpf = binding.mBarChart.viewPortHandler

            // Initial horizontal zoom per period: 11.5 for day, 3.5 for month, 1 for week, year
            // and type 0. The y factor passed is 0.
            val matrix = Matrix()
            when (type) {
                1 -> matrix.postScale(11.5f, 0f)
                2 -> matrix.postScale(1f, 0f)

                3 -> matrix.postScale(3.5f, 0f)
                else -> matrix.postScale(1f, 0f)
            }
            vpf.refresh(matrix, binding.mBarChart, false)
            binding.mBarChart.setScaleXEnabled(true)
            binding.mBarChart.setScaleYEnabled(false)

            val xAxis = binding.mBarChart.xAxis
            xAxis.setGranularity(1f)
            xAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
            xAxis.setTextSize(9f)
            // Half a slot of margin on each side: 144 bar entries give an x range of -0.5 to
            // 143.5.
            xAxis.axisMinimum = -0.5f
            xAxis.axisMaximum = barValue.size - 0.5f
            xAxis.setEnabled(true)
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.setXOffset(0f)
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.valueFormatter =
                IAxisValueFormatter { value, _ ->
                    val index = value.toInt()
                    if (index >= 0 && index < barValue.size) barValue[index].data.toString() else ""
                }

            val leftAxis = binding.mBarChart.axisLeft
            leftAxis.setLabelCountAndMaxMinValue(
                6, false, minTemp - 0.5f, maxTemp + 0.5f
            )
            leftAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
            leftAxis.setDrawAxisLine(false)
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxis.setGridColor(ContextCompat.getColor(requireContext(), R.color.col_0F2))
            leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 0f), 0f))
            leftAxis.setDrawGridLines(true)
            leftAxis.setDrawZeroLine(true)


            val mv = IMarkView(
                requireContext(), R.layout.mark_view, "℃", IMarkView.MarkPage.Temp
            )
            binding.mBarChart.marker = mv
            mv.chartView = binding.mBarChart

            val yAxis = binding.mBarChart.axisRight
            yAxis.setEnabled(false)
            val l = binding.mBarChart.legend
            l.setEnabled(false)

            // No bar data is set when barValue is empty.
            if (barValue.isNotEmpty()) {
                //正式绘制
                binding.mBarChart.moveViewToX(barValue[barValue.size - 1].x)

                // Same segments as the line chart, one bar data set each, with labels taken from
                // barValue by slot index or else the model's time.
                val datasets = segmentArrays.mapNotNull { model ->
                    if (model.isEmpty()) null
                    else {
                        val entries = model.mapIndexed { index, it ->
                            BarEntry(
                                convertTimeToIndex(it.time, index).toFloat(),
                                it.temp,
                                barValue.getOrNull(convertTimeToIndex(it.time, index))?.data ?: it.time
                            )
                        }
                        setBarData(entries)
                    }
                }.toMutableList()

                val bData = BarData(datasets)
                // calculateBarWidth yields 0.3 for any count, so every data set uses 0.3 of a
                // slot.
                val barWidth = calculateBarWidth(bData.dataSetCount)
                bData.barWidth = barWidth

                binding.mBarChart.data = bData
                binding.mBarChart.invalidate()
            }

        }
    }

    /**
     * When the bar chart already has data, replaces the entries of its data set at index 1 and
     * refreshes; otherwise creates a styled set with values hidden. initChart clears the chart
     * first, so its calls take the create path.
     */
    private fun setBarData(entryList: List<BarEntry>): BarDataSet {
        //这里注意当数据集已存在时的处理
        val set1: BarDataSet
        if (binding.mBarChart.getData() != null &&
            binding.mBarChart.getData().getDataSetCount() > 0
        ) {
            set1 = binding.mBarChart.getData().getDataSetByIndex(1) as BarDataSet
            set1.setEntries(entryList)
            binding.mBarChart.getData().notifyDataChanged()
            binding.mBarChart.notifyDataSetChanged()
        } else {
            set1 = BarDataSet(entryList, "DataSet 2")
            set1.setDrawValues(false)
            set1.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_EFF)
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            val data = BarData(set1)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set1
    }


    /**
     * True shows the line chart, both toggles and the description and hides the bar chart and the
     * empty view; false hides all of them and shows the empty view. Returns isShow so initChart
     * can stop on false.
     */
    private fun isShowNoneView(isShow: Boolean): Boolean {
        if (isShow) {
            binding.mLineChart.visibility = View.VISIBLE
            binding.mBarChart.visibility = View.GONE
            binding.zhexianTv.visibility = View.VISIBLE
            binding.zhuzhuanTv.visibility = View.VISIBLE
            binding.mDesc.visibility =  View.VISIBLE
            binding.viewNoneData.root.visibility = View.GONE
        }
        else {
            binding.mLineChart.visibility = View.GONE
            binding.mBarChart.visibility = View.GONE
            binding.zhexianTv.visibility = View.GONE
            binding.zhuzhuanTv.visibility = View.GONE
            binding.mDesc.visibility = View.GONE
            binding.viewNoneData.root.visibility = View.VISIBLE
        }
        return isShow
    }

    /**
     * The clamp max(0.3, min(0.3, x)) returns 0.3 whatever x is; with 1 data set x would be (1 -
     * 0.2) / 1 = 0.8, and with 0 it is infinite.
     */
    private fun calculateBarWidth(dataSetCount: Int): Float {
        val groupSpace = 0.1f
        return kotlin.math.max(0.3f, kotlin.math.min(0.3f, (1.0f - (dataSetCount + 1) * groupSpace) / dataSetCount))
    }

    /**
     * Splits the list into runs of consecutive non-NaN readings, dropping the NaNs: 36.5, NaN,
     * NaN, 36.7, 36.8 gives [36.5] and [36.7, 36.8]. Leading, trailing or repeated NaNs add no
     * empty segment, and an empty or all-NaN list gives no segments.
     */
    fun splitDataIntoSegments(dataList: List<TempBean.Model>): MutableList<MutableList<TempBean.Model>> {
        val segments = mutableListOf<MutableList<TempBean.Model>>()
        var segment = mutableListOf<TempBean.Model>()

        for (data in dataList) {
            if (data.temp.isNaN()) {
                if (segment.isNotEmpty()) {
                    segments.add(segment)
                    segment = mutableListOf()
                }
            } else {
                segment.add(data)
            }
        }
        if (segment.isNotEmpty()) {
            segments.add(segment)
        }
        return segments
    }

    /**
     * Adds one-point anchor segments at 0 °C for the first slot (at the front) and the last slot (at
     * the end) of the period when the real data does not reach them, so the x range spans the whole period. Needs a non-empty list
     * whose first and last segments are non-empty, which splitDataIntoSegments guarantees.
     */
    private fun checkData(segmentsCompare: MutableList<List<TempBean.Model>>): List<List<TempBean.Model>> {

        // Each branch compares the first time of the first segment and the last time of the last
        // segment with the period's bounds, so each inserted anchor becomes a segment of its own.
        when (type) {
            1 -> {
                // Day bounds are the first and last 10-minute slots, "00:00" and "23:50"; for
                // today the tail anchor is skipped so the chart ends at the latest data.
                if (segmentsCompare[0][0].time != "00:00") {
                    segmentsCompare.add(0,
                        arrayListOf(
                            TempBean.Model(
                                0f, 0f, 0f, "00:00"
                            )
                        )
                    )
                }
                if (!TimeUtils.isToday(binding.tvShowDate.text.toString(),
                        SimpleDateFormat("yyyy-MM-dd")
                    ) && segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "23:50"
                ) segmentsCompare.add(
                    arrayListOf(
                        TempBean.Model(
                            0f, 0f, 0f, "23:50"
                        )
                    )
                )
            }

            2 -> {
                val dateRange = binding.tvShowDate.text.toString().split("至")
                val startDateStr = dateRange[0] // 开始日期
                val endDateStr = dateRange[1] // 结束日期
                // Week bounds are the two dates of the "start至end" text, compared with model times
                // in the same yyyy-MM-dd form.
                if (segmentsCompare[0][0].time != startDateStr) {
                    segmentsCompare.add(0,
                        arrayListOf(
                            TempBean.Model(
                                0f, 0f, 0f, "$startDateStr"
                            )
                        )
                    )
                }
                if (segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != endDateStr) segmentsCompare.add(
                    arrayListOf(
                        TempBean.Model(
                            0f, 0f, 0f, "$endDateStr"
                        )
                    )
                )
            }

            3 -> {
                val split = binding.tvShowDate.text.toString().split("-")
                val year = split[0]
                val month = split[1]
                val calendar = Calendar.getInstance()
                // Day of month is set to 1 so that a current day such as 31 cannot roll the date
                // into the next month; getActualMaximum then gives the month's length, 30 for a
                // 30-day month, which yields the tail anchor "MM-30".
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.YEAR, year.toInt())
                calendar.set(Calendar.MONTH, month.toInt() - 1)
                val totalDays =
                    calendar.getActualMaximum(Calendar.DAY_OF_MONTH) // 当月总天数

                if (segmentsCompare[0][0].time != "$month-01") segmentsCompare.add(0,
                    arrayListOf(
                        TempBean.Model(
                            0f, 0f, 0f, "$month-01"
                        )
                    )
                )
                // For the current month the tail anchor is skipped, as for today in the day view.
                if (!isCurYearMonth(
                        binding.tvShowDate.text.toString(),
                        SimpleDateFormat("yyyy-MM")
                    )
                    && segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "$month-$totalDays"
                ) segmentsCompare.add(
                    arrayListOf(
                        TempBean.Model(
                            0f, 0f, 0f, "$month-$totalDays"
                        )
                    )
                )
            }

            // Year bounds are months "01" and "12", matching the digit-only times the year branch
            // of convertTimeToIndex reads.
            4 -> {
                if (segmentsCompare[0][0].time != "01") segmentsCompare.add(0,
                    arrayListOf(
                        TempBean.Model(
                            0f, 0f, 0f, "01"
                        )
                    )
                )
                if (segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "12") segmentsCompare.add(
                    arrayListOf(
                        TempBean.Model(
                            0f, 0f, 0f, "12"
                        )
                    )
                )
            }
        }
        return segmentsCompare
    }


    /**
     * Parses dateString and checks that its year and month equal the current ones; a null parse
     * result returns false, while text the format cannot parse makes parse throw ParseException.
     */
    private fun isCurYearMonth(dateString: String, dateFormat: SimpleDateFormat): Boolean {
        val date = dateFormat.parse(dateString)
        if (date == null) {
            LogUtils.w("isCurYearMonth, date == null")
            return false
        }
        val targetCalendar = Calendar.getInstance()
        targetCalendar.time = date
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)

        val isSameYear = targetCalendar.get(Calendar.YEAR) == currentYear
        val isSameMonth = targetCalendar.get(Calendar.MONTH) == currentMonth
        return isSameYear && isSameMonth
    }

    /**
     * Maps a model time to its x slot for the current type; cur is the model's index in its
     * segment and is used only when the computed index is negative.
     */
    fun convertTimeToIndex(time: String, cur: Int): Int {
        var index = 0
        when (type) {
            // Week: counts days from the start date until the time matches, so the start is 0 and
            // the seventh day 6. A date outside the range leaves index at the number of days
            // walked, 7 for a seven-day range.
            2 -> {
                val dateRange = binding.tvShowDate.text.toString().split("至")
                val startDateStr = dateRange[0] // 开始日期
                val endDateStr = dateRange[1] // 结束日期
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

                try {
                    val startDate: Date? = format.parse(startDateStr)
                    val endDate: Date? = format.parse(endDateStr)
                    val targetDate: Date? = format.parse(time)

                    if (startDate == null || endDate == null || targetDate == null) {
                        LogUtils.w("data formatter result is null")
                        return 0
                    }

                    val calendar = Calendar.getInstance()
                    calendar.time = startDate
                    index = 0

                    while (calendar.time.compareTo(endDate) <= 0) {
                        if (calendar.time == targetDate) {
                            println("Index: $index")
                            break
                        }
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        index++
                    }
                } catch (e: ParseException) {
                    // On a ParseException the trace is printed and index keeps the count reached
                    // so far.
                    e.printStackTrace()
                }
            }

            // Month: the second dash-separated field minus 1, so "MM-15" goes to slot 14; the
            // first field must still parse as an int.
            3 -> {
                val split = time.split("-")
                val year = split[0].toInt()
                val month = split[1].toInt()
                index = month - 1
            }

            // Day: minutes since midnight divided by 10, so "08:35" is 515 / 10 = 51 and "23:50"
            // is 143, giving 144 slots.
            1  -> {
                val split = time.split(":")
                val times = split[0].toInt() * 60 + split[1].toInt()
                index = times / 10
            }

            else -> {
                // Year and type 0: a digit-only time minus 1, so "12" is 11; any other text goes
                // to slot 0.
                index = if(TextUtils.isDigitsOnly(time)) time.toInt() - 1 else 0
            }
        }
        // Only a negative result, such as the -1 from "00", falls back to cur + 1.
        return if (index < 0) cur + 1 else index
    }

    /**
     * Reuses data set 0 of the line chart when it has data, replacing its values; otherwise builds
     * a styled linear set with a filled area and no value labels. initChart clears the chart
     * before calling, so there it always builds a new set.
     */
    private fun setData(it: List<Entry>): LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChart.getData() != null &&
            binding.mLineChart.getData().getDataSetCount() > 0
        ) {
            set1 = binding.mLineChart.getData().getDataSetByIndex(0) as LineDataSet
            set1.values = it
            binding.mLineChart.getData().notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(it, "DataSet 1")
            set1.setMode(LineDataSet.Mode.LINEAR)
            set1.cubicIntensity = 0.2f
            // line thickness and point size
            set1.setDrawFilled(true)
            set1.setLineWidth(2.5f)
            set1.setDrawCircles(true)
            set1.setDrawCircleHole(false)
            set1.setCircleRadius(4f)
            set1.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.col_9BDd))
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_9BDd))
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            set1.fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_curve)
            // set the filled area
            set1.fillAlpha = 100
            set1.setDrawHorizontalHighlightIndicator(false)
            // The fill runs down to the left axis minimum, the bottom of the chart.
            set1.setFillFormatter { dataSet, dataProvider ->
                binding.mLineChart.axisLeft.axisMinimum
            }
            set1.valueFormatter = IValueFormatter { value, _, _, _ ->
                value.toString()
            }

            // create a data object with the data sets
            val data = LineData(set1)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set1

    }

    /**
     * Returns the current time minus day days; getDateAdd(6) is six days ago, which together with
     * today makes a seven-day week.
     */
    private fun getDateAdd(day: Int): Date? {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -day)
        return calendar.time
    }

    /**
     * Sets the default period strings, each ending today, and the four tabs; selecting a tab
     * restores that tab's saved period into tvShowDate, sets type and requests data. Reselecting
     * does nothing.
     */
    private fun initTab() {
        val curDate = Date()
        dayDate = TimeUtils.date2String(curDate, "yyyy-MM-dd")
        weekDate = TimeUtils.date2String(
            getDateAdd(6), "yyyy-MM-dd"
        ) + "至" + dayDate
        mouthDate = TimeUtils.date2String(curDate, "yyyy-MM")
        yearDate = TimeUtils.date2String(curDate, "yyyy")


        mTabEntities.clear()
        mFragments.clear()
        for (title in mTitles) {
            mTabEntities.add(TabEntity(
                title, android.R.drawable.ic_delete, android.R.drawable.ic_delete
            ))
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {

                        binding.tvShowDate.text = dayDate
                        type = 1
                    }

                    1 -> {

                        binding.tvShowDate.text = weekDate
                        type = 2
                    }

                    2 -> {

                        binding.tvShowDate.text = mouthDate
                        type = 3
                    }

                    3 -> {

                        binding.tvShowDate.text = yearDate
                        type = 4
                    }
                }
                mViewModel.getTempData(
                    type, binding.tvShowDate.text.toString(), id_2, isDemonstrate
                )
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    /**
     * Day picker; its callback takes the date from tvShowDate's text, saves it in dayDate and
     * requests day data with type 1.
     */
    private val timeSelect by lazy {
        TimeSelect(requireContext()) {
            type = 1
            dayDate = binding.tvShowDate.text.toString()
            mViewModel.getTempData(
                type, binding.tvShowDate.text.toString(), id_2, isDemonstrate
            )
        }
    }
    /**
     * Month picker; works like timeSelect but saves into mouthDate with type 3.
     */
    private val timeMonthSelect by lazy {
        TimeSelect(requireContext()) {
            type = 3
            mouthDate = binding.tvShowDate.text.toString()
            mViewModel.getTempData(
                type, binding.tvShowDate.text.toString(), id_2, isDemonstrate
            )
        }
    }

    /**
     * Year picker; works like timeSelect but saves into yearDate with type 4.
     */
    private val timeYearSelect by lazy {
        TimeSelect(requireContext()) {
            type = 4
            yearDate = binding.tvShowDate.text.toString()
            mViewModel.getTempData(
                type, binding.tvShowDate.text.toString(), id_2, isDemonstrate
            )
        }
    }

    /**
     * Limits the day picker to the range from 1922 to today, sets tvShowDate to today and routes
     * clicks on the date text and the position icon to the picker for the current type, or to the
     * week sheet for type 2.
     */
    private fun initTimeSelect() {
        val selectedDate = Calendar.getInstance()
        // Calendar months start at 0, so month 1 here is February.
        timeSelect.startDate.set(1922, 1, 1)
        // Both branches pick today's date, so the end limit is today.
        timeSelect.endDate.set(
            selectedDate[Calendar.YEAR],
            selectedDate[Calendar.MONTH],
            if (selectedDate[Calendar.HOUR] >= 11) selectedDate[Calendar.DATE]
            else selectedDate[Calendar.DATE]
        )
        binding.tvShowDate.text = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
        binding.tvShowDate.setOnClickListener {
            when (type) {
                1 -> {
                    timeSelect.selectTime(it, "yyyy-MM-dd")
                }

                2 -> {
                    bottomSheetDialog?.show()
                }

                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                }

                4 -> {
                    timeYearSelect.selectTimeWithYear(it, "yyyy")
                }
            }
        }
        binding.ivPosition.setOnClickListener { view ->
            when (type) {
                1 -> {
                    timeSelect.selectTime(binding.tvShowDate, "yyyy-MM-dd")
                }

                2 -> {
                    bottomSheetDialog?.show()
                }

                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(binding.tvShowDate, "yyyy-MM")
                }

                4 -> {
                    timeYearSelect.selectTimeWithYear(binding.tvShowDate, "yyyy")
                }
            }
        }
        // The week sheet is built here; until then bottomSheetDialog?.show() does nothing because
        // the dialog is null.
        initBottomDialog()
    }

    /**
     * Builds the week bottom sheet once; later calls do nothing while bottomSheetDialog is set.
     */
    fun initBottomDialog() {
        // 初始化BottomSheetDialog
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            val view =
                LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)
            bottomSheetDialog?.setContentView(view)

            // 设置WheelView
            val wheelView = view.findViewById<WheelView>(R.id.wheelView)
            wheelView.isCyclic = false
            // 设置数据源
            val data: List<String> = buildWeekLower26()
            val adapter = ArrayWheelAdapter(data)
            wheelView.adapter = adapter

            // Peek height is 60% of the screen, so a 2000 px screen gives 1200 px; the sheet
            // starts expanded and cannot be hidden by dragging.
            val screenHeight = resources.displayMetrics.heightPixels
            val maxHeight = (screenHeight * 0.6).toInt()
            bottomSheetDialog!!.behavior.peekHeight = maxHeight
            bottomSheetDialog!!.behavior.isHideable = false
            bottomSheetDialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val cancelButton = view.findViewById<TextView>(R.id.cancel_button)
            val confirmButton = view.findViewById<TextView>(R.id.confirm_button)

            // 设置按钮点击事件
            cancelButton.setOnClickListener {
                bottomSheetDialog!!.dismiss()
            }

            // Confirm writes the chosen "start至end" string into tvShowDate and weekDate, then
            // requests data with the current type, which is 2 whenever the sheet was opened from
            // the clicks above.
            confirmButton.setOnClickListener {
                val selectedPosition = wheelView.currentItem
                val selectedItem = wheelView.adapter.getItem(selectedPosition)
                binding.tvShowDate.text = selectedItem.toString()
                weekDate = binding.tvShowDate.text.toString()
                mViewModel.getTempData(
                    type, binding.tvShowDate.text.toString(), id_2, isDemonstrate
                )
                bottomSheetDialog!!.dismiss()
            }
        }
    }

    /**
     * Lists the weeks from about a year ago up to the current one, newest first, each as
     * "Monday至Sunday" in yyyy-MM-dd.
     */
    fun buildWeekLower26(): List<String> {
        val cal = Calendar.getInstance()

        // With Monday as the first day, setting DAY_OF_WEEK moves within the Monday-to-Sunday
        // week: Monday goes back to that week's start and Sunday forward to its end.
        cal.firstDayOfWeek = Calendar.MONDAY

        // 计算12个月前的时间
        cal.add(Calendar.YEAR, -1)
        val end  = Calendar.getInstance()

        val list = arrayListOf<String>()
        // 调整到刚过去的周一
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        // 逐周生成并添加到列表中
        while (cal.before(end) ) {
            // The loop runs while the week's Monday is before now, so the current week is included
            // even when its Sunday is still ahead; about 52 or 53 entries result.
            val weekEnd = cal.clone() as Calendar
            weekEnd.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            list.add("${SimpleDateFormat("yyyy-MM-dd").format(cal.time)}至${SimpleDateFormat("yyyy-MM-dd").format(weekEnd.time)}")
            cal.add(Calendar.WEEK_OF_YEAR, 1)
        }
        // Reversed so the wheel opens on the latest week.
        list.reverse()
        return list
    }

}
