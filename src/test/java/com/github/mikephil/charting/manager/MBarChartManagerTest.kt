/*
 * Sets up a BarChart through MBarChartManager with three bars and a listener that records each
 * selection. It then taps the middle bar twice: the first tap must select it and the second must
 * clear the selection. Before tapping, the chart is measured, laid out and drawn onto a bitmap, so
 * getBarBounds and the touch handling work on the transforms of a sized chart. Native graphics
 * mode gives that drawing real pixel and text measurement.
 */
package com.github.mikephil.charting.manager

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MBarChartManagerTest {

    @Test
    fun tapOnABarHighlightsItAndTellsTheListenerAndATapAgainClearsIt() {
        val chart = BarChart(RuntimeEnvironment.getApplication())
        val manager = MBarChartManager(chart)
        manager.init()
        manager.setXAxis(XAxis.XAxisPosition.BOTTOM, 10, 3, IAxisValueFormatter { value, _ -> "W${value.toInt()}" })
        val entries = listOf(BarEntry(0f, 10f), BarEntry(1f, 40f), BarEntry(2f, 20f))
        manager.setData(entries, listOf(Color.BLUE), "steps", 10f, 0.5f)
        val selected = ArrayList<Entry?>()
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                selected.add(e)
            }

            override fun onNothingSelected() {
                selected.add(null)
            }
        })
        // Exactly 400 by 300 pixels, the same as the bitmap, so the bar bounds and the touch
        // coordinates share one space.
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 400, 300)
        chart.draw(Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)))

        // These are the bounds of the bar at x 1 with height 40. Tapping their centre keeps the
        // touch inside the bar whatever height the axis scaling gives it.
        val bar = chart.getBarBounds(entries[1])
        fun tap() {
            val time = SystemClock.uptimeMillis()
            // A DOWN and an UP at the same point 50 ms apart make one tap rather than a drag or a
            // long press.
            chart.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, bar.centerX(), bar.centerY(), 0))
            chart.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, bar.centerX(), bar.centerY(), 0))
        }
        tap()
        assertEquals(listOf<Entry?>(entries[1]), selected)
        // The highlight records the bar's x of 1. Tapping the same bar again calls
        // onNothingSelected, which adds null, and leaves highlighted null.
        assertEquals(1f, chart.highlighted[0].x)
        tap()
        assertEquals(listOf(entries[1], null), selected)
        assertNull(chart.highlighted)
    }
}
