/*
 * Configures a uric-acid chart screen whose normal band depends on sex: "1" gets 150–420, anything
 * else 89–359. After the base loads data it truncates every value to a whole number. It then
 * scales the axis to the largest value in list and builds a marker that shows the value and time
 * of a tapped bar. The marker indexes the same result list by bar x, so both must stay aligned.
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

class UricAcidExceptionDataAct : BaseExceptionDataAct<ExceptionVm>() {
    override fun getHint(): String {
        // Only sex equal to "1" selects the first range; any other value, null included, selects
        // the second. getRangeMinmum and getRangeMaxmum use the same test.
        return if ("1" == sex) "正常尿酸：150-420\u03bcmol/L" else "正常尿酸：89-359\u03bcmol/L"
    }

    override fun initData() {
        super.initData()
        // Each stored value is rewritten in place as a truncated whole number, e.g. "412.8"
        // becomes "412".
        for (bean in result) {
            // Empty strings are skipped since "".toFloat() throws NumberFormatException; other
            // non-numeric text would still throw.
            if (bean.data.isNotEmpty()) {
                bean.data = bean.data.toFloat().toInt().toString()
            }
        }
        // Tells the adapter the strings changed so its rows redraw.
        adapter.notifyDataSetChanged()
    }

    override fun setLabelCount(leftAxis: YAxis) {
        // The local copy lets Kotlin smart-cast list to non-null for the checks below.
        val list = list
        if (list != null) {
            if (list.isNotEmpty()) {
                // Picks the element with the largest numeric value, e.g. "90", "415.5" and "300"
                // give 415.5 as the axis top; num cannot be null here since the list is non-empty.
                val num = list.maxByOrNull {
                    it.toFloat()
                }
                leftAxis.setLabelCountAndMaxMinValue(6, true, 0f, num!!.toFloat())
            } else {
                // Empty list falls back to 0–160; a null list leaves the axis unchanged.
                leftAxis.setLabelCountAndMaxMinValue(6, true, 0f, 160f)
            }
        }
    }

    override fun getMarkView(): IMarker {
        return CustomMarkerViewXXinlv(this, R.layout.custom_marker_view_xinlv, result)
    }

    override fun getRangeMaxmum(): Float {
        return if ("1" == sex) 420f else 359f
    }

    override fun getRangeMinmum(): Float {
        return if ("1" == sex) 150f else 89f
    }

    override fun getUnit(): String {
        return "\u03bcmol/L"
    }

    class CustomMarkerViewXXinlv(
        context: Context, layoutResource: Int, var result: List<ExceptionBean>
    ) : MarkerView(context, layoutResource) {
        private val mData: TextView
        private val mTime: TextView
        override fun refreshContent(e: Entry, highlight: Highlight) {
            val index = (e as BarEntry).x
            // The truncated bar x must be a valid index in result.
            val bean = result[index.toInt()]
            mData.text = bean.data + "\u03bcmol/L"
            // Seconds times 1000 give milliseconds for the hour-and-minute text.
            mTime.text = RxTimeTool.milliseconds2String(
                bean.time.toLong() * 1000,
                SimpleDateFormat("HH :mm")
            )
            // Centres the marker above the point: half width left, height plus 10 px up.
            setOffset((-width / 2).toFloat(), (-height - 10.toFloat()))
        }

        init {
            mData = findViewById(R.id.tvDataXinlv)
            mTime = findViewById(R.id.tvTime)
        }
    }
}
