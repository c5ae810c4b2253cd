/*
 * Configures a heart-rate chart fragment by overriding hooks of BaseExceptionDataFragment. It sets
 * a fixed 0–160 axis and supplies the 50–100 band limits, the hint and the unit. It also builds a
 * marker that shows the value and time of a tapped bar. The marker indexes the fragment's result
 * list with each bar's x value and shows values exactly as stored there, without rounding them in
 * this class.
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

class XinlvExceptionDataFragment : BaseExceptionDataFragment<ExceptionVm>() {
    override fun setLabelCount(leftAxis: YAxis) {
        // Six labels over 0–160, a span that takes in the 50–100 band.
        leftAxis.setLabelCountAndMaxMinValue(6, false, 0f, 160f)
    }

    override fun getMarkView(): IMarker {
        // requireContext throws when the fragment is detached, so this must run while it is
        // attached.
        return CustomMarkerViewXXinlv(
            requireContext(),
            R.layout.custom_marker_view_xinlv,
            result
        )
    }

    override fun getHint(): String {
        return "正常心率：50-100次/分"
    }

    override fun getRangeMaxmum(): Float {
        // 100 and 50 match the range written in getHint.
        return 100f
    }

    override fun getRangeMinmum(): Float {
        return 50f
    }

    override fun getUnit(): String {
        return "次/分"
    }

    class CustomMarkerViewXXinlv(
        context: Context, layoutResource: Int, var result: List<ExceptionBean>
    ) : MarkerView(context, layoutResource) {
        private val mTime: TextView
        private val mData: TextView
        override fun refreshContent(e: Entry, highlight: Highlight) {
            val index = (e as BarEntry).x
            // The truncated x must be a valid index in result.
            val bean = result[index.toInt()]
            mData.text = bean.data + "次/分"
            // Seconds times 1000 give milliseconds, then formatted as hour and minute.
            mTime.text = RxTimeTool.milliseconds2String(
                bean.time.toLong() * 1000,
                SimpleDateFormat("HH :mm")
            )
            // Half width left, height plus 10 px up, e.g. (-50, -60) for a 100×50 marker.
            setOffset((-width / 2).toFloat(), (-height - 10.toFloat()))
        }

        init {
            mData = findViewById(R.id.tvDataXinlv)
            mTime = findViewById(R.id.tvTime)
        }
    }
}
