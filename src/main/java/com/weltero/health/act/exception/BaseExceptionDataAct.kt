/*
 * Shows a list of abnormal health readings and a bar chart of the same readings, built from values
 * and timestamps passed in the launching intent. initData pairs the two string lists into
 * ExceptionBean items in result. initView then fills the list adapter from a copy of result, and
 * after that builds the chart. The chart reverses result in place, so the chart, its axis labels
 * and its marker all share that reversed order. Subclasses supply the unit, the hint, the y-axis
 * label count and the two bounds drawn as limit lines.
 */
package com.weltero.health.act.exception

import android.content.Context
import android.util.Log
import android.view.View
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.SizeUtil
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.health.R
import com.weltero.health.adapter.ExceptionAdapter
import com.weltero.health.databinding.ActExceptionDataBinding
import com.weltero.health.fragment.BaseSleepStatisticFrag
import com.weltero.health.vm.ExceptionVm
import com.weltero.network.model.ExceptionBean
import java.text.SimpleDateFormat

abstract class BaseExceptionDataAct<V : ExceptionVm> : BaseVmAct<ExceptionVm>(),
    OnChartValueSelectedListener {

    /**
     * Intent extra keys used by initData to read the title, the value list and the time list.
     */
    companion object {
        var exceptionKey: String = "exception_title"
        var exceptionList: String = "exception_data"
        var exceptionListTime: String = "exception_time"
    }

    val binding: ActExceptionDataBinding by lazy {
        ActExceptionDataBinding.inflate(layoutInflater)
    }

    val adapter by lazy { ExceptionAdapter() }

    override fun setLayout(): LinearLayout = binding.root

    var clickPosition: Int = 0

    var sex: String = "1"

    var list: ArrayList<String>? = null

    var listTime: ArrayList<String>? = null

    /**
     * Holds one bean per reading. Its order is reversed by initBarChart after the adapter has
     * taken its copy.
     */
    var result = mutableListOf<ExceptionBean>()

    override fun liveObserver() {
    }

    /**
     * Both lists are reversed before pairing, so item i joins the i-th value and the i-th time
     * from the end of each extra. listTime must have at least as many entries as list, because it
     * is indexed by the same i. When listTime is missing or empty, no beans are added and the
     * count reads zero.
     */
    override fun initData() {
        super.initData()
        val title: String? = intent.getStringExtra(exceptionKey)
        list = intent.getStringArrayListExtra(exceptionList)
        listTime = intent.getStringArrayListExtra(exceptionListTime)
        // A missing "sex" extra becomes the string "null" through the nullable toString.
        sex = (intent.getStringExtra("sex") as String?).toString()
        Log.e("mData", list?.size.toString())
        Log.e("mData", listTime?.size.toString())
        // One specific title is swapped for a shorter label in the list heading only. The top bar
        // always shows the raw title.
        binding.tvListTitle.text = if ("尿酸异常数据" == title) "高尿酸" else title
        binding.title.mTvTitle.text = title
        listTime?.reverse()
        if (list != null) {
            list?.reverse()
            for (i in 0 until (list?.size ?: 0)) {
                Log.i("terry", "ex data:" + list!![i])
                if ((listTime?.size ?: 0) > 0) {
                    val bean = ExceptionBean(i, list!![i], listTime!![i])
                    result.add(bean)
                }
            }
        }
        binding.tvListSize.text = "（共" + result.size + "次）"
        binding.tvUnit.text = getUnit()
        binding.tvHint.text = getHint()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener(View.OnClickListener {
            finish()
        })
        // The list is set up before the chart so it copies result before initBarChart reverses it.
        initRecycle()
        initBarChart()
    }

    abstract fun getUnit(): String
    abstract fun getHint(): String

    abstract fun setLabelCount(leftAxis: YAxis)
    abstract fun getRangeMinmum(): Float
    abstract fun getRangeMaxmum(): Float

    /**
     * 异常数据柱状图
     */
    open fun initBarChart() {
        binding.mBarChart.setOnChartValueSelectedListener(this)
        binding.mBarChart.description.isEnabled = false
        binding.mBarChart.setMaxVisibleValueCount(40)
        binding.mBarChart.setPinchZoom(false)
        binding.mBarChart.setDrawGridBackground(false)
        binding.mBarChart.setDrawBarShadow(false)
        binding.mBarChart.setDrawValueAboveBar(false)
        binding.mBarChart.setHighlightFullBarEnabled(true)
        binding.mBarChart.axisRight.isEnabled = false
        //获取柱形图数据
        val valuesMul = ArrayList<BarEntry>()
        // Undoes the reversal from initData, so bar 0 holds the first value sent in the intent.
        // Each value must parse as a float, or toFloat throws.
        result.reverse()
        for (i in 0 until result.size) {
            val mul = result[i].data.toFloat()
            valuesMul.add(BarEntry(i.toFloat(), mul))
        }

        binding.mBarChart.run {
            val set = BarDataSet(valuesMul, "")
            set.color = resources.getColor(R.color.col_96D)
            set.setDrawValues(false)
            legend.isEnabled = false
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set)
            val data = BarData(dataSets)
            data.barWidth = 0.1f
            // With more than 7 bars, the minimum 3.5x horizontal zoom shows roughly a seventh of
            // the axis at once. For example, 14 bars show about 4 at a time. Fewer bars keep a
            // 0.5x minimum.
            if (valuesMul.size > 7) {
                setScaleMinima(3.5F, 1f)
            } else {
                setScaleMinima(0.5F, 1f)
            }
            this.data = data
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.labelCount = valuesMul.size
            val leftAxis = this.axisLeft
            leftAxis.axisMinimum = 0f
            leftAxis.gridColor = resources.getColor(R.color.col_0F2)
            leftAxis.setDrawAxisLine(false)
            leftAxis.setDrawLabels(true)
            leftAxis.textColor = resources.getColor(R.color.col_c7c)
            leftAxis.granularity = 2f
            setLabelCount(leftAxis)
            set.valueFormatter = BaseSleepStatisticFrag.MyYAxisValueFormatter(context)
            this.xAxis.run {
                // Maps the x value back to an index in result. The stored time is taken as seconds
                // and multiplied by 1000 for milliseconds, giving a label such as "08:30 05-12".
                // Positions outside the data get an empty label.
                valueFormatter = IAxisValueFormatter { value, axis ->
                    val index = value.toInt()
                    if (index >= 0 && index < result.size) {
                        RxTimeTool.milliseconds2String(
                            result[index].time.toLong() * 1000,
                            SimpleDateFormat("HH:mm")
                        ) + " " + RxTimeTool.milliseconds2String(
                            result[index].time.toLong() * 1000,
                            SimpleDateFormat("MM-dd")
                        )
                    } else {
                        ""
                    }
                }
                granularity = 1f
            }
            marker = getMarkView()
            isScaleYEnabled = false
            setPinchZoom(false)
            this.setDoubleTapToZoomEnabled(false)
            // The two limit lines are drawn at the subclass bounds in the same colour and width,
            // marking the reference range on the left axis.
            val lineTop = LimitLine(
                getRangeMinmum(), ""
            )
            lineTop.lineColor = resources.getColor(R.color.col_8D01)
            lineTop.lineWidth = SizeUtil.dp2px(this@BaseExceptionDataAct, 0.4f).toFloat()

            leftAxis.addLimitLine(lineTop)

            val line = LimitLine(
                getRangeMaxmum(), ""
            )

            line.lineColor = resources.getColor(R.color.col_8D01)
            line.lineWidth = SizeUtil.dp2px(this@BaseExceptionDataAct, 0.4f).toFloat()

            leftAxis.addLimitLine(line)
            // The extra bottom offset leaves room for the two-part time labels under the bars.
            setExtraOffsets(
                0f,
                0f,
                0f,
                20f
            )
            invalidate()
        }

    }

    /**
     * Passes the same result instance, so marker lookups by x use the reversed chart order.
     */
    open fun getMarkView(): IMarker = CustomMarkerView(
            this,
            R.layout.custom_marker_view1,
            result
        )

    open fun initYAxis(leftAxis: YAxis) {}


    fun getColors(): List<Int> =
        listOf(resources.getColor(R.color.col_9BDd), resources.getColor(R.color.col_3EA))

    /**
     * The tapped bar is highlighted without calling this listener again. When the bar's bottom
     * bound is exactly 10, it returns and leaves the chart's own highlight as it is.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e === null) return
        val barEntry = e as BarEntry
        val bounds =
            binding.mBarChart.getBarBounds(barEntry)
        if ((bounds.bottom -10) == 0f) return
        binding.mBarChart.highlightValue(h, false)
    }

    override fun onNothingSelected() {
    }

    fun initRecycle() {
        binding.mRecycle.addItemDecoration(RecycleItem(this, 30))
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        // A separate copy keeps the adapter's items apart from the later in-place reversal of
        // result.
        val list = mutableListOf<ExceptionBean>().apply { addAll(result) }
        adapter.setNewInstance(list)
    }

    //MPAndroidChart自定义标签
    class CustomMarkerView(context: Context, layoutResource: Int, var result: List<ExceptionBean>) :
        MarkerView(context, layoutResource) {
        /**
         * Views come from the marker layout, which must contain tvData and tvTime.
         */
        private val  mData:TextView = findViewById(R.id.tvData)
        private val mTime:TextView  = findViewById(R.id.tvTime)

        /**
         * The bar height is truncated to an Int for display, and the bar's x value indexes result
         * for its time in seconds. The offset centres the marker over the bar and raises it by its
         * own height plus 10 pixels.
         */
        override fun refreshContent(e: Entry, highlight: Highlight) {
            e as BarEntry
            val data:Int = e.y.toInt()
            val index = e.x
            val time= result[index.toInt()].time
            mData.text =
                data.toString()
            mTime.text = RxTimeTool.milliseconds2String(time.toLong() * 1000,  SimpleDateFormat("HH :mm"))
            super.refreshContent(e, highlight)
            setOffset((-width / 2).toFloat(), -height.toFloat() - 10)
        }
    }
}
