/*
 * Configures a temperature chart fragment by overriding hooks of BaseExceptionDataFragment. It
 * supplies its view model, styles the left axis on a 35–40 scale, and provides the hint, the
 * 35–37.2 band limits and the unit. It also builds a marker that shows the value and time of a
 * tapped bar. The marker receives the fragment's result list and indexes it with each bar's x
 * value, so entries and list positions must match.
 */
package com.weltero.health.act.exception

import android.content.Context
import android.graphics.DashPathEffect
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.health.R
import com.weltero.health.vm.ExceptionVm
import com.weltero.network.model.ExceptionBean
import java.text.SimpleDateFormat

class TiwenExceptionDataFragment : BaseExceptionDataFragment<ExceptionVm>() {
    override fun setViewModel(): ExceptionVm {
        // Each call builds a new ExceptionVm with its no-argument constructor; the base class
        // decides when and how often this runs.
        return ExceptionVm()
    }

    override fun initYAxis(leftAxis: YAxis) {
        // super runs first so the settings below overwrite any the base applies to the same axis
        // properties.
        super.initYAxis(leftAxis)
        leftAxis.setLabelCountAndMaxMinValue(6, true, 35F, 40f)
        // requireContext throws IllegalStateException when the fragment is detached, so this
        // method must only run while it is attached.
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        // 5 px dashes with 5 px gaps, starting at phase 0.
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawZeroLine(true)
    }

    override fun setLabelCount(leftAxis: YAxis) {
        // Same six labels over 35–40 as initYAxis, with the flag false here.
        leftAxis.setLabelCountAndMaxMinValue(6, false, 35f, 40f)
    }

    override fun getMarkView(): IMarker {
        // Passes the current result list, which the marker keeps for its lookups.
        return CustomMarkerViewTIWEN(requireContext(), R.layout.custom_marker_view_tiwen, result)
    }

    override fun getHint(): String {
        return "正常体温：35.0-37.2℃"
    }

    override fun getRangeMaxmum(): Float {
        return 37.2f
    }

    override fun getRangeMinmum(): Float {
        return 35f
    }

    override fun getUnit(): String {
        return "℃"
    }

    class CustomMarkerViewTIWEN(
        context: Context, layoutResource: Int, var result: List<ExceptionBean>
    ) : MarkerView(context, layoutResource) {
        private val mTime: TextView
        private val mData: TextView

        override fun refreshContent(e: Entry, highlight: Highlight) {
            val index = (e as BarEntry).x
            // The bar's x, truncated, must be a valid index in result or this throws.
            val bean = result[index.toInt()]
            mData.text = bean.data + "℃"
            // Seconds times 1000 give milliseconds, e.g. 60 becomes 60000, then formatted as hour
            // and minute.
            mTime.text = RxTimeTool.milliseconds2String(
                bean.time.toLong() * 1000,
                SimpleDateFormat("HH :mm")
            )
            mData.gravity = Gravity.CENTER
            mTime.gravity = Gravity.CENTER
            // Offsets by minus half the width and minus height plus 10 px, e.g. (-50, -60) for
            // 100×50, placing the marker centred above the bar.
            setOffset((-width / 2).toFloat(), (-height - 10.toFloat()))
        }

        init {
            mData = findViewById(R.id.tvData)
            mTime = findViewById(R.id.tvTime)
        }
    }
}
