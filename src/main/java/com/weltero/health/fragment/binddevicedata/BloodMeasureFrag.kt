/*
 * Shows a person's recent device readings for one data type, as a latest-value card, a short
 * history list and a two-line chart of high and low values. The fragment reads userId, pageType
 * and isShow from its arguments, then refresh() asks DevicesChatVm for chart data and device
 * history. The bindOk observer fills the card and the list; the getRecentyHealthReturnData
 * observer rewrites each point's time fields and passes the data to setRecentyHealthData, which
 * builds entries, works out the axis range and calls initLineChartList. An EventBus event runs
 * refresh() again, so both observers fire with fresh data.
 */
package com.weltero.health.fragment.binddevicedata

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.adapter.binddevice.BindDeviceHistoryAdapter
import com.weltero.health.databinding.FragBloodMeasureBinding
import com.weltero.health.vm.DevicesChatVm
import com.weltero.health.weight.CustomXAxisRenderer
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.BindDevHistoryBean
import com.weltero.network.model.RecentlyHealthBean
import com.weltero.network.model.RecentlyHealthBean.ChartList
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The type parameter ties the screen to DevicesChatVm, which setViewModel creates and whose
 * LiveData observer() subscribes to.
 */
class BloodMeasureFrag : BaseFragList<DevicesChatVm>() {

    /**
     * Inflated once on first access and reused, so setLayout and every later binding call see the
     * same view tree.
     */
    private val binding: FragBloodMeasureBinding by lazy {
        FragBloodMeasureBinding.inflate(layoutInflater)
    }
    private var pageType = ""
    private var userId = ""
    /**
     * Nullable because the value comes through arguments?.getBoolean, which yields null when there
     * are no arguments.
     */
    private var isShow: Boolean? = false

    override fun setLayout(): View = binding.root

    override fun setViewModel(): DevicesChatVm = DevicesChatVm()

    companion object {
        // The keys written here must match the ones initData reads; pageType goes under
        // DataManageTypeAct.dataType, the same key the history screen receives.
        fun newInstance(userId: String, pageType: String, isShow: Boolean): BloodMeasureFrag {
            val fragment = BloodMeasureFrag()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            bundle.putBoolean("isShow", isShow)
            bundle.putString(DataManageTypeAct.dataType, pageType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Today's day, a seven-day range, the month and the year, all formatted in initView.
     */
    private var dayDate = ""
    private var weekDate = ""
    private var mouthDate = ""
    private var yearDate = ""


    /**
     * Set only in setRecentyHealthData, and initLineChartList reads it, so the chart must never be
     * built before that method has run.
     */
    private lateinit var lineListData: List<ChartList>
    /**
     * Entries for the high line (lineList) and low line (lineListCompare); x is the point's index
     * and data is [time, date, high, low] as strings, which the axis labels and the marker read
     * back.
     */
    private var lineList = ArrayList<Entry>()
    private var lineListCompare = ArrayList<Entry>()


    override fun initData() {
        super.initData()
        // If the argument is missing, toString() on null gives the text "null", not an empty
        // string.
        userId = arguments?.getString("userId").toString()
        isShow = arguments?.getBoolean("isShow")
        pageType = arguments?.getString(DataManageTypeAct.dataType).toString()
    }

    override fun initView() {
        super.initView()
        initChartNoData()


        val data = Date()
        val now = TimeUtils.date2String(data, "yyyy-MM-dd")
        dayDate = now
        // getDateAdd(6) goes back six days, so the range "before至now" covers seven calendar days
        // counting today.
        val before = TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd")
        weekDate = "${before}至$now"
        mouthDate = TimeUtils.date2String(data, "yyyy-MM")
        yearDate = TimeUtils.date2String(data, "yyyy")
        initOnClick()
    }

    private fun initChartNoData() {
        binding.mLineChartList.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChartList.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
    }

    private fun initOnClick() {
        // This link and tvXueYaDeviceMore below open the same history screen with the same userId
        // and pageType; the shared bundle is cleared first so earlier keys do not leak through.
        binding.tvDataContrastList.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString(DataManageTypeAct.dataType, pageType)
            RouteManager.goAct("/health/com/weltero/health/act/XueyaDeviceHistoryAct", bundle)
        }

        binding.tvXueYaDeviceMore.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString(DataManageTypeAct.dataType, pageType)
            RouteManager.goAct("/health/com/weltero/health/act/XueyaDeviceHistoryAct", bundle)
        }
    }

    override fun initAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = mBloodMeasureAdapter
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, false)
    }

    private val mBloodMeasureAdapter: BindDeviceHistoryAdapter by lazy {
        BindDeviceHistoryAdapter()
    }

    override fun refresh() {
        mViewModel.getChatData(userId, pageType)
        // pageType must be an integer string here, otherwise toInt() throws NumberFormatException;
        // page comes from the base list class.
        mViewModel.getDeviceHistory(userId, pageType.toInt(), null, page)
    }

    override fun observer() {

        // Fills the history list and the latest-reading card from the device history response.
        mViewModel.bindOk.observe(this) { res ->
            if (res.data.records.size > 2) {
                val list = ArrayList<BindDevHistoryBean>()
                list.add(res.data.records[0])
                list.add(res.data.records[1])
                setDate(mBloodMeasureAdapter, list)
            } else {
                setDate(mBloodMeasureAdapter, res.data.records)
            }
            if (res.data.records.size > 0) {
                binding.tvDataContrastList.visibility = View.VISIBLE
                // Record 0 is the one shown on the card, and its deviceType picks which JSON
                // fields parseJson reads.
                val value = res.data.records[0].info
                val type = res.data.records[0].deviceType
                // Bad or missing JSON becomes an empty string, which the next line turns into
                // "--".
                val jsonData = try { parseJson(value, type) } catch (e: Exception) { "" }
                binding.tvXueYaDeviceValue.text = if (TextUtils.isEmpty(jsonData)) "--" else jsonData
                val dataTimeFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val dataTimeFormat2 = SimpleDateFormat("yyyy-MM-dd")
                val dataTimeFormat3 = SimpleDateFormat("HH:mm")
                val date: Date?
                var dateTime = ""
                var dateTime2 = ""
                if (TextUtils.isEmpty(res.data.records[0].time)) {
                    binding.tvXueYaDeviceTime.text = "--"
                } else {
                    try {
                        // A time such as "2020-01-02 08:30:00" becomes "2020-01-02" on the first
                        // line and "08:30" on the second; if parsing fails, the exception is
                        // printed and the previous text stays.
                        date = dataTimeFormat1.parse(res.data.records[0].time)
                        dateTime = date?.let { dataTimeFormat2.format(it) }.toString()
                        dateTime2 = date?.let { dataTimeFormat3.format(it) }.toString()
                        binding.tvXueYaDeviceTime.text = "$dateTime\n$dateTime2"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // With no records, the card shows "--" and the current date and time instead of a
                // reading time.
                binding.tvXueYaDeviceValue.text = "--"
                val dateTime = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
                val dateTime2 = RxTimeTool.getCurTimeString(SimpleDateFormat("HH:mm"))
                binding.tvXueYaDeviceTime.text = "$dateTime\n$dateTime2"
            }

        }

        // Chart data observer; an empty list hides the chart and shows the no-data view without
        // touching the stored entries.
        mViewModel.getRecentyHealthReturnData.observe(this) { res ->
            if (res.data.list.size == 0) {
                binding.mLineChartList.visibility = View.GONE
                binding.viewNoneData.root.visibility = View.VISIBLE
            } else {
                // A non-empty list fills the chart and makes it visible.
                val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
                val date = SimpleDateFormat("MM-dd",Locale.getDefault())
                for (item in res.data.list) {
                    // item.time holds seconds since the epoch, read before either field is
                    // overwritten.
                    val timestampInSeconds = item.time

                    // 将时间戳转换为日期时间字符串时，需要将秒数转换为毫秒
                    item.date = formatter.format(Date(timestampInSeconds.toLong() * 1000))
                    // After this loop, time holds the "MM-dd" day and date holds the "HH:mm" clock
                    // text, which is the order the x-axis labels print them in.
                    item.time = date.format(Date(timestampInSeconds.toLong() * 1000))

                }
                binding.mLineChartList.visibility = View.VISIBLE
                binding.viewNoneData.root.visibility = View.GONE
                setRecentyHealthData(res.data)

            }
        }
    }

    /**
     * For type 1 the result is "high/low", so {"highDbp":120,"lowDbp":80} gives "120/80"; with
     * only highDbp present it gives "120/". Any other type reads bloodsugar alone. JSONObject
     * throws on text that is not JSON, which the caller catches.
     */
    private fun parseJson(value: String, type: Int): String {
        val stringBuilder = StringBuilder()
        val jsonData = JSONObject(value)
        if (type == 1) {
            if (jsonData.has("highDbp")) {
                stringBuilder.append(jsonData.get("highDbp"))
                stringBuilder.append("/")
            }
            if (jsonData.has("lowDbp")) {
                stringBuilder.append(jsonData.get("lowDbp"))
            }
        } else {
            if (jsonData.has("bloodsugar")) {
                stringBuilder.append(jsonData.get("bloodsugar"))
            }
        }
        return stringBuilder.toString()
    }

    private fun setRecentyHealthData(data: RecentlyHealthBean) {
        lineListData = data.list
        lineList.clear()
        lineListCompare.clear()
        for ((i, value) in lineListData.withIndex()) {
            // Both entries of one point carry the same data list, so the marker can show high and
            // low together whichever line is touched.
            lineList.add(Entry(i.toFloat(), value.high, arrayListOf(value.time, value.date, value.high.toString(), value.low.toString())))
            lineListCompare.add(Entry(i.toFloat(), value.low, arrayListOf(value.time, value.date, value.high.toString(), value.low.toString())))
        }
        binding.mLineChartList.clear()
        // The range spans both lines: the larger of the two maxima and the smaller of the two
        // minima.
        var maxValue = if (data.maxHigh>data.maxLow) data.maxHigh else data.maxLow
        var minValue = if(data.minHigh < data.minLow) data.minHigh else data.minLow
        // Example: maxHigh 140 and maxLow 90 give 140, padded here to 150, and initLineChartList
        // adds 10 more, so the axis top is 160.
        if (maxValue >= 0) {
            maxValue += 10
        }
        // The minimum is lowered by 10 only when that stays at or above zero: 70 becomes 60 (axis
        // bottom 50), but 5 stays 5 and the axis bottom becomes -5.
        if (!(minValue - 10 < 0)) {
            minValue -= 10
        }
        initLineChartList(maxValue, minValue)
    }

    private fun initLineChartList(steplistMaxValue: Float, steplistMinValue: Float) {
        // Visibility is decided from the entries built in setRecentyHealthData, not from the
        // response.
        if (lineList.size <= 0) {
            binding.mLineChartList.visibility = View.GONE
            binding.viewNoneData.root.visibility = View.VISIBLE
        } else {
            binding.mLineChartList.visibility = View.VISIBLE
            binding.viewNoneData.root.visibility = View.GONE
        }
        // clear() drops the chart's data, so setLineListData and setLineListData2 below always
        // take their branch that creates a new data set.
        binding.mLineChartList.apply {
            clear()
            setNoDataText(getString(R.string.line_chart_not_data))
            setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))

            setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            setBackgroundColor(Color.WHITE)

            description.isEnabled = false

            setTouchEnabled(true)


            setScaleEnabled(true)
            setPinchZoom(false)
            setVisibleXRangeMaximum(10f)
            setVisibleXRangeMinimum(2f)
            setDrawGridBackground(false)
            setMaxHighlightDistance(300f)
            isDragEnabled = true
            // The new matrix replaces the chart's current zoom, so a zoom left from earlier data
            // does not carry over: more than ten points start zoomed to 2.8 times on x, fewer
            // start at 0.5.
            val matrix = Matrix()
            //重置matrix对象，消除之前图表设置过的缩放比例
            if (lineListData.size > 10) {
                matrix.postScale(2.8f, 1f)
            } else {
                matrix.postScale(0.5f, 1f)
            }
            viewPortHandler.refresh(matrix, this, false)

            isScaleXEnabled = true
            isScaleYEnabled = false

            extraBottomOffset = 27f
            val renderer = CustomXAxisRenderer(
                this.viewPortHandler,
                this.xAxis,
                this.getTransformer(YAxis.AxisDependency.LEFT)
            )

            this.xAxis.also {
                it.granularity = 1f
                it.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                it.isEnabled = true
                it.setDrawGridLines(false)
                it.setDrawAxisLine(false)
                it.position = XAxis.XAxisPosition.BOTTOM
                it.setAvoidFirstLastClipping(false)
                // Labels appear only at whole indices that have an entry; each shows the day text,
                // a line break, then the clock text.
                it.valueFormatter = IAxisValueFormatter { value, _ ->
                    val index = value.toInt()
                    if (index in 0..<lineList.size) {
                        (lineList[index].data as ArrayList<*>)[0].toString() + "\n" + (lineList[index].data as ArrayList<*>)[1].toString()
                    } else {
                        ""
                    }
                }
            }
            this.setXAxisRenderer(renderer)

            this.axisLeft.also {
                // The padded bounds from setRecentyHealthData are widened by another 10 on each
                // side here.
                it.setLabelCountAndMaxMinValue(6, false, steplistMinValue - 10, steplistMaxValue + 10)
                it.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                it.setDrawAxisLine(false)
                it.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                it.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                it.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
                it.setDrawGridLines(true)
                it.setDrawZeroLine(true)
            }

            this.axisRight.also {
                it.isEnabled = false
            }

            this.legend.also {

                it.isEnabled = false

            }
            // The marker is told the chart it belongs to so it can be placed against that chart
            // when a point is highlighted.
            val mv = ICompareMarkView(
                requireContext(), R.layout.mark_view_compare, "mmHg", ICompareMarkView.MarkPage.XYa
            )
            this.marker = mv
            mv.setChartView(this)
        }
        binding.mLineChartList.invalidate()
        if (lineList.isNotEmpty()) {
            val dataSets = ArrayList<ILineDataSet>()
            // Split the data into segments if there are missing values
            val segments: List<List<ChartList>> = splitDataIntoSegmentsLineList(lineListData)
            // 最高线
            val highList: List<LineDataSet> = segments.mapNotNull { segment ->
                if (segment.isNotEmpty()) {
                    // x is the item's position in the full list, and the marker data comes from
                    // lineList at that same position.
                    val entries = segment.map { item ->
                        val index = lineListData.indexOfFirst { it === item }
                        // The x value comes from the item's position in the full list, found by
                        // identity, so points keep their place and line up with the x-axis labels
                        // even after gaps.
                        Entry(index.toFloat(), item.high, lineList[index].data)
                    }
                    setLineListData(entries)
                } else {
                    null
                }
            }
            // 最低线
            val lowList: List<LineDataSet> = segments.mapNotNull { segment ->
                if (segment.isNotEmpty()) {
                    val entries = segment.map { item ->
                        val index = lineListData.indexOfFirst { it === item }
                        Entry(index.toFloat(), item.low, lineListCompare[index].data)
                    }
                    setLineListData2(entries)
                } else {
                    null
                }
            }
            // Data sets are drawn in list order, so every high segment is drawn after, and over,
            // the low segments.
            dataSets.addAll(lowList) // 添加最低线的数据集到数据集列表
            dataSets.addAll(highList) // 添加最高线的数据集到数据集列表
            val lineData = LineData(dataSets)
            lineData.setValueTextSize(9f)
            lineData.setDrawValues(false)
            binding.mLineChartList.data = lineData
            // 进入页面自动定位视图到最新值位置
            binding.mLineChartList.moveViewToX(lineList[lineList.size - 1].x)
        }
    }

    /**
     * Example: values [1, NaN, NaN, 2, 3] give [[1], [2, 3]]; runs of NaN never produce empty
     * segments, and an all-NaN list gives no segments.
     */
    private fun splitDataIntoSegmentsLineList(dataList: List<RecentlyHealthBean.ChartList>): List<List<ChartList>> {
        val segments = mutableListOf<List<ChartList>>()
        var currentSegment = mutableListOf<ChartList>()

        for (dataBean in dataList) {
            if (dataBean.dataValue.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(dataBean)
            }
        }

        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    private fun setLineListData(values: List<Entry>): LineDataSet {
        val set1: LineDataSet
        // Reuses data set 0 only when the chart already holds data; otherwise a new styled set is
        // built with straight segments and no fill.
        if (binding.mLineChartList.data != null && (binding.mLineChartList.data as LineData).dataSetCount > 0) {
            set1 = binding.mLineChartList.data?.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            (binding.mLineChartList.data as LineData).notifyDataChanged()
            binding.mLineChartList.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, values.toString()).apply {
                mode = LineDataSet.Mode.LINEAR
                cubicIntensity = 0.2f
                setDrawFilled(false)
                lineWidth = 2.5f
                setDrawCircleHole(false)
                circleRadius = 3.5f
                highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
                enableDashedHighlightLine(10f, 5f, 0f)
                setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_41c))
                color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
                setDrawHorizontalHighlightIndicator(false)
                fillFormatter = object : IFillFormatter {
                    override fun getFillLinePosition(
                        dataSet: ILineDataSet?, dataProvider: LineDataProvider?
                    ): Float {
                        return binding.mLineChartList.axisLeft.axisMinimum
                    }
                }
                valueFormatter = IValueFormatter { value, _, _, _ ->
                    value.toString()
                }
            }
        }
        return set1
    }

    private fun setLineListData2(values: List<Entry>): LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChartList.data != null && (binding.mLineChartList.data as LineData).dataSetCount > 0) {
            set1 = binding.mLineChartList.data?.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            (binding.mLineChartList.data as LineData).notifyDataChanged()
            binding.mLineChartList.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, values.toString()).apply {
                mode = LineDataSet.Mode.LINEAR
                cubicIntensity = 0.2f
                setDrawFilled(false)
                lineWidth = 2.5f
                setDrawCircleHole(false)
                circleRadius = 3.5f
                highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
                enableDashedHighlightLine(10f, 5f, 0f)
                // Same setup as setLineListData, except circles and line share col_9BD, which
                // marks these sets as the low line.
                setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_9BD))
                color = ContextCompat.getColor(requireContext(), R.color.col_9BD)
                setDrawHorizontalHighlightIndicator(false)
                fillFormatter = object : IFillFormatter {
                    override fun getFillLinePosition(
                        dataSet: ILineDataSet?, dataProvider: LineDataProvider?
                    ): Float {
                        return binding.mLineChartList.axisLeft.axisMinimum
                    }
                }
                valueFormatter = IValueFormatter { value, _, _, _ ->
                    value.toString()
                }
            }
        }
        return set1
    }

    /**
     * Subtracts offset days from the current date and time, so getDateAdd(6) is six days before
     * now.
     */
    private fun getDateAdd(offset: Int): Date {
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -offset)
        return calendar.time
    }


    // #######EventBus#######

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tizhongHealthUpdate(event: TZhongDataManageEvent) {
        // Runs on the main thread, so the LiveData updates that refresh() triggers come back to
        // the same observers as the first load.
        refresh()
    }

}
