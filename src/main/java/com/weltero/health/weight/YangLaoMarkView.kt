/*
 * Chart marker that fills a small popup for the highlighted point and places it so it stays inside
 * the chart. MPAndroidChart calls refreshContent with the selected Entry. The page given at
 * construction decides how the popup is filled: either the entry's data is read as a list of time,
 * average, low and high strings, or the y value and the data's text are shown alone. The four
 * views are looked up once in init from the inflated layout, and getOffsetForDrawingAtPoint
 * adjusts the offset from getOffset for each draw.
 */
package com.weltero.health.weight

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.weltero.health.R

@SuppressLint("ViewConstructor")
class YangLaoMarkView constructor(context: Context?, layoutResource: Int, var unit: String, var page: MarkPage) : MarkerView(context, layoutResource) {

	var tvTime: TextView
	var llValueHighLow: LinearLayout
	var tvValueHighLow: TextView
	var tvValueAvg: TextView
	private val STOKE_WIDTH = 5f

	private fun changeDecimals(str: String, number: Int): String {
		return String.format("%." + number + "f", str.toFloat())
	}

	override fun refreshContent(e: Entry?, highlight: Highlight?) {
		when (page) {
			MarkPage.Breath -> {
				// Expects data as strings in the order time, average, low, high; each value is
				// parsed as a float and truncated, so "72.8" shows as 72.
				val data = e!!.data as MutableList<String>
				tvValueHighLow.text = "${data[2].toFloat().toInt()}-${data[3].toFloat().toInt()}$unit"
				tvValueAvg.text = "${data[1].toFloat().toInt()}$unit"
				tvTime.text = data[0]
			}
			MarkPage.XLv -> {
				val data = e!!.data as MutableList<String>
				tvValueHighLow.text = "${data[2].toFloat().toInt()}-${data[3].toFloat().toInt()}$unit"
				tvValueAvg.text = "${data[1].toFloat().toInt()}$unit"
				tvTime.text = data[0]
			}
			MarkPage.Bed -> {
				llValueHighLow.visibility = View.GONE
				// Bed keeps the fractional y value, while the else branch truncates y to an
				// integer; both put a space before the unit.
				tvValueAvg.text = "${e!!.y} $unit"
				tvTime.text = e.data.toString()
			}
			else -> {
				llValueHighLow.visibility = View.GONE
				tvValueAvg.text = "${e!!.y.toInt()} $unit"
				tvTime.text = e.data.toString()
			}
		}
		super.refreshContent(e, highlight)
	}

	override fun getOffset(): MPPointF {
		return MPPointF(-(width / 2).toFloat(), -height.toFloat())
	}

	// Keeps the marker inside the chart: below the point near the top, left of it near the right edge
	override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
		val offset = offset
		val chart = chartView
		val width = width.toFloat()
		val height = height.toFloat()
		if (posY <= height) {
			offset.y = 0f
		} else {
			// Above the point, lifted by STOKE_WIDTH extra pixels so the popup does not touch the
			// point.
			offset.y = -height - STOKE_WIDTH
		}
		offset.x = 0f
		// With a marker 200 wide in a chart 1000 wide: posX 900 shifts it left by 200, posX 500
		// centres it at -100, and posX 50 keeps 0 so it sits to the right of the point.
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

	enum class MarkPage(val title: String) {

		XLv("心率"), Breath("呼吸率"), Bed("在床时长"), TurnOverTimes("翻身次数")

	}

	/**
	 * The layout passed as layoutResource must contain all four ids, because the fields have no
	 * other initial value.
	 */
	init {
		tvTime = findViewById(R.id.mTvTime)
		llValueHighLow = findViewById(R.id.llValueHighLow)
		tvValueHighLow = findViewById(R.id.mTvValueHighLow)
		tvValueAvg = findViewById(R.id.mTvValueAvg)
	}
}
