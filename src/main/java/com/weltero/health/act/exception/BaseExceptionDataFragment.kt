/*
 * Builds a screen of out-of-range readings from three fragment arguments: a title, a list of value
 * strings and a matching list of timestamp strings in seconds. initData pairs the two lists by
 * index into ExceptionBean items. initView then gives a copy of those items to the list adapter,
 * and only afterwards lays them out as bars. Between those two steps the shared result list is
 * reversed, so the list and the chart show opposite orders. Subclasses supply the unit, the hint,
 * the axis labels and the lower and upper bounds drawn as limit lines. The marker and the x-axis
 * labels look items up in result by bar index.
 */
package com.weltero.health.act.exception

import android.content.Context
import android.graphics.Matrix
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.SizeUtil
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.health.R
import com.weltero.health.adapter.ExceptionAdapter
import com.weltero.health.databinding.FragmentExceptionDataBinding
import com.weltero.health.fragment.BaseSleepStatisticFrag
import com.weltero.health.vm.ExceptionVm
import com.weltero.network.model.ExceptionBean

import java.text.SimpleDateFormat

abstract class BaseExceptionDataFragment<V : ExceptionVm> : BaseVmFrag<ExceptionVm>(),
    OnChartValueSelectedListener {

    val binding by lazy { FragmentExceptionDataBinding.inflate(layoutInflater) }
    val adapter by lazy { ExceptionAdapter() }
    /**
     * Shared by the adapter copy, the bar entries, the x-axis formatter and the marker. Its order
     * flips each time initBarChart runs, and bar index i always reads result[i].
     */
    var result: MutableList<ExceptionBean> = ArrayList()
    var clickPosition = 0
    var list: ArrayList<String>? = null
    var listTime: ArrayList<String>? = null

    override fun setLayout(): LinearLayout = binding.root

    override fun observer() {}

    override fun initData() {
        super.initData()
        // A missing title argument turns into the text "null" through toString, not into an empty
        // title.
        val string = arguments?.getString(exceptionKey).toString()
        list = arguments?.getStringArrayList(exceptionList)
        listTime = arguments?.getStringArrayList(exceptionListTime)
        Log.e("mData", list?.size.toString())
        Log.e("mData", listTime?.size.toString())
        binding.tvListTitle.text = string
        // Both lists are reversed so the pairing at index i stays aligned; values [a,b,c] with
        // times [t1,t2,t3] become beans (0,c,t3), (1,b,t2), (2,a,t1).
        listTime?.reverse()
        result.clear()
        list?.apply {
            reverse()
            for (i in 0 until size) {
                // When the time list is null or empty, no beans are made and the count shows zero.
                // The time list is indexed with the same i, so it must hold at least as many
                // entries as the value list.
                if (!listTime.isNullOrEmpty()) {
                    val data = get(i)
                    val listT = listTime!![i]
                    val exceptionBean = ExceptionBean(i, data, listT)
                    result.add(exceptionBean)
                }
            }
        }
        binding.tvListSize.text = "（共" + result.size + "次）"
        binding.tvUnit.text = getUnit()
        binding.tvHint.text = getHint()
    }

    override fun initView() {
        super.initView()
        // initRecycle has to run before initBarChart, because it copies result in initData's order
        // and initBarChart then reverses result for the chart.
        initRecycle()
        initBarChart()
    }

    open fun initBarChart() {
        binding.mBarChart.apply {
            setOnChartValueSelectedListener(this@BaseExceptionDataFragment)
            description.isEnabled = false
            // if more than 10 entries are displayed in the chart, no values will be
            // drawn
            setMaxVisibleValueCount(10)
            // scaling can now only be done on x- and y-axis separately
            setPinchZoom(false)
            setDrawGridBackground(false)
            setDrawBarShadow(false)
            setDrawValueAboveBar(false)
            setHighlightFullBarEnabled(true)
            axisRight.isEnabled = false
        }
        val values: MutableList<BarEntry> = ArrayList()
        // This second reversal restores the argument order, so bar i, the x-axis label at i and
        // the marker's result[i] all refer to the same item.
        result.reverse()
        for (i in result.indices) {
            val data = result[i].data.toFloat()
            values.add(BarEntry(i.toFloat(), data))
        }

        val mM = Matrix()
        // The horizontal factor is the entry count divided by 7; for example, 14 entries give a
        // factor of 2.
        mM.postScale(values.size / 7.0f, 0f)

        binding.mBarChart.viewPortHandler.refresh(mM, binding.mBarChart, false)


        binding.mBarChart.apply {
            val set1: BarDataSet = BarDataSet(values, "")
            set1.color = resources.getColor(R.color.col_96D)
            set1.setDrawValues(false)
            legend.isEnabled = false
            val data = BarData(set1)
            data.barWidth = .1f
            // With more than seven bars, the chart cannot be zoomed out below 3.5x horizontally;
            // with seven or fewer, 1x is the minimum.
            val scaleX = if (values.size > 7) 3.5f else 1.0f
            setScaleMinima(scaleX, 1f)
            setData(data)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.setLabelCount(values.size)


            val leftAxis: YAxis = this.axisLeft
            leftAxis.apply {
                axisMinimum = 0f
                gridColor = resources.getColor(R.color.col_0F2)
                setDrawAxisLine(false)
                setDrawLabels(true)
                textColor = resources.getColor(R.color.col_c7c)
                granularity = 2f
            }
            setLabelCount(leftAxis)
            initYAxis(leftAxis)
            set1.valueFormatter = BaseSleepStatisticFrag.MyYAxisValueFormatter(context)

            xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
                val index = value.toInt()
                // Axis values outside 0..result.size-1 get an empty label. Any other value shows
                // the item's hour:minute followed by its month-day, computed from the stored
                // seconds times 1000.
                return@IAxisValueFormatter if (index < 0 || index >= result.size) {
                    ""
                } else {
                    ((RxTimeTool.milliseconds2String(
                        result[index].time.toLong() * 1000,
                        SimpleDateFormat("HH:mm")
                    )) + " "
                            + RxTimeTool.milliseconds2String(
                        result[index].time.toLong() * 1000,
                        SimpleDateFormat("MM-dd")
                    ))
                }
            }
            // A granularity of 1 keeps labels on whole indexes, so each label maps to exactly one
            // bar.
            xAxis.granularity = 1f

            val mText: IMarker = getMarkView()
            marker = mText
            isScaleYEnabled = false
            setPinchZoom(false)
            setDoubleTapToZoomEnabled(false)
            //限制线
            val outRangeLimit =
                LimitLine(getRangeMinmum(), "")
            outRangeLimit.lineColor = resources.getColor(R.color.col_8D01)
            outRangeLimit.lineWidth = SizeUtil.dp2px(requireContext(), 0.4f).toFloat()
            axisLeft.addLimitLine(outRangeLimit)

            val outRangeLimit2 =
                LimitLine(getRangeMaxmum(), "")
            outRangeLimit2.lineColor = resources.getColor(R.color.col_8D01)
            outRangeLimit2.lineWidth = SizeUtil.dp2px(requireContext(), 0.4f).toFloat()
            axisLeft.addLimitLine(outRangeLimit2)

            setExtraOffsets(
                0f,
                0f,
                0f,
                20f
            )
        }
        binding.mBarChart.apply {
            invalidate()
        }
    }

    open fun initYAxis(leftAxis: YAxis) {}

    abstract fun setLabelCount(leftAxis: YAxis)

    /**
     * The default marker reads values from the same result list that backs the bars.
     */
    open fun getMarkView(): IMarker =
        CustomMarkerView(requireContext(), R.layout.custom_marker_view1, result)

    val colors: List<Int>
        get() {
            val mColor: MutableList<Int> = ArrayList()
            mColor.add(resources.getColor(R.color.col_9BDd))
            mColor.add(resources.getColor(R.color.col_3EA))
            return mColor
        }

    /**
     * A popup for a tapped bar showing its value and time. It relies on result being in the
     * chart's order, because the bar x is used as an index.
     */
    class CustomMarkerView(
        context: Context,
        layoutResource: Int,
        var result: List<ExceptionBean>
    ) : MarkerView(context, layoutResource) {
        private val mData: TextView = findViewById(R.id.tvData)
        private val mTime: TextView = findViewById(R.id.tvTime)

        override fun refreshContent(e: Entry, highlight: Highlight) {
            val item = e as BarEntry
            // The bar height is truncated to a whole number for display; for example, 17.8 is
            // shown as 17.
            val data = item.y.toInt().toString()
            val i = item.x.toInt()
            val time = result[i].time

            mData.text = data
            mTime.text = RxTimeTool.milliseconds2String(
                time.toLong() * 1000,
                SimpleDateFormat("HH :mm")
            )
            super.refreshContent(e, highlight)

            // Centers the marker horizontally over the point and lifts it by its own height plus
            // 10 px.
            setOffset(-(width / 2).toFloat(), -height - 10f)
        }
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // A null entry ends the handler with no highlight.
        val entry = e as BarEntry? ?: return
        val boundsRange = binding.mBarChart.getBarBounds(entry)
        //设置没有宽度的点点不能被点击
        if (boundsRange.bottom - 10f == 0f) {
            return
        }
        // Passing false stops highlightValue from calling this listener again, which would
        // otherwise loop.
        binding.mBarChart.highlightValue(h, false)
    }

    override fun onNothingSelected() {}

    override fun setViewModel(): ExceptionVm = ExceptionVm()

    abstract fun getRangeMinmum(): Float

    abstract fun getRangeMaxmum(): Float

    fun initRecycle() {
        binding.mRecycle.addItemDecoration(RecycleItem(requireContext(), 30))
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = (adapter)
        val mNoteTypes: MutableList<ExceptionBean> = ArrayList()
        mNoteTypes.addAll(result)
        // The adapter gets its own copy of the list, so the later reversal of result does not
        // reorder the rows.
        adapter.setNewInstance(mNoteTypes)
    }

    abstract fun getUnit(): String

    abstract fun getHint(): String


    companion object {

        /**
         * These are the argument keys callers use to fill the fragment's arguments. The value and
         * time lists are read as string array lists.
         */
        var exceptionKey = "exception_title"

        var exceptionList = "exception_data"

        var exceptionListTime = "exception_time"
    }
}
