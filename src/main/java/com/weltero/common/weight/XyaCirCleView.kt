/*
 * Draws a gauge of three coloured 90-degree arcs around the view's centre, with a value in the
 * middle, a fixed label above and a fixed time string below. onDraw rotates the canvas so the arcs
 * form an open ring with the gap at the bottom, restores it, then calls the three text helpers
 * with the shared radius and centre. setValue replaces the centre value and requests a redraw.
 */
package com.weltero.common.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.weltero.common.R

/**
 * 血压的view
 */
class XyaCirCleView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Shown through toString, so 90f prints as "90.0".
     */
    private var showValue = 90f

    private val paintCircle: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = 10F
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            style = Paint.Style.STROKE
        }
    }

    /**
     * One paint is shared by all three arcs. onDraw sets its colour before each arc, so each
     * drawArc must follow its own colour assignment.
     */
    private val paintArC: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = 10F
            color = Color.WHITE
            style = Paint.Style.STROKE
        }
    }


    /**
     * 中间的数值字体paint
     */
    private val paintH: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
            textSize = 60F
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    /**
     * 上部文字的paint
     */
    private val paintUnit: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
            textSize = 30F
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    /**
     * 底部显示时间的paint
     */
    private val paintTime: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
            textSize = 20F
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // A null canvas skips all drawing.
        canvas?.let {
            // Based on height alone. For a 400 px tall view, 400 / 4 * 3 / 2 = 150, so the ring
            // spans three quarters of the height whatever the width.
            val radius = (height / 4F * 3 / 2)
            val centerY = height / 2F
            paintCircle.color = ContextCompat.getColor(context, R.color.col_2cc)
            it.save()
            // Rotating 135 degrees clockwise about the centre moves angle 0 to the lower left. The
            // three arcs then run from 135 through 405 degrees, leaving the 90-degree gap centred
            // straight down.
            it.rotate(135f, width / 2F, centerY)
            val rectF = RectF(width / 2F - radius, centerY - radius, width / 2F + radius, centerY + radius)
            //显示区域
            paintArC.color = ContextCompat.getColor(context, R.color.col_12e)
            it.drawArc(rectF, 0f, 90f, false, paintArC)
            paintArC.color = ContextCompat.getColor(context, R.color.col_1b7)
            it.drawArc(rectF, 90f, 90f, false, paintArC)
            paintArC.color = ContextCompat.getColor(context, R.color.col_ffc)
            it.drawArc(rectF, 180f, 90f, false, paintArC)
            // Restoring before the text keeps the labels upright.
            it.restore()
            txtCenterCan(it, centerY)
            setTopCan(it, centerY, radius)
            setBottomCan(it, centerY, radius)
        }

    }

    /**
     * 中间文字
     */
    private fun txtCenterCan(canvas: Canvas, centerY: Float) {
        val txt = showValue.toString()
        val hWidth = paintH.measureText(txt)
        val fontMetrics = paintH.getFontMetrics()
        val fontHeight = fontMetrics.descent - fontMetrics.ascent
        // Centres the ascent-to-descent box on centerY; the value is centred on its own, with no
        // unit beside it.
        val baseline = centerY + fontHeight / 2 - fontMetrics.descent
        canvas.drawText(txt, width / 2 - hWidth / 2, baseline, paintH)
    }

    /**
     * 上部区域文字
     */
    fun setTopCan(canvas: Canvas, centerY: Float, radius: Float) {
        val txt = "当前血压"
        val targetWidth = paintUnit.measureText(txt)
        val fontMetrics = paintUnit.getFontMetrics()
        val fontHeight = fontMetrics.descent - fontMetrics.ascent
        // The label's vertical centre sits at (centerY + radius) / 4. In the 400 px example that
        // is (200 + 150) / 4 = 87.5.
        val baseline = (centerY + radius) / 4 + fontHeight / 2 - fontMetrics.descent
        canvas.drawText(txt, width / 2F - targetWidth / 2, baseline, paintUnit)
    }

    /**
     * 底部区域文字
     */
    fun setBottomCan(canvas: Canvas, centerY: Float, radius: Float) {
        val txt = "22:22"
        val targetWidth = paintTime.measureText(txt)
        val fontMetrics = paintTime.getFontMetrics()
        val fontHeight = fontMetrics.descent - fontMetrics.ascent
        // Same rule at three quarters: 350 * 3 / 4 = 262.5 in the example.
        val baseline = (centerY + radius) / 4 * 3 + fontHeight / 2 - fontMetrics.descent
        canvas.drawText(txt, width / 2F - targetWidth / 2F, baseline, paintTime)
    }

    fun setValue(value: Float) {
        this.showValue = value
        // invalidate, unlike postInvalidate, must be called on the UI thread.
        invalidate()
    }

}
