/*
 * Draws a sleep ring: a base circle, an arc whose sweep follows the hours, and a centered value
 * with its unit. Sizes come from CircleView attributes read once at construction, and the paints
 * are built lazily while their colors are set on every draw. setData turns a string of hours into
 * the sweep and label and posts a redraw; onDraw then paints the circle, the rotated arc and the
 * text through txtSize.
 */
package com.weltero.common.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.weltero.common.R

class CircleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet) {
    private var unit = "h"
    private var sleepInfo = "0"
    private var unitSize = 0F
    private var centerSize = 0F
    private var circleWith = 0F
    /**
     * Arc sweep in degrees, derived from the hours in setData.
     */
    private var showValue = 0F
    private var distance = 0F

    init {
        //获取自定义属性
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CircleView)
        // Read with getFloat, so the values are plain numbers used as pixels rather than dimension
        // resources; a missing attribute gives 0.
        unitSize = typedArray.getFloat(R.styleable.CircleView_unit_size, 0F)
        centerSize = typedArray.getFloat(R.styleable.CircleView_center_size, 0F)
        circleWith = typedArray.getFloat(R.styleable.CircleView_circle_with, 0F)
        distance = typedArray.getFloat(R.styleable.CircleView_distance, 0F)
        typedArray.recycle()
    }

    /**
     * 画圈的笔
     */
    private val paintCircle by lazy {
        Paint().apply {
            this.isAntiAlias = true
            this.isDither = true
            this.strokeWidth = circleWith
            this.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            this.style = Paint.Style.STROKE
        }
    }

    /**
     * 画弧的笔
     */
    private val paintArC by lazy {
        Paint().apply {
            this.isAntiAlias = true
            this.isDither = true
            this.strokeWidth = circleWith
            this.style = Paint.Style.STROKE
            this.strokeCap = Paint.Cap.ROUND
        }
    }

    private val paintH by lazy {
        Paint().apply {
            this.isAntiAlias = true
            this.isDither = true
            this.textSize = centerSize
            this.style = Paint.Style.FILL_AND_STROKE
        }
    }

    private val paintUnit by lazy {
        Paint().apply {
            this.isAntiAlias = true
            this.isDither = true
            this.textSize = unitSize
            this.style = Paint.Style.FILL_AND_STROKE
        }
    }


    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            super.onDraw(canvas)
            //获取半径
            val radius = (minOf(width / 2F, height / 2F) - distance)
            //画圈
            paintCircle.color = ContextCompat.getColor(context, R.color.col_d0d)
            canvas.drawCircle(width / 2F, height / 2F, radius, paintCircle)
            //画弧形
            canvas.save()
            // Rotating 270 degrees about the center moves angle 0 to the top, so the sweep starts
            // there and runs clockwise.
            canvas.rotate(270F, width / 2F, height / 2F)
            //画弧
            paintArC.color = ContextCompat.getColor(context, R.color.col_817)
            canvas.drawArc(
                RectF(
                    width / 2F - radius,
                    height / 2F - radius,
                    width / 2F + radius,
                    height / 2F + radius
                ),
                0F,
                showValue,
                false,
                paintArC
            )

            canvas.restore()
            //画字
            txtSize(canvas)
        }
    }

    private fun txtSize(canvas: Canvas) {
        val valueWidth = paintH.measureText(sleepInfo)
        val unitWidth = paintUnit.measureText(unit)

        val fontMetrics = paintH.fontMetrics

        // This places the vertical middle of the value text on the view's middle; the unit reuses
        // this baseline even though its text size differs.
        val baseLineY =
            height / 2F + (fontMetrics.descent - fontMetrics.ascent) / 2F - fontMetrics.descent

        //获取文字的一半总长度
        val halfSize = (valueWidth + unitWidth) / 2F
        val valueX: Float = width / 2 - halfSize
        paintH.color = ContextCompat.getColor(context, R.color.col_564)
        canvas.drawText(sleepInfo, valueX, baseLineY, paintH)
        paintUnit.color = ContextCompat.getColor(context, R.color.col_564)
        val unitX = width / 2 + (valueWidth - halfSize)

        canvas.drawText(unit, unitX, baseLineY, paintUnit)
    }

    fun setData(str: String?) {
        // A null input shows a fixed placeholder text with no unit and an empty arc.
        if (null == str) {
            sleepInfo = "无睡眠"
            unit = ""
            showValue = 0F
        } else {
            sleepInfo = str
            unit = "h"
            // The sweep is 360 times hours over 8, so 8 hours fills the ring and 6 hours gives 270
            // degrees; a string that is not a number makes toFloat throw NumberFormatException.
            showValue = 360f * str.toFloat() / 8
        }
        postInvalidate()
    }
}
