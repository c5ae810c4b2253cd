package com.weltero.health.weight

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * x轴标签换行：标签里的 "\n" 分成多行，一行一行往下画（图表用 extraBottomOffset 留出空间）
 */
class CustomXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabel(c: Canvas, formattedLabel: String?, x: Float, y: Float, anchor: MPPointF, angleDegrees: Float) {
        val lines = formattedLabel?.split("\n") ?: return
        val lineHeight = mAxisLabelPaint.fontSpacing
        for ((index, line) in lines.withIndex()) {
            super.drawLabel(c, line, x, y + index * lineHeight, anchor, angleDegrees)
        }
    }
}
