package com.github.mikephil.charting.charts

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LineChartTest {

    @Test
    fun drawsTheLineWhereTheDataMapsAndLabelsTheAxisThroughTheFormatter() {
        val chart = LineChart(RuntimeEnvironment.getApplication())
        val asked = ArrayList<Float>()
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.axisLeft.setDrawGridLines(false)
        chart.axisLeft.axisMinimum = 0f
        chart.axisLeft.axisMaximum = 100f
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.granularity = 1f
        chart.xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            asked.add(value)
            "D${value.toInt()}"
        }
        val set = LineDataSet(arrayListOf(Entry(0f, 10f), Entry(1f, 50f), Entry(2f, 30f), Entry(3f, 80f)), "line")
        set.color = Color.RED
        set.lineWidth = 4f
        set.setDrawCircles(false)
        set.setDrawValues(false)
        chart.data = LineData(set)

        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 400, 300)
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bitmap))

        val content = chart.viewPortHandler.contentRect
        fun px(x: Float) = content.left + x / 3f * content.width()
        fun py(y: Float) = content.bottom - y / 100f * content.height()
        fun redNear(x: Float, y: Float): Boolean {
            for (dx in -2..2) for (dy in -2..2) {
                val c = bitmap.getPixel(x.toInt() + dx, y.toInt() + dy)
                if (Color.red(c) > 200 && Color.green(c) < 80 && Color.blue(c) < 80) return true
            }
            return false
        }
        assertTrue(redNear(px(1f), py(50f)))
        assertTrue(redNear(px(2.5f), py(55f)))
        assertFalse(redNear(px(1f), py(90f)))
        assertEquals(listOf(0f, 1f, 2f, 3f), asked.distinct().sorted())
    }
}
