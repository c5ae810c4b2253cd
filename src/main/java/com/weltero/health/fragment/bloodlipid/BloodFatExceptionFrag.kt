/*
 * Fragment form of the blood-lipid exception chart. It supplies range bounds, a unit, a hint
 * chosen by the list title, and a fixed y-axis scale. Its marker indexes the base-supplied result
 * list by the tapped bar's x and shows the raw value and time.
 */
package com.weltero.health.fragment.bloodlipid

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
import com.weltero.health.act.exception.BaseExceptionDataFragment
import com.weltero.health.vm.ExceptionVm
import com.weltero.network.model.ExceptionBean

import java.text.SimpleDateFormat

class BloodFatExceptionFrag : BaseExceptionDataFragment<ExceptionVm>() {
    override fun getRangeMinmum(): Float = 95f
    override fun getRangeMaxmum(): Float = 100f
    override fun getUnit(): String = "mmol/L"
    override fun getHint(): String {
        // Any title other than the three listed, low-density lipoprotein included, gets the 0-3.12
        // range.
        return when (binding.tvListTitle.text) {
            "总胆固醇" -> {
                "正常范围：2.83-5.20mmol/L"
            }
            "甘油三酯" -> {
                "正常范围：0.45-1.69mmol/L"
            }
            "高密度脂蛋白" -> {
                "正常范围：0.93-1.93mmol/L"
            }
            else -> {
                "正常范围：0-3.12mmol/L"
            }
        }
    }

    override fun setLabelCount(leftAxis: YAxis) {
        // Uses a fixed 0 to 8 scale; force is false, so six labels is a target rather than an
        // exact count.
        leftAxis.setLabelCountAndMaxMinValue(6, false, 0f, 8f)
    }

    override fun getMarkView(): IMarker {
        return CustomMarkerViewXuezhi(
            requireContext(),
            R.layout.custom_marker_view_xuezhi,
            result
        )
    }

    class CustomMarkerViewXuezhi(
        context: Context?,
        layoutResource: Int,
        var result: List<ExceptionBean>
    ) :
        MarkerView(context, layoutResource) {
        private val mXueZhiData: TextView = findViewById(R.id.tvXueZhiData)
        private val mXueZhiTime: TextView = findViewById(R.id.tvXueZhiTime)

        override fun refreshContent(e: Entry, highlight: Highlight) {
            val x = (e as BarEntry).x
            // The bar's x indexes result, as in the activity's marker, but the value is shown
            // without a unit.
            val data = result[x.toInt()]
            val data1 = data.data
            mXueZhiData.text = data1
            // Seconds are scaled to milliseconds, then formatted as hour:minute.
            mXueZhiTime.text = RxTimeTool.milliseconds2String(
                data.time.toLong() * 1000,
                SimpleDateFormat("HH:mm")
            )
            // Centres the marker horizontally and places it 10 px above its own height.
            setOffset((-width / 2).toFloat(), -height.toFloat() - 10)
        }
    }
}
