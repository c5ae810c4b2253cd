/*
 * Provides the same blood-oxygen settings as the activity version, for the base exception-data
 * fragment: percent unit, normal-band hint, fixed left axis, 95–100 range pair and a bar marker.
 * The marker reads the fragment's result list, so chart x values must be valid indexes into it.
 */
package com.weltero.health.act.exception

import android.annotation.SuppressLint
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

/**
 * 血氧变化
 */
class XueyangExceptionDataFragment : BaseExceptionDataFragment<ExceptionVm>() {
    override fun getUnit(): String {
        return "%"
    }

    override fun getHint(): String {
        return "正常血氧：95-100%"
    }

    override fun setLabelCount(leftAxis: YAxis) {
        leftAxis.setLabelCountAndMaxMinValue(6, false, 80f, 100f)
    }

    override fun getMarkView(): IMarker {
        // requireContext() throws if the fragment is not attached, so the base fragment must
        // request the marker only while attached.
        return CustomMarkerViewXueyang(
            requireContext(),
            R.layout.custom_marker_view_xueyang, result
        )
    }

    /**
     * Tooltip that writes a bar's value and time into the tvData and tvTime views. It places
     * itself centered above the touched point, 10 px higher than its own height.
     */
    class CustomMarkerViewXueyang(
        context: Context,
        layoutResource: Int,
        var result: List<ExceptionBean>
    ) : MarkerView(context, layoutResource) {
        private val mData: TextView = findViewById(R.id.tvData)
        private val mTime: TextView = findViewById(R.id.tvTime)

        // 每次更新图表数据时回调
        @SuppressLint("SimpleDateFormat", "SetTextI18n")
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // 改变内容
            val x = (e as BarEntry).x
            // The x value becomes the list index directly, e.g. x = 0.0 reads result[0]. A casting
            // failure or an out-of-range index throws here.
            val bean = result[x.toInt()]
            mData.text = bean.data + "%"
            // Seconds are multiplied by 1000 because milliseconds2String takes milliseconds.
            mTime.text = RxTimeTool.milliseconds2String(bean.time.toLong() * 1000, SimpleDateFormat("HH :mm"))
            // 布局位置
            setOffset((-width / 2).toFloat(), -height - 10f)
        }
    }

    /**
     * Upper end of the 95–100 pair that matches the hint's normal band.
     */
    override fun getRangeMaxmum(): Float {
        return 100f
    }

    override fun getRangeMinmum(): Float {
        return 95f
    }
}
