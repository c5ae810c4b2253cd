/*
 * Draws a percentage ring made of a full base circle, an arc running clockwise from the top and
 * centered text. Stroke width, text size and both ring colors come from the CircleDayShow
 * attributes read at construction, and the paints are built from those values on first draw.
 * setOtherData and setAllData change the sweep and label and request a redraw, and onDraw renders
 * whatever state they last set.
 */
package com.weltero.common.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.weltero.common.R

open class CircleBaiFenBiShow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) :
    View(context, attributeSet) {

    private var centerTxtSize = 0F
    private var strokeWidthMy = 0F
    private var circleCol = 0
    private var arcCol = 0

    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attributeSet, R.styleable.CircleDayShow)
        // Missing attributes fall back to 0, giving a zero stroke width, a zero text size and
        // fully transparent ring colors.
        centerTxtSize = obtainStyledAttributes.getDimensionPixelSize(
            R.styleable.CircleDayShow_center_txt_size,
            0
        ).toFloat()
        strokeWidthMy = obtainStyledAttributes.getDimensionPixelSize(
            R.styleable.CircleDayShow_stroke_width,
            0
        ).toFloat()
        circleCol = obtainStyledAttributes.getColor(R.styleable.CircleDayShow_circle_col, 0)
        arcCol = obtainStyledAttributes.getColor(R.styleable.CircleDayShow_arc_col, 0)
        obtainStyledAttributes.recycle()
    }

    private val paintCircle by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = circleCol
            strokeWidth = strokeWidthMy
        }
    }

    private val paintArc by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = arcCol
            strokeWidth = strokeWidthMy
        }
    }

    private val paintCenter by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.col_25C)
            textSize = centerTxtSize
        }
    }

    /**
     * Arc sweep in degrees and the centered label; these defaults are drawn until a setter runs.
     */
    private var selectArc = 120F
    private var strText = "--%"

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The circle radius min/2 - strokeWidthMy and the arc rectangle inset by the same amount
        // put the arc exactly over the base circle.
        val min = Math.min(width, height).toFloat()

        //画外边底圈
        canvas.drawCircle(width / 2F, height / 2F, min / 2F - strokeWidthMy, paintCircle)
        //画进度
        val rectF = RectF(
            width / 2F - min / 2F + strokeWidthMy,
            height / 2F - min / 2F + strokeWidthMy,
            width / 2F - strokeWidthMy + min / 2F,
            height / 2F + min / 2F - strokeWidthMy
        )
        canvas.save()
        //绕视图中心旋转画布270度，让进度从正上方开始
        canvas.rotate(270f, width / 2F, height / 2F)
        canvas.drawArc(rectF, 0F, selectArc, false, paintArc)
        canvas.restore()
        //画中心文字
        //获取baseline 在中心+fontheight/2 的高度
        val measureText = paintCenter.measureText(strText)
        val fontMetrics = paintCenter.fontMetrics
        // Adding half the font height minus the descent to the vertical center centers the glyphs;
        // with ascent -30 and descent 10 the baseline sits 10 px below center.
        val baseLineY = (fontMetrics.descent - fontMetrics.ascent) / 2F - fontMetrics.descent +
                height / 2
        canvas.drawText(strText, width / 2 - measureText / 2F, baseLineY, paintCenter)
    }

    fun setOtherData(all: Int, now: Int) {
        // Example: all 4 and now 1 give y 0.25, a 90 degree sweep and the text 25.0%; with all and
        // now both 0 the division yields NaN, which the label shows as 0.0%.
        val y = now * 1F / all
        selectArc = 360 * y
        var bfb = y * 100
        if (bfb.isNaN()) bfb = 0F
        strText = "${"%.1f".format(bfb)}%"
        invalidate()
    }

    fun setAllData(all: Int) {

        // Shows the given number as a whole percent and leaves the arc empty.
        strText = "${all}%"
        selectArc = 0F
        invalidate()
    }

}
