/*
 * Configures a heart-rate chart screen by overriding hooks of BaseExceptionDataAct. After the base
 * initialises data, it truncates every stored value to a whole number and refreshes the list
 * adapter. It also sets a 0–160 axis, the 50–100 band limits, the hint and the unit. Its marker
 * shows the value and time of a tapped bar, reading the same result list by each bar's x value.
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

class XinlvExceptionDataAct : BaseExceptionDataAct<ExceptionVm>() {
    override fun initData() {
        super.initData()
        for (bean in result) {
            // Empty values are skipped because "".toFloat() throws; others are truncated in place,
            // so "72.9" becomes "72".
            if (bean.data.isNotEmpty()) {
                bean.data = bean.data.toFloat().toInt().toString()
            }
        }
        // Redraws the adapter's rows with the rewritten strings.
        adapter.notifyDataSetChanged()
    }

    override fun setLabelCount(leftAxis: YAxis) {
        // Six labels over 0–160, which takes in the 50–100 band.
        leftAxis.setLabelCountAndMaxMinValue(6, false, 0f, 160f)
    }

    override fun getMarkView(): IMarker {
        // The marker keeps the result list, so it shows the truncated values written in initData.
        return CustomMarkerViewXXinlv(
            this,
            R.layout.custom_marker_view_xinlv,
            result
        )
    }

    override fun getHint(): String {
        return "正常心率：50-100次/分"
    }

    override fun getRangeMaxmum(): Float {
        // 100 and 50 match the range in getHint.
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
            // x is truncated to an index; it must lie within result or this throws.
            val bean = result[index.toInt()]
            mData.text = bean.data + "次/分"
            // time is in seconds; times 1000 gives milliseconds, e.g. 120 becomes 120000.
            mTime.text = RxTimeTool.milliseconds2String(
                bean.time.toLong() * 1000,
                SimpleDateFormat("HH :mm")
            )
            // A 120×60 marker is offset by (-60, -70), centring it above the bar.
            setOffset((-width / 2).toFloat(), (-height - 10.toFloat()))
        }

        init {
            mData = findViewById(R.id.tvDataXinlv)
            mTime = findViewById(R.id.tvTime)
        }
    }
}
