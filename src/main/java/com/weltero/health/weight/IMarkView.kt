/*
 * Shows a chart marker popup for the highlighted point on a health chart, filling in a value, a
 * time label and a status line. The marker is built for one MarkPage, which picks the number
 * format and the OrganStatusCalcUtil check that produces the status. refreshContent reads the
 * entry's y value and its data payload, sets the three TextViews, colours the status, and then
 * lets MarkerView measure the new text. getOffsetForDrawingAtPoint then uses that measured size to
 * place the popup against the touched point so it stays inside the chart. For Step pages,
 * setCurrentDayTime must be called before a point is highlighted so the day prefix is current.
 */
package com.weltero.health.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.weltero.base.utils.OrganStatusCalcUtil
import com.weltero.health.R
import java.text.DecimalFormat

/**
 * The unit is appended after every value, and the page decides both the value format and which
 * status check runs.
 */
class IMarkView(
    context: Context,
    layoutResource: Int,
    var unit: String,
    var page: MarkPage,
) : MarkerView(context, layoutResource) {
    var dbpValue: ArrayList<Entry> = ArrayList()
    var gbpValue: ArrayList<Entry> = ArrayList()
    var tvValue: TextView = findViewById(R.id.mTvValue)
    var tvTime: TextView = findViewById(R.id.mTvTime)
    var tvStatus: TextView = findViewById(R.id.mTvStatus)
    var df: DecimalFormat = DecimalFormat("0.00")
    /**
     * This is the extra gap in pixels left between the point and the marker's bottom edge when the
     * marker is drawn above the point.
     */
    private val STOKE_WIDTH = 5f
    private fun changeDecimals(str: String, decimals: Int): String {
        // Parses the text as a float and rounds it half-up to the given number of decimals, so
        // "120.6" with 0 decimals gives "121". Text that is not a number throws
        // NumberFormatException.
        return String.format("%." + decimals + "f", str.toFloat())
    }

    /**
     * currentDay and dayType are read only by the Step branch of refreshContent.
     */
    private var currentDay = ""
    private var dayType = 0

    /**
     * The day or month the bars belong to, shown before each bar's own label; type 2 (a week) shows
     * the label alone.
     */
    fun setCurrentDayTime(date: String, type: Int) {
        currentDay = date
        dayType = type
    }

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        Log.i("morgan", "title:${page.title}__name:${page.name}")
        when (page) {
            MarkPage.XYa -> {
                // For blood pressure, data is a string list: index 0 is the time label, index 2 is
                // systolic and index 3 is diastolic. For example ["08:00", _, "120.4", "79.6"]
                // shows "120 /80" followed by the unit.
                val list = e!!.data as MutableList<String>
                tvTime.text = "${list[0]}"
                val sysBp = changeDecimals(list[2], 0)
                val diaBp = changeDecimals(list[3], 0)
                tvValue.text = "$sysBp /$diaBp $unit"
            }
            MarkPage.Temp, MarkPage.XTang ->{
                tvValue.text = changeDecimals(e!!.y.toString(), 1) + " $unit"
                tvTime.text = "${(e.data as String)}"
            }
            MarkPage.UricAcid ->{
                tvValue.text = changeDecimals(e!!.y.toString(), 0) + " $unit"
                tvTime.text = "${(e.data as String)}"
            }
            MarkPage.Step -> {
                // Steps are truncated toward zero rather than rounded, so 1234.9 shows as 1234.
                tvValue.text = e!!.y.toInt().toString() + " $unit"
                tvTime.text = if (dayType == 2) "${e.data}" else "$currentDay ${e.data}"
            }
            MarkPage.Tc, MarkPage.Tg, MarkPage.Hdl, MarkPage.Ldl ->{
                // The four lipid pages show two decimals, and their data must be a String or the
                // cast fails.
                tvValue.text = changeDecimals(e!!.y.toString(), 2) + " $unit"
                tvTime.text = "${(e.data as String)}"
            } else -> {
                // Other pages, such as XLv, XYang, Sleep, Breath and Sleep_Day, truncate y to an
                // integer and print data through a string template, so a null payload prints as
                // "null".
                tvValue.text = e!!.y.toInt().toString() + " $unit"
                tvTime.text = "${e.data}"
            }
        }
        tvStatus.text = getStatus(e)
        // Only an exact match with this literal gets col_41c. Any other text, including the empty
        // string returned for Step and Sleep_Day, gets col_e8a.
        if (getStatus(e) == "正常") {
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.col_41c))
        } else {
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.col_e8a))
        }

        // MarkerView.refreshContent measures and lays out the view, so it must run after the text
        // is set for width and height to match the new content.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Centres the marker horizontally over the point and puts its bottom edge on it: width 200
        // and height 80 give (-100, -80). width / 2 is integer division, so width 201 also gives
        // -100.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // getOffset builds a new MPPointF on each call, so changing this one alters no stored
        // state.
        val offset = offset

        val chart = chartView
        val width = width.toFloat()
        val height = height.toFloat()
        // 根据TopPiont 坐标更改Offset
        if (posY <= height) {  //高度不够
            // For example, with a marker height of 80, a point at posY 60 draws the marker below
            // the point, while posY 300 gives offset.y = -85 once STOKE_WIDTH is added.
            offset.y = 0f
        } else {
            offset.y = -height - STOKE_WIDTH
        }

        offset.x = 0f

        // With a chart width of 1000 and a marker width of 200: posX 900 puts the marker's right
        // edge on the point (-200), posX 500 centres it (-100), and posX 80 puts its left edge on
        // the point (0).
        if (posX > chart.width - width) {
            offset.x = -width
        } else {
            offset.x = 0f
            if (posX > width / 2) {
                offset.x = -width / 2
            }
        }
        return offset
    }

    /**
     * Blood pressure status is judged from the systolic value alone. Step and Sleep_Day fall
     * through to the empty string.
     */
    private fun getStatus(e: Entry?): String? {
        return when (page) {
            MarkPage.XYa -> {
                val list = e!!.data as MutableList<String>
                val sysBp = list[2].toFloat()
                OrganStatusCalcUtil.bloodStrStatu(sysBp)
            }
            MarkPage.Temp -> {
                OrganStatusCalcUtil.tempStrStatu(e!!.y)
            }
            MarkPage.XTang -> {
                OrganStatusCalcUtil.bloodSugarStatuText(e!!.y)
            }
            MarkPage.UricAcid -> {
                OrganStatusCalcUtil.UricAcidStatuText(e!!.y)
            }
            MarkPage.Tc -> {
                OrganStatusCalcUtil.tcStatuText(e!!.y)
            }
            MarkPage.Tg -> {
                OrganStatusCalcUtil.tgStatuText(e!!.y)
            }
            MarkPage.Hdl -> {
                OrganStatusCalcUtil.hdlStatuText(e!!.y)
            }
            MarkPage.Ldl -> {
                OrganStatusCalcUtil.ldlStatuText(e!!.y)
            }
            MarkPage.XLv -> {
                OrganStatusCalcUtil.heartStrStatu(e!!.y)
            }
            MarkPage.XYang -> {
                OrganStatusCalcUtil.ooStrStatu(e!!.y)
            }
            MarkPage.Sleep -> {
                OrganStatusCalcUtil.sleepStrStatu(e!!.y)
            }
            MarkPage.Breath -> {
                OrganStatusCalcUtil.respiratoryStrStatu(e!!.y)
            } else -> ""
        }
    }

    /**
     * In this file, title is read only by the log line in refreshContent.
     */
    enum class MarkPage(val title: String) {
        XYa("血压"),
        XYang("血氧"),
        XLv("心率"),
        Temp("体温"),
        Sleep("睡眠"),
        Breath("呼吸率"),
        XTang("血糖"),
        Sleep_Day("睡眠-天"),
        UricAcid("尿酸"),
        Tc("总胆固醇"),
        Tg("甘油三酯"),
        Hdl("高密度脂蛋白"),
        Ldl("低密度脂蛋白"),
        Step("步数"),
    }

}
