/*
 * A chart marker that shows a time label and two lines of deep and light sleep hours for the
 * highlighted entry, placed so that it stays within the chart.
 */
package com.weltero.health.weight

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.weltero.health.R

class SleepCompareMarkView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    var timeView: TextView
    var mDeep: TextView
    var mLight: TextView

    private val STOKE_WIDTH = 5f

    init {
        timeView = findViewById<TextView>(R.id.time)
        mDeep = findViewById<TextView>(R.id.tvDeep)
        mLight = findViewById<TextView>(R.id.tvLight)
    }

    private fun changeDecimals(str: String, number: Int): String {
        return String.format("%." + number + "f", str.toFloat())
    }

    //更新 markerview 上显示的内容
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // The entry data must hold at least five numeric strings: the time, then deep and light
        // hours for each line. Null data fails the cast.
        val value = e?.data as MutableList<String>
        timeView.text = value[0]
        visibility = VISIBLE
        mDeep.text = "深睡 ${changeDecimals(value[1],1)}h  浅睡${changeDecimals(value[2],1)}h"
        mLight.text = "深睡 ${changeDecimals(value[3],1)}h  浅睡${changeDecimals(value[4],1)}h"
        // The base call measures the marker after the text changes, so the width and height used
        // below match the new content.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat() - 10)
    }


    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = offset

        val chart = chartView

        val width = width.toFloat()
        val height = height.toFloat()

        // With a 200x100 marker on a 1000-wide chart, posY 80 gives y 0 and posY 300 gives -105.
        // For x, posX 900 gives -200, posX 500 gives -100, and posX 60 stays 0.
        if (posY <= height) {
            offset.y = 0f
        } else {
            offset.y = -height - STOKE_WIDTH
        }

        offset.x = 0f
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
}
