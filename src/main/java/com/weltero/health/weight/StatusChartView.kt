/*
 * Draws a hard-coded status bar: three equal colored segments labeled from a fixed list, with a
 * date centered under each segment. Every value comes from constant lists, so the view shows the
 * same chart whatever data its host holds. One shared Paint is reused, with its color and text
 * size changed before each draw.
 */
package com.weltero.health.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class StatusChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val statuses = listOf("Good", "Neutral", "Bad")
    private val colors = listOf(Color.GREEN, Color.YELLOW, Color.RED)
    private val dates = listOf("2023-08-20", "2023-08-21", "2023-08-22")
    private val barHeight = 100f// 条形高度
    private val textMargin = 16f                   // 文本和背景的边距

    private val cornerRadius = 20f // 圆角半径

    private val paint = Paint()

    /**
     * All drawing goes through canvas?, so a null canvas draws nothing.
     */
    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            super.onDraw(canvas)
        }

        // For example, a 900 px wide view gives three 300 px segments.
        val segmentWidth = width.toFloat() / statuses.size

        // 画整体的圆角矩形作为背景
        val rect = RectF(0f, 0f, width.toFloat(), barHeight)
        // This uses whatever color and size the paint holds at this point, left over from the
        // previous frame or the defaults.
        canvas?.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        statuses.forEachIndexed { index, status ->
            paint.color = colors[index]

            val left = index * segmentWidth
            val right = (index + 1) * segmentWidth

            val segmentRect = RectF(left, 0f, right, barHeight)

            // 画圆角
            if (index == 0) {
                canvas?.drawRoundRect(segmentRect, cornerRadius, cornerRadius, paint)
                // Drawing a square rect over the inner edge leaves only the outer left corners
                // rounded.
                canvas?.drawRect(right - cornerRadius, 0f, right, barHeight, paint)
            } else if (index == statuses.size - 1) {
                canvas?.drawRoundRect(segmentRect, cornerRadius, cornerRadius, paint)
                // The square rect covers the inner edge, so only the outer right corners stay
                // rounded.
                canvas?.drawRect(left, 0f, left + cornerRadius, barHeight, paint)
            } else {
                canvas?.drawRect(segmentRect, paint)
            }

            // 画文本
            paint.color = Color.BLACK
            paint.textSize = 40f
            val textWidth = paint.measureText(status)
            // This centers the label in its segment: with a 300 px segment and 80 px of text, x =
            // left + 110.
            val xPosition = left + (segmentWidth - textWidth) / 2
            // The baseline sits 16 px below the bar's vertical middle, at y = 66.
            canvas?.drawText(status, xPosition, barHeight / 2 + textMargin, paint)
        }

        // 画日期
        paint.textSize = 30f
        // Each date is centered on the segment at the same index, so the dates line up with the
        // segments only while both lists have the same length.
        dates.forEachIndexed { index, date ->
            val dateTextWidth = paint.measureText(date)
            val dateXPosition = (index * segmentWidth) + (segmentWidth - dateTextWidth) / 2
            // The baseline is at 100 + 16 + 60 = 176 px, below the 100 px bar.
            canvas?.drawText(date, dateXPosition, barHeight + textMargin + 60, paint)
        }
    }
}
