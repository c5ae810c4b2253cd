/*
 * Shows a chart popup for the touched point of an MPAndroidChart chart, with a time label and two
 * values, a main one and a compared one. refreshContent reads the entry's data as a list of
 * strings: index 0 is the time, index 1 is an extra time part used only by TShu, and indices 2 and
 * 3 hold the two values. The page chooses the decimal places, and type can switch some pages to
 * whole numbers. Then getOffset and getOffsetForDrawingAtPoint place the popup so it stays inside
 * the chart.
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

import java.text.DecimalFormat

/**
 * The value in unit is appended to every shown value, page picks the formatting branch, and type
 * only matters for WEIGHT, Temp and XTang.
 */
class ICompareMarkView(
    context: Context,
    layoutResource: Int,
    var unit: String,
    var page: MarkPage,
    var type: Int = 1
) : MarkerView(context, layoutResource) {
    var dbpValue: ArrayList<Entry> = ArrayList()
    var gbpValue: ArrayList<Entry> = ArrayList()

    var df: DecimalFormat = DecimalFormat("0.00")

    /**
     * These are looked up while the object is built, after MarkerView has inflated layoutResource.
     * If that layout lacks any of these ids, assigning null to these non-null properties throws,
     * so construction fails.
     */
    var mTvValueCompare: TextView = findViewById(R.id.mTvValueCompare)
    var tvTime: TextView = findViewById(R.id.mTvTime)
    var tvValue: TextView = findViewById(R.id.mTvValue)

    //描边的宽度
    private val STOKE_WIDTH = 5f

    /**
     * Builds a pattern such as "%.2f" and formats the string parsed as Float, so "65.456" with 2
     * gives "65.46". It uses the default locale, so the decimal separator may be a comma.
     * Non-numeric input throws NumberFormatException.
     */
    private fun changeDecimals(str: String, number: Int): String {
        val format = "%." + number + "f"
        return String.format(format, str.toFloat())
    }

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        //chart的触摸事件回调
        val entryData = e!!.data
        val realData = entryData as MutableList<String>
        when (page) {
            MarkPage.WEIGHT -> {
                tvTime.text = realData[0]
                // Zero or negative values show as "--". When type is 13, 10, 12 or 4, the value is
                // cut to a whole number, so "72.9" gives "72"; otherwise "72.9" gives "72.90".
                if (realData[2].toFloat() <= 0f) tvValue.text = "--"
                else if (type == 13 || type == 10 || type == 12 || type == 4)
                    tvValue.text =
                        realData[2].toDouble().toInt().toString() + unit
                else tvValue.text =
                    changeDecimals(realData[2], 2) + "" + unit
                if (realData[3].toFloat() <= 0f) mTvValueCompare.text = "--"
                else if (type == 13 || type == 10 || type == 12 || type == 4)
                    mTvValueCompare.text =
                        realData[3].toDouble().toInt().toString() + unit
                else mTvValueCompare.text =
                    changeDecimals(realData[3], 2) + "" + unit
            }
            MarkPage.UricAcid -> {
                tvTime.text = realData[0]
                if (realData[2].toFloat() <= 0f) tvValue.text = "--"
                else tvValue.text =
                    changeDecimals(realData[2], 1) + "" + unit
                if (realData[3].toFloat() <= 0f) mTvValueCompare.text = "--"
                else mTvValueCompare.text =
                    changeDecimals(realData[3], 1) + "" + unit
            }

            MarkPage.BloodFilip -> {
                tvTime.text = realData[0]
                if (realData[2].toFloat() <= 0f) tvValue.text = "--"
                else tvValue.text =
                    changeDecimals(realData[2], 2) + unit
                if (realData[3].toFloat() <= 0f) mTvValueCompare.text = "--"
                else mTvValueCompare.text =
                    changeDecimals(realData[3], 2) + unit
            }
            MarkPage.Temp -> {
                tvTime.text = realData[0]
                if (realData[2].toFloat() <= 0f) tvValue.text = "--"
                else if (type == 13 || type == 10 || type == 12 || type == 4)
                    tvValue.text =
                        realData[2].toDouble().toInt().toString() + unit
                else tvValue.text =
                    changeDecimals(realData[2], 1) + "" + unit
                if (realData[3].toFloat() <= 0f) mTvValueCompare.text = "--"
                else if (type == 13 || type == 10 || type == 12 || type == 4)
                    mTvValueCompare.text =
                        realData[3].toDouble().toInt().toString() + unit
                else mTvValueCompare.text =
                    changeDecimals(realData[3], 1) + "" + unit
            }
            MarkPage.XTang -> {
                tvTime.text = realData[0]
                if (realData[2].toFloat() <= 0f) tvValue.text = "--"
                else if (type == 13 || type == 10 || type == 12 || type == 4)
                    tvValue.text =
                        realData[2].toDouble().toInt().toString() + unit
                else tvValue.text =
                    changeDecimals(realData[2], 1) + "" + unit
                if (realData[3].toFloat() <= 0f) mTvValueCompare.text = "--"
                else if (type == 13 || type == 10 || type == 12 || type == 4)
                    mTvValueCompare.text =
                        realData[3].toDouble().toInt().toString() + unit
                else mTvValueCompare.text =
                    changeDecimals(realData[3], 1) + "" + unit
            }
            MarkPage.TShu -> {
                // Only this page joins indices 0 and 1 with a space. "NaN".toFloat() gives NaN,
                // and NaN <= 0 is false, so the explicit isNaN check is what shows "--" for it.
                tvTime.text = realData[0] + " " + realData[1]
                if (realData[2].toFloat().isNaN() || realData[2].toFloat() <= 0) tvValue.text =
                    "--"
                else tvValue.text =
                    changeDecimals(realData[2], 1) + unit
                if (realData[3].toFloat().isNaN() || realData[3].toFloat() <= 0) mTvValueCompare.text =
                    "--"
                else mTvValueCompare.text =
                    changeDecimals(realData[3], 1) + unit
            }
            MarkPage.XYa -> {
                tvTime.text = realData[0]
                if (realData[2].toFloat().isNaN() || realData[2].toFloat() <= 0) tvValue.text =
                    "--"
                else tvValue.text =
                    changeDecimals(realData[2], 0) + unit
                if (realData[3].toFloat().isNaN() || realData[3].toFloat() <= 0) mTvValueCompare.text =
                    "--"
                else mTvValueCompare.text =
                    changeDecimals(realData[3], 0) + unit
            }
            else -> {
                // Pages with no branch of their own (XYang, XLv, Sleep, Breath, Sleep_Day) show
                // both values with zero decimals.
                tvTime.text = realData[0]
                if (realData[2].toFloat() <= 0f) tvValue.text = "--"
                else tvValue.text =
                    changeDecimals(realData[2], 0) + unit
                if (realData[3].toFloat() <= 0f) mTvValueCompare.text = "--"
                else mTvValueCompare.text =
                    changeDecimals(realData[3], 0) + unit
            }
        }
        // Called after the texts are set, so MarkerView measures and lays out the popup with its
        // new content.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Centers the popup horizontally on the point and puts it fully above it.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    /**
     * Reuses the object from getOffset and overwrites both coordinates. If the point is within one
     * popup height of the top, the popup is drawn below it; otherwise it sits above, with a
     * further STOKE_WIDTH gap.
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF? {
        //防止提示框超出边界
        val offset = offset
        val chart = chartView
        val width = width.toFloat()
        val height = height.toFloat()
        if (posY <= height) offset.y = 0f
        else offset.y =
            -height - STOKE_WIDTH
        //判断偏移极限
        offset.x = 0f
        // With chart width 1000 and popup width 200: posX 900 gives x -200, posX 500 gives -100,
        // and posX 80 gives 0, so the left edge sits at the point.
        when {
            posX > chart.width - width -> {
                offset.x = -width
            }
            posX > width / 2 -> {
                offset.x = -width / 2
            }
        }
        return offset
    }


    /**
     * Each constant carries a title label, and refreshContent picks its branch by constant, not by
     * title.
     */
    enum class MarkPage(val title: String) {
        XYa("血压"),
        XYang("血氧"),
        XLv("心率"),
        Temp("体温"),
        Sleep("睡眠"),
        Breath("呼吸率"),
        XTang("血糖"),
        UricAcid("尿酸"),
        BloodFilip("血脂"),
        Sleep_Day("睡眠-天"),
        WEIGHT("体重"),
        TShu("特殊");
    }
}
