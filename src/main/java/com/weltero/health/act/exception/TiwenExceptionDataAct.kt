/*
 * Configures a temperature chart screen by overriding hooks of BaseExceptionDataAct. It styles the
 * left axis, fixes a 35–40 scale, and supplies the hint, the 35–37.2 band limits and the unit. It
 * also builds a marker that shows the value and time of a tapped bar. The marker is handed the
 * activity's result list and looks up entries by each bar's x value, so chart entries and list
 * positions must stay aligned.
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

class TiwenExceptionDataAct : BaseExceptionDataAct<ExceptionVm>() {
    override fun initYAxis(leftAxis: YAxis) {
        // super runs first so every setting below comes after, and overwrites, any the base
        // applies to the same axis properties.
        super.initYAxis(leftAxis)
        leftAxis.setLabelCountAndMaxMinValue(6, true, 35F, 40f)
        leftAxis.textColor = ContextCompat.getColor(this, R.color.col_92a)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.gridColor = ContextCompat.getColor(this, R.color.col_92a)
        // Dashed grid lines: 5 px dash, 5 px gap, phase 0.
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawZeroLine(true)
    }

    override fun setLabelCount(leftAxis: YAxis) {
        // The same six labels over 35–40 as initYAxis, but with the flag false instead of true.
        leftAxis.setLabelCountAndMaxMinValue(6, false, 35f, 40f)
    }

    override fun getMarkView(): IMarker {
        return CustomMarkerViewTIWEN(this, R.layout.custom_marker_view_tiwen, result)
    }

    override fun getHint(): String {
        return "正常体温：35.0-37.2℃"
    }

    override fun getRangeMaxmum(): Float {
        // 37.2 and 35 match the range written in getHint; keep all three in step when changing
        // one.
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
            // x is truncated to an index into result, so it must be a valid position there or the
            // lookup throws.
            val index = (e as BarEntry).x
            val bean = result[index.toInt()]
            mData.text = bean.data + "℃"
            // Converts seconds to milliseconds before formatting as hour and minute.
            mTime.text = RxTimeTool.milliseconds2String(
                bean.time.toLong() * 1000,
                SimpleDateFormat("HH :mm")
            )
            // Gravity is set again on every refresh, centring both texts inside their views.
            mData.gravity = Gravity.CENTER
            mTime.gravity = Gravity.CENTER
            // Half the width left and height plus 10 px up, so a 100×50 marker is offset by (-50,
            // -60) and sits centred above the bar.
            setOffset((-width / 2).toFloat(), (-height - 10.toFloat()))
        }

        init {
            mData = findViewById(R.id.tvData)
            mTime = findViewById(R.id.tvTime)
        }
    }
}
