/*
 * Fills a chart marker popup for a highlighted point, showing a time label and a formatted value
 * with its unit. The entry's data is read as a list of strings, and the page (plus xzhiType for
 * XZhi and TShu) picks which index is shown and with how many decimals. Zero or NaN values show
 * "--". getOffsetForDrawingAtPoint places the popup above the point, flips it below near the top
 * edge and shifts it left near the right edge.
 */
package com.weltero.health.weight

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.weltero.health.R
import com.weltero.health.weight.ICompareMarkLineView.MarkPage.*
import java.text.DecimalFormat

class ICompareMarkLineView : MarkerView {
    /**
     * These run after the MarkerView constructor has inflated layoutResource, so that layout must
     * contain mTvTime and mTvValue.
     */
    var tvTime: TextView = findViewById(R.id.mTvTime)
    var tvValue: TextView = findViewById(R.id.mTvValue)
    var unit: String = ""
    var page: MarkPage
    var xzhiType: Int = 1
    var df = DecimalFormat("0.00")

    /**
     * Gap in pixels between the popup and the point when the popup is drawn above it.
     */
    private val STOKE_WIDTH = 5f

    constructor(context: Context?, layoutResource: Int,unit:String,page:MarkPage,xzhiType:Int = 1) : super(context, layoutResource) {
        this.unit = unit
        this.page = page
        this.xzhiType = xzhiType
    }


    /**
     * 小数保留几位
     * number  从右边数number+个位
     */
    private fun changeDecimals(str: String, number: Int): String {
        // A non-numeric string throws here. For example "72.456" with number 1 gives "72.5".
        val f = java.lang.Float.valueOf(str)
        return String.format("%.${number}f", f)
    }

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // The entry must be non-null and carry a list of strings; data[0] and data[1] are joined
        // with a space to form the time label.
        val data = e!!.data as MutableList<String>
        when (page) {
            XZhi->{
                tvTime.text =   data[0]+" "+data[1]
                // For example xzhiType 2 reads index 5. Any other value leaves tvValue holding its
                // previous text.
                val position:Int = when(xzhiType){
                    1->4 //低密度
                    2->5 //高密度
                    3->2 //总胆固醇
                    4->3 //甘油三酯
                    else -> -1
                }
                if (position>=0){
                    if (data[position].toFloat().isNaN() || data[position].toFloat() == 0f) {
                        tvValue.text = "--"
                    } else {
                        tvValue.text = changeDecimals("${data[position]}", 1) + unit
                    }
                }

            }
            Bmi->{
                tvTime.text =   data[0]+" "+data[1]
                if (data[3].toFloat().isNaN() || data[3].toFloat() == 0f) {
                    tvValue.text = "--"
                } else {
                    tvValue.text = changeDecimals("${data[3]}", 1) + unit
                }
            }
            PBF->{
                tvTime.text =   data[0]+" "+data[1]
                if (data[4].toFloat().isNaN() || data[4].toFloat() == 0f) {
                    tvValue.text = "--"
                } else {
                    tvValue.text = changeDecimals("${data[4]}", 1) + unit
                }
            }
            WEIGHT ->{
                tvTime.text =   data[0]+" "+data[1]
                if (data[2].toFloat().isNaN() || data[2].toFloat() == 0f) {
                    tvValue.text = "--"
                } else {
                    tvValue.text = changeDecimals("${data[2]}", 2) + unit
                }
            }
            TShu->{
                tvTime.text =   data[0]+" "+data[1]
                if (data[2].toFloat().isNaN() || data[2].toFloat() == 0f) {
                    tvValue.text = "--"
                } else {
                    // For these types the value is truncated, not rounded, so "36.8" shows as 36.
                    if (xzhiType == 13 ||xzhiType == 10 ||xzhiType == 12 ||xzhiType == 4) {
                        tvValue.text = "${data[2].toDouble().toInt()}$unit"
                    } else {
                        tvValue.text = changeDecimals("${data[2]}", 1) + unit
                    }

                }
            }
            else -> {
                // Pages without their own branch show only data[0], skip the NaN check and round
                // to a whole number.
                tvTime.text =   data[0].toString()
                if (data[2].toFloat() == 0f) {
                    tvValue.text = "--"
                } else {
                    tvValue.text = changeDecimals("${data[2]}", 0) + unit
                }
            }

        }

        // Lets the base class re-measure the view, so the width and height used for the offsets
        // match the new text.
        super.refreshContent(e, highlight)
    }



    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // getOffset returns a new MPPointF on each call, so changing it here touches no shared
        // state.
        val offset = offset
        val chart = chartView
        val width = width.toFloat()
        val height = height.toFloat()

        // With a height of 80, posY 50 draws the popup below the point (y 0), while posY 200 draws
        // it above (y -85).
        if (posY <= height) {
            offset.y = 0F
        } else {
            offset.y = -height - STOKE_WIDTH
        }

        offset.x = 0F
        // With a chart width of 1000 and a popup width of 200: posX 900 right-aligns (-200), posX
        // 60 starts at the point (0), and posX 400 is centred (-100).
        if (posX > chart.width - width) {
            offset.x = -width
        } else {
            offset.x = 0F
            if (posX > width / 2) {
                offset.x = -(width / 2)
            }
        }
        return offset
    }


    enum class MarkPage(val title: String) {
        XYa("血压"),

        XYang("血氧"),

        XLv("心率"),

        Temp("体温"),

        Sleep("睡眠"),

        Breath("呼吸率"),

        XTang("血糖"),

        UricAcid("尿酸"),

        Sleep_Day("睡眠-天"),

        WEIGHT("体重"),

        TShu("特殊"),

        Bmi("Bmi"),

        XZhi("血脂"),

        PBF("pbf"),
    }
}
