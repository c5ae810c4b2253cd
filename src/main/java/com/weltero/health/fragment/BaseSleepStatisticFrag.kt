/*
 * A base fragment that requests sleep statistics through SleepVm for a date and draws each
 * returned day as a stacked deep/light bar in an MPAndroidChart BarChart. initView sets up the
 * chart, reads the demonstration flag from the hosting HealthMainAct and the "id" argument, and
 * then calls getData with the current time. When a result arrives, observer hands it to
 * setChartData and then calls update, which asks a SleepFrag parent to resize its pager to this
 * view, so setParentFragment has to be called before data arrives. Subclasses supply x-axis labels
 * through getXLable and may override getData, getBarWidth and needZoom.
 */
package com.weltero.health.fragment

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ViewPortHandler
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.TimeUtils
import com.weltero.health.R
import com.weltero.health.act.HealthMainAct
import com.weltero.health.databinding.FragSleepStaticsWeekMonYearBinding
import com.weltero.health.vm.SleepVm
import com.weltero.network.model.SleepStatistcBean

abstract class BaseSleepStatisticFrag<T : SleepVm> : BaseVmFrag<SleepVm>(), OnChartValueSelectedListener {
    /**
     * Each constant carries the numeric period code, and 2 is also the default of the type field
     * below.
     */
    enum class SleepEnum(var type: Int) {
        WEEK(2), MONTH(3), YEAR(4)
    }


    class MyYAxisValueFormatter(var context: Context): IValueFormatter {
        override fun getFormattedValue(
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler?
        ): String {
            // Multiplies by 60 to undo the division in setChartData before
            // TimeUtils.secToStrMinutes splits the value, and the first two parts fill the
            // sleep_time string.
            val str =  TimeUtils.secToStrMinutes((value*60).toLong())
            return context.getString(R.string.sleep_time, str[0], str[1])

        }

    }

    class CustomMarkerView(context: Context?, layoutResource: Int) :
        MarkerView(context, layoutResource) {
        private val mDeep: TextView = findViewById(R.id.tvDeep)
        private val mLight: TextView = findViewById(R.id.tvLight)
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // Expects the stacked yVals built in setChartData, with deep at index 0 and light at
            // index 1.
            val entry = e as BarEntry
            val mVals = entry.yVals
            val deep = mVals!![0]
            val light = mVals!![1]
            val deepStr = String.format("%.1f", deep)
            val lightStr = String.format("%.1f", light)
            mLight.text = String.format("%.1f", light)+"小时"
            mDeep.text = String.format("%.1f", deep)+"小时"
            // Centres the marker horizontally on the touched point and lifts it its full height
            // plus 10 px above it.
            setOffset((-width / 2).toFloat(), -height - 10f)
        }

    }

    var isDemonstrate: Boolean = false
    var parentFragmentData:Fragment? = null

    val binding by lazy { FragSleepStaticsWeekMonYearBinding.inflate(layoutInflater) }

    var id: String? = ""
    var date: String? = ""
    /**
     * The period code sent with every statistics request.
     */
    var type = 2
    var defaultDate = TimeUtils.getCurrentTime()
    var  lineValue: ArrayList<Entry> = arrayListOf();
    override fun setViewModel() = SleepVm()

    override fun initView() {
        super.initView()
        initChart()
        isDemonstrate = (requireActivity() as HealthMainAct).isDemonstrate
        id = arguments?.getString("id")
        // Turns a missing argument into an empty string, so the request never sends null.
        if (id.isNullOrEmpty()) {
            id = ""
        }
        getData(defaultDate, isDemonstrate)
    }
    /**
     * The fourth request argument is always empty here, and subclasses can override the call.
     */
    open fun getData(date: String, isDemonstrate: Boolean) {
        mViewModel.getSleepStatistic(id, type, date, "", isDemonstrate)
    }



    override fun setLayout(): View {
        return binding.root
    }



    override fun observer() {
        mViewModel.sleeStatisticpLive.observe(this) {
            // A response without data is ignored, which leaves the previous chart on screen.
            it.data ?: return@observe
            setChartData(it.data!!)
            update()
        }
    }
    fun update(){
        var fragment = parentFragmentData
        // Only a SleepFrag parent is resized, and nothing happens if this fragment's view is gone.
        if (fragment!=null&&fragment is SleepFrag){
            view?.let { fragment.updatePagerHeightForChild(it) }
        }
    }
    fun setParentFragment(parentFragment:Fragment?){
        parentFragmentData = parentFragment
    }
    fun setChartData(
        statistcBean: SleepStatistcBean
    ) {
        val yVals1: MutableList<BarEntry> = ArrayList()
        val list = statistcBean.list
        var avg = statistcBean.avg
        avg?.let {
            val sleepTime = TimeUtils.secToStrMinutes(it.toLong())
            binding.mChartInfo.mSleepTime.text = context?.getString(R.string.sleep_time, sleepTime[0], sleepTime[1])
        }
        // The x value is the item's index in list, which the axis formatter later uses to look up
        // its date. For example, deep 120 and light 240 become the stack [2.0, 4.0].
        for (i in list.indices) {
            val bean = list[i]
            val deep = bean.deep?.toFloat()?.div((60))
            val light = bean.light?.toFloat()?.div((60))
            // An item missing either value gets no bar, but its index is still used up, so that x
            // position stays empty.
            if (deep != null && light != null) {
                yVals1.add(BarEntry(i.toFloat(), floatArrayOf(deep, light)))
            }
        }
        var mBarChart = binding.mChartInfo.mBarChart
        val set1: BarDataSet = BarDataSet(yVals1, "")
        set1.setColors(getColors());
        set1.setDrawValues(false)
        mBarChart.legend.isEnabled = false
        val data = BarData(set1)
        data.setBarWidth(getBarWidth())
        // With more than 15 bars the chart is kept at least 3.5 times zoomed horizontally, so only
        // part of the period shows at once; otherwise the minimum scale is 0.5.
        if (needZoom()){
            if (yVals1.size>15){
                mBarChart.setScaleMinima(3.5f, 1f)
            }else{
                mBarChart.setScaleMinima(0.5f, 1f)
            }
        }
        mBarChart.setData(data)
        val xAxis: XAxis = mBarChart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        // Together with granularity 1, this aims for one label per bar.
        xAxis.labelCount = yVals1.size
        val yAxisLeft: YAxis = mBarChart.axisLeft
        yAxisLeft.axisMinimum = 0f
        yAxisLeft.gridColor = mBarChart.resources.getColor(R.color.col_0F2)
        yAxisLeft.setDrawAxisLine(false)
        yAxisLeft.setDrawLabels(true)
        yAxisLeft.textColor = mBarChart.resources.getColor(R.color.col_c7c)
        set1.valueFormatter = MyYAxisValueFormatter(mBarChart.context)
        xAxis.valueFormatter = com.github.mikephil.charting.formatter.IAxisValueFormatter { value, _ ->
            val index = value.toInt()
            // An index outside the list gives an empty label.
            if (index >= 0 && index < list.size) {
                list[index].date?.let { getXLable(it) }
            } else {
                ""
            }
        }
        xAxis.granularity = 1f
        mBarChart.marker = CustomMarkerView(activity as Context?, R.layout.custom_marker_view)
        mBarChart.setPinchZoom(false)
        mBarChart.setDoubleTapToZoomEnabled(false)
        mBarChart.invalidate()
    }

    private fun initChart() {
        var mBarChart = binding.mChartInfo.mBarChart
        // Bar taps are routed to onValueSelected in this fragment.
        mBarChart.setOnChartValueSelectedListener(this)
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setMaxVisibleValueCount(40);
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(false);
        mBarChart.setDrawBarShadow(false)
        mBarChart.setDrawValueAboveBar(false)
        mBarChart.setHighlightFullBarEnabled(false);

        val rightAxis = mBarChart.getAxisRight();
        // Only the left axis is drawn; setChartData styles it.
        rightAxis.setEnabled(false);
    }

    fun zoomChart(chart: BarChart) {
    }

    private fun getSecondTime(time: Long): Long {
        // 判断日期的是毫秒还是秒
        return if (time > 9999999999L) {
            time / 1000
        } else {
            time
        }
    }

    fun getColors(): List<Int> {
        val colors = mutableListOf<Int>()
        // The color order follows the stack order: the first color is for deep and the second for
        // light.
        colors.add(resources.getColor(R.color.col_9BDd))
        colors.add(resources.getColor(R.color.col_3EA))
        return colors
    }
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e == null)
            return

        var entry = e as BarEntry?
        val pixels: RectF =
            binding.mChartInfo.mBarChart.getBarBounds(entry) //柱子的左、top、右、bottom
        // Builds a replacement highlight at the tapped bar's x, with y taken as 10 below the bar's
        // bottom pixel bound.
        val point = Highlight(entry?.x!!, pixels.bottom - 10f, 0);
        if (point.y==0f){
            return
        }
        // Passing false stops the chart from calling onValueSelected again for this programmatic
        // highlight.
        binding.mChartInfo.mBarChart.highlightValue(point, false)
    }




    /**
     * Receives the raw date of the list item that the bar at that x represents.
     */
    abstract fun getXLable(date: String): String

    override fun onNothingSelected() {

    }

    /**
     * Bar width in x-axis units, where bars are spaced 1 apart.
     */
    open fun getBarWidth():Float{
        return 0.3f
    }

    /**
     * Zooming in setChartData applies only when a subclass returns true.
     */
    open fun needZoom():Boolean{
        return false
    }
}
