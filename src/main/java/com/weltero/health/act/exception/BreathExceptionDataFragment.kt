/*
 * Configures a breathing-rate chart fragment by overriding hooks of BaseExceptionDataFragment. It
 * fixes the left-axis scale and supplies the hint, the 12–24 band limits and the unit. It also
 * builds a marker that shows the value and time of a tapped bar. The marker reads the fragment's
 * own result list by each bar's x value, so chart entries and list positions must stay aligned.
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

class BreathExceptionDataFragment : BaseExceptionDataFragment<ExceptionVm>() {
    override fun setLabelCount(leftAxis: YAxis) {
        // Six labels from 0 to 40, a span that takes in the 12–24 band returned by getRangeMinmum
        // and getRangeMaxmum.
        leftAxis.setLabelCountAndMaxMinValue(6, false, 0.0f, 40.0f)
    }

    override fun getMarkView(): IMarker {
        // The marker holds the result list itself, so it reads the list's current contents at each
        // tap.
        return CustomMarkerViewBreath(
            requireContext(),
            R.layout.custom_marker_view_breath,
            result
        )
    }

    override fun getHint(): String {
        return "正常呼吸率：12-24次/分"
    }

    override fun getRangeMaxmum(): Float {
        return 24f
    }

    override fun getRangeMinmum(): Float {
        return 12f
    }

    override fun getUnit(): String {
        return "次/分"
    }

    class CustomMarkerViewBreath(
        context: Context, layoutResource: Int, var result: List<ExceptionBean>
    ) : MarkerView(context, layoutResource) {
        private val mTime: TextView
        private val mData: TextView

        override fun refreshContent(e: Entry, highlight: Highlight) {
            val index = (e as BarEntry).x
            // x is truncated to an index, so 3.0 reads result[3]; x must lie within result or the
            // lookup throws.
            val bean = result[index.toInt()]
            mData.text = bean.data + "次/分"
            // time is in seconds; times 1000 gives milliseconds, e.g. 90 becomes 90000.
            mTime.text = RxTimeTool.milliseconds2String(
                bean.time.toLong() * 1000,
                SimpleDateFormat("HH :mm")
            )
            // Moves the marker left by half its width and up by its height plus 10 px, so a 120×60
            // marker gets (-60, -70) and sits centred above the point.
            setOffset((-width / 2).toFloat(), (-height - 10.toFloat()))
        }

        init {
            mData = findViewById(R.id.tvData)
            mTime = findViewById(R.id.tvTime)
        }
    }
}
