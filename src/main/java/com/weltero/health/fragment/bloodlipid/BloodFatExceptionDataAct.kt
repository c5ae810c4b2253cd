/*
 * Configures a blood-lipid exception chart screen built on a shared base activity. It supplies
 * fixed range bounds and a unit, a normal-range hint chosen from the page title, the left y-axis
 * scale, and a chart marker. The marker reads the tapped bar's x as an index into the result list
 * the base class holds. It then shows that record's value with its unit and the record's time.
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
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.vm.ExceptionVm
import com.weltero.network.model.ExceptionBean

import java.text.SimpleDateFormat

class BloodFatExceptionDataAct : BaseExceptionDataAct<ExceptionVm>() {
    override fun getRangeMinmum(): Float = 95f
    override fun getRangeMaxmum(): Float = 100f
    override fun getUnit(): String = "mmol/L"
    /**
     * The title must match one of the four texts exactly; any other title falls back to the total
     * cholesterol range of 2.83-5.20.
     */
    override fun getHint(): String {
        return when {
            binding.title.mTvTitle.text.toString() == "总胆固醇偏高" -> {
                "正常范围：2.83-5.20mmol/L"
            }
            binding.title.mTvTitle.text.toString() == "甘油三酯偏高" -> {
                "正常范围：0.45-1.69mmol/L"
            }
            binding.title.mTvTitle.text.toString() == "高密度脂蛋白偏低" -> {
                "正常范围：0.93-1.93mmol/L"
            }
            binding.title.mTvTitle.text.toString() == "低密度脂蛋白偏高" -> {
                "正常范围：0-3.12mmol/L"
            }
            else -> {
                "正常范围：2.83-5.20mmol/L"
            }
        }
    }

    override fun setLabelCount(leftAxis: YAxis) {
        // Does nothing while list is null. Otherwise the axis runs from 0 to the largest entry
        // parsed as a float, e.g. ["3.1","5.6"] gives a top of 5.6 with exactly 6 labels. Every
        // entry must parse as a number, or toFloat throws.
        list?.let {
            leftAxis.setLabelCountAndMaxMinValue(
                6,
                true,
                0f,
                if (it.isNotEmpty()) {
                    (it.maxBy { l ->
                        l.toFloat()
                    } as String).toFloat()
                } else {
                    // An empty list still gets a usable axis, topping out at 160.
                    160f
                }
            )
        }
    }

    override fun getMarkView(): IMarker {
        return CustomMarkerViewXBloodLipid(
            this,
            R.layout.custom_marker_view_blood_lipid,
            result
        )
    }

    class CustomMarkerViewXBloodLipid(
        context: Context?,
        layoutResource: Int,
        var result: List<ExceptionBean>
    ) :
        MarkerView(context, layoutResource) {
        private val mData: TextView = findViewById(R.id.tvDataBloodlipid)
        private val mTime: TextView = findViewById(R.id.tvbloodFatTime)

        override fun refreshContent(e: Entry, highlight: Highlight) {
            val x = (e as BarEntry).x
            // The highlighted entry must be a BarEntry, or the cast throws, and its x must be a
            // valid index into result.
            val data = result[x.toInt()]
            val data1 = data.data + "mmol/L"
            mData.text = data1
            // time holds seconds, so it is scaled to milliseconds before formatting as
            // hour:minute.
            mTime.text = RxTimeTool.milliseconds2String(
                data.time.toLong() * 1000,
                SimpleDateFormat("HH:mm")
            )
            // Centres the marker over the bar and lifts it its own height plus 10 px above the
            // point.
            setOffset((-width / 2).toFloat(), -height.toFloat() - 10)
        }
    }
}
