/*
 * Tiles rotated text over the view. onDraw reads the public properties on every draw, but only
 * setWatermarkHeight asks for a redraw.
 */
package com.weltero.common.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class WatermarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** 水印文字 */
    var watermarkText: String = ""

    /** 字体大小（SP） */
    var textSizeSp: Float = 12f

    /** 水印文字颜色 */
    var textColor: Int = Color.parseColor("#EEEEEE")

    var rotateDegrees: Float = -30f

    private val paint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
    }
    /**
     * Zero or less means onDraw uses the view's own height.
     */
    private var watermarkHeight: Int = 0

    fun setWatermarkHeight(height: Int) {
        watermarkHeight = height
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // sp 转 px
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            textSizeSp,
            resources.displayMetrics
        )
        paint.color = textColor

        val dx = width.toFloat()
        val dy = if (watermarkHeight <= 0) height.toFloat() else watermarkHeight.toFloat()

        val textWidth = paint.measureText(watermarkText)
        val textHeight = paint.fontMetrics.bottom - paint.fontMetrics.top

        canvas.save()
        canvas.rotate(rotateDegrees, dx / 2, dy / 2)

        // The loops start a full width and height before the origin and stop at twice each, so the
        // tilted grid still reaches the corners. For example, a width of 1080 and 200px text give
        // a 300px step and 11 columns, from -1080 to 1920.
        var i = -dx
        while (i < dx * 2) {
            var j = -dy
            while (j < dy * 2) {
                canvas.drawText(watermarkText, i, j, paint)
                j += textHeight + 80f
            }
            i += textWidth + 100f
        }
        canvas.restore()
    }
}
