/*
 * Specializes the exception screen for breathing rate. After the base setup, it trims each value
 * string to a whole number and sets the left axis labels. It also marks the normal band from 12 to
 * 24 per minute, and its marker shows the rate and time of the picked bar.
 */
package com.weltero.health.act.exception

import android.content.Context
import android.widget.TextView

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

class BreathExceptionDataAct : BaseExceptionDataAct<ExceptionVm>() {

    override fun initData() {
        super.initData()
        // Each non-empty value is parsed as a float and truncated, so "17.8" becomes "17". Empty
        // strings are left unchanged, and non-numeric text would throw.
        for (item in result) {
            if (item.data.isNotEmpty()) {
                val toFloat = item.data.toFloat()
                item.data = toFloat.toInt().toString()
            }
        }
        // Redraws the list so the rows show the truncated values.
        adapter.notifyDataSetChanged()
    }

    override fun setLabelCount(leftAxis: YAxis) {
        leftAxis.setLabelCountAndMaxMinValue(6, false, 0f, 30f)
    }

    /**
     * The activity itself is passed as the marker's context.
     */
    override fun getMarkView(): IMarker =
        CustomMarkerViewBreath(this, R.layout.custom_marker_view_breath, result)

    class CustomMarkerViewBreath(
        context: Context,
        layoutResource: Int,
        var result: List<ExceptionBean>
    ) : MarkerView(context, layoutResource) {
        private val mData: TextView = findViewById(R.id.tvData)
        private val mTime: TextView = findViewById(R.id.tvTime)

        override fun refreshContent(e: Entry, highlight: Highlight) {
            val item = e as BarEntry

            // The bar x is the index into result. The rate comes from the stored string plus the
            // per-minute unit, not from the bar height.
            val i = item.x.toInt()
            val get = result[i]
            val data = "${get.data}次/分"

            mData.text = data
            mTime.text = RxTimeTool.milliseconds2String(
                get.time.toLong() * 1000,
                SimpleDateFormat("HH :mm")
            )

            // Centers the popup over the point and raises it by its height plus 10 px.
            setOffset(-(width / 2).toFloat(), -height - 10f)
        }
    }

    override fun getHint(): String {
        return "正常呼吸率：12-24次/分"
    }

    /**
     * The bounds 12 and 24 match the range stated in getHint, so the limit lines frame that band.
     */
    override fun getRangeMaxmum(): Float {
        return 24f
    }

    override fun getRangeMinmum(): Float {
        return 12f
    }

    override fun getUnit(): String {
        return "次/分"
    }
}
