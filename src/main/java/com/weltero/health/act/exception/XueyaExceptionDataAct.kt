/*
 * Turns a list of blood-pressure readings, each stored as a "high/low" string, into a two-series
 * grouped bar chart with time labels and a tap popup. initData uses the result list from the base
 * class, rounds each string for display and splits it into the parallel lists xueyaHighResult and
 * xueyaLowResult. initBarChart then reverses all three lists together and builds one bar group per
 * reading, so group i, its axis label and its popup all read result[i]. The remaining overrides
 * give the base class the unit, an empty hint and fixed range values.
 */
package com.weltero.health.act.exception

import android.content.Context
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.health.R
import com.weltero.health.fragment.BaseSleepStatisticFrag
import com.weltero.health.vm.ExceptionVm
import com.weltero.network.model.ExceptionBean
import java.text.SimpleDateFormat

class XueyaExceptionDataAct : BaseExceptionDataAct<ExceptionVm>() {

    /**
     * High parts of each reading, index-aligned with result and xueyaLowResult; filled in initData
     * and reversed in initBarChart.
     */
    var xueyaHighResult: MutableList<ExceptionBean> = mutableListOf()
    var xueyaLowResult: MutableList<ExceptionBean> = mutableListOf()

    override fun initView() {
        super.initView()
        binding.tvHint.visibility = View.GONE
        binding.llHint.visibility = View.VISIBLE
    }

    override fun initData() {
        super.initData()

        // Precondition: each data string has the form high/low, so split yields at least two
        // parts.
        for (t in result) {
            val arr = t.data.split("/")
            val highData = arr[0]
            val lowData = arr[1]
            // The display string is rewritten only when both parts are present, and toInt cuts off
            // the fraction, e.g. "120.6/80.2" becomes "120/80"; the split beans below keep the
            // unrounded parts "120.6" and "80.2".
            if (highData.isNotEmpty() && lowData.isNotEmpty()) {
                t.data = "${highData.toFloat().toInt()}/${lowData.toFloat().toInt()}"
            }
            val highBean = ExceptionBean(t.index, highData, t.time)
            xueyaHighResult.add(highBean)
            val lowBean = ExceptionBean(t.index, lowData, t.time)
            xueyaLowResult.add(lowBean)
        }
        // Redraws the adapter after result entries were rewritten in place.
        adapter.notifyDataSetChanged()
    }

    override fun initBarChart() {
        val chart: BarChart = binding.mBarChart
        chart.setOnChartValueSelectedListener(this)

        chart.description.isEnabled = false

        // if more than 40 entries are displayed in the chart, no values will be
        // drawn
        chart.setMaxVisibleValueCount(40)

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false)

        chart.setDrawGridBackground(false)

        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(false)
        chart.isHighlightFullBarEnabled = true
        // hide the right y-axis
        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        val valuesHigh = ArrayList<BarEntry>()
        val valuesLow = ArrayList<BarEntry>()

        // All three lists are reversed together so that index i still refers to the same reading
        // in each; the axis formatter and the popup below look up result by that index.
        result.reverse()
        xueyaHighResult.reverse()
        xueyaLowResult.reverse()
        for (i in xueyaHighResult.indices) {
            // An empty part, whose rewrite was skipped above, is drawn as a zero-height bar.
            val data = xueyaHighResult[i].data.ifEmpty { "0" }.toFloat()
            valuesHigh.add(BarEntry(i.toFloat(), data))
        }
        for (i in xueyaLowResult.indices) {
            val data = xueyaLowResult[i].data.ifEmpty { "0" }.toFloat()
            valuesLow.add(BarEntry(i.toFloat(), data))
        }
        val chart3 = binding.mBarChart
        val highSet = BarDataSet(valuesHigh, "")
        highSet.color = chart3.resources.getColor(R.color.col_9BDd)
        highSet.setDrawValues(false)
        // hide the legend
        val l = chart3.legend
        l.isEnabled = false
        val lowSet = BarDataSet(valuesLow, "")
        lowSet.color = chart3.resources.getColor(R.color.col_96D)
        lowSet.setDrawValues(false)
        // hide the legend
        val l3 = chart3.legend
        l3.isEnabled = false

        chart3.xAxis.setCenterAxisLabels(true)
        val barWidth: Float
        val groupSpace: Float
        // A single reading gets thin bars and a wide gap. groupBars makes each group groupSpace +
        // 2 × (barWidth + 0.1) wide: 0.1 + 2 × 0.45 = 1.0 for several readings, matching one x
        // unit per reading up to axisMaximum = size, and 0.7 + 2 × 0.2 = 1.1 for one reading.
        if (valuesHigh.size <= 1) {
            barWidth = 0.1f
            groupSpace = 0.7f
        } else {
            barWidth = 0.35f
            groupSpace = 0.1f
        }
        val data = BarData(highSet, lowSet)
        data.barWidth = barWidth
        // Moves each entry's x. With barWidth 0.35, group i starts at i + 0.05, its high bar sits
        // at i + 0.275 and its low bar at i + 0.725; toInt of either gives i, which the popup
        // relies on.
        data.groupBars(0f, groupSpace, 0.1f)
        chart3.data = data

        chart3.xAxis.axisMinimum = 0f
        chart3.setScaleYEnabled(false)
        chart3.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart3.xAxis.setDrawGridLines(false)
        chart3.xAxis.labelCount = valuesHigh.size
        chart3.xAxis.axisMinimum = 0f
        chart3.xAxis.axisMaximum = valuesHigh.size.toFloat()

        val leftAxis = chart3.axisLeft
        leftAxis.axisMinimum = 0f
        // With more than seven readings the chart cannot zoom out below 3.5×, so 14 readings show
        // about four groups at a time and the rest are reached by scrolling.
        if (valuesHigh.size > 7) {
            chart3.setScaleMinima(3.5f, 1f)
        } else {
            chart3.setScaleMinima(0.5f, 1f)
        }
        leftAxis.gridColor = chart3.resources.getColor(R.color.col_0F2)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawLabels(true)
        leftAxis.textColor = chart3.resources.getColor(R.color.col_c7c)
        // Fixes six left-axis labels with the bounds 0 and 180.
        leftAxis.setLabelCountAndMaxMinValue(6, false, 0f, 180f)
        highSet.valueFormatter = BaseSleepStatisticFrag.MyYAxisValueFormatter(chart3.context)

        chart3.xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            var str = if (value.toInt() in result.indices)
                RxTimeTool.milliseconds2String(result[value.toInt()].time.toLong() * 1000, SimpleDateFormat("HH:mm")) + " " +
                        RxTimeTool.milliseconds2String(result[value.toInt()].time.toLong() * 1000, SimpleDateFormat("MM-dd"))
            else
                ""
            str
        }

        // One label per whole step, so no reading gets two labels.
        chart3.xAxis.granularity = 1f


        /** 图形上的提示框 */
        val mv = CustomMarkerViewXueya(this,
                R.layout.custom_marker_view1, result)
        chart3.marker = mv
        chart3.setPinchZoom(false)
        chart3.setDoubleTapToZoomEnabled(false)
        chart3.setExtraOffsets(0f, 0f, 0f, 20f)
        chart3.invalidate()
    }

    /**
     * Calculates the bar width for the BarChart
     *
     * @param dataCount The count of the data entries
     * @return The width of the bars
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        val availableSpace = 1.0f
        val minBarWidth = 0.2f
        val maxBarWidth = 0.4f

        // Shares the unit left after the 0.1 gaps among the entries and clamps the result into
        // 0.2..0.4. Two entries give (1 − 0.3) / 2 = 0.35; one entry gives 0.8, which is clamped
        // to 0.4; zero entries give +∞, which is clamped to 0.4.
        return Math.max(minBarWidth, Math.min(maxBarWidth, (availableSpace - (dataCount + 1) * 0.1f) / dataCount))
    }

    /**
     * Tap popup that shows the selected reading's combined data string in mmHg and its hour and
     * minute.
     */
    class CustomMarkerViewXueya(context: Context,
                                 layoutResource: Int,
                                 var result: List<ExceptionBean>) : MarkerView(context, layoutResource) {
        private val mData: TextView = findViewById(R.id.tvData)
        private val mTime: TextView = findViewById(R.id.tvTime)

        // called every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)

        override fun refreshContent(e: Entry, highlight: Highlight) {
            val x = (e as BarEntry).x
            // Both bars of group i have an x between i and i + 1, so either one maps back to
            // result[i] and shows the rounded high/low string, e.g. "120/80mmHg".
            val bean = result[x.toInt()]
            val s: String?
            s = "${bean.data}mmHg"
            mData.text = s
            mTime.text = RxTimeTool.milliseconds2String(bean.time.toLong() * 1000, SimpleDateFormat("HH :mm"))
            // Centres the popup horizontally on the bar and lifts it 10 px above the highlighted
            // point.
            setOffset((-width / 2).toFloat(), -height - 10f)
        }

    }

    override fun getHint() = ""

    override fun getUnit() = "mmHg"

    /**
     * Does nothing; the left-axis labels are set in initBarChart.
     */
    override fun setLabelCount(leftAxis: YAxis) {

    }

    override fun getRangeMaxmum() = 0F
    override fun getRangeMinmum() = 0F

}
