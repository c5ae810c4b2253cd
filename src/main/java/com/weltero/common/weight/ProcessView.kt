/*
 * Draws a two-step progress indicator with a numbered circle at one third and two thirds of the
 * view width, joined by a line, with a title under each circle. onDraw lays out the shared
 * vertical center, draws the first step, and then picks drawAble or drawEnable for the second step
 * by nextStep. After that, initTitle draws the titles. The sizes are read from XML attributes in
 * init. The paints pick up those sizes lazily on their first use in onDraw.
 */
package com.weltero.common.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import com.weltero.common.R

/**
 *description:两步带序号的自定义控件
 *
 */
class ProcessView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Radius of both circles in pixels. It is read from circle_r and is 0 when the attribute is
     * absent.
     */
    var circleR: Float = 0F
    var circleCentersize: Float = 0F
    var circleWidth: Float = 0F
    var titleSize: Float = 0F

    /**
     * Being lazy, strokeWidth takes circleWidth at the first draw, so later changes to circleWidth
     * do not reach this paint.
     */
    private val paintFir: Paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = circleWidth
            color = ContextCompat.getColor(context, R.color.col_009)
        }
    }

    private val paintSec: Paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = circleWidth
            color = ContextCompat.getColor(context, R.color.col_009)
        }
    }

    private val paintTxt: Paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.col_e0b)
            textSize = circleCentersize
        }
    }

    private val paintTitle: Paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.col_009)
            textSize = titleSize
        }
    }

    var firStr = "1"
    var secStr = "2"
    var title_1: String = "信息填写"
    var title_2: String = "设备设置"
    /**
     * Chooses the filled (true) or outlined second circle. Setting it does not redraw, so callers
     * need invalidate.
     */
    var nextStep: Boolean = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ProcessView)
        circleR = array.getDimensionPixelSize(R.styleable.ProcessView_circle_r, 0).toFloat()
        circleCentersize = array.getDimensionPixelSize(R.styleable.ProcessView_circle_center_size, 0).toFloat()
        circleWidth = array.getDimensionPixelSize(R.styleable.ProcessView_circle_width, 0).toFloat()
        titleSize = array.getDimensionPixelSize(R.styleable.ProcessView_title_size, 0).toFloat()
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val textTitleMetrics = paintTitle.fontMetrics
        // Centers a block of circle diameter plus title line height, then moves down one radius to
        // the circle center. For example, height 200, circleR 20 and title height 30 give 100 - 35
        // + 20 = 85.
        val startH = height / 2 - (circleR * 2 + textTitleMetrics.descent - textTitleMetrics.ascent) / 2 + circleR
        val startW = width / 3f

        // The line is drawn before the circles, so the circles cover its ends.
        canvas.drawLine(startW, startH, 2 * startW, startH, paintFir)

        canvas.drawCircle(startW, startH, circleR, paintFir)
        //数字居中
        val textFirWidth = paintTxt.measureText(firStr)
        val textMetrics = paintTxt.fontMetrics
        // Baseline that puts the text's vertical middle at startH: half the text height minus
        // descent, added to the center.
        val toY = (textMetrics.descent - textMetrics.ascent) / 2f - textMetrics.descent + startH
        // Reset every draw because drawAble and drawEnable leave paintTxt in another color.
        paintTxt.color = Color.WHITE
        canvas.drawText(firStr, startW - textFirWidth / 2f, toY, paintTxt)

        if (nextStep) drawAble(canvas, startH)
        else drawEnable(canvas, startH)

        //画title
       initTitle(canvas, startH)
    }

    private fun initTitle(canvas: Canvas, startH: Float) {
        val startW = width / 3f

        val textFirWidth = paintTitle.measureText(title_1)
        val textSecWidth = paintTitle.measureText(title_2)
        val textMetrics: Paint.FontMetrics = paintTitle.fontMetrics
        // The baseline reduces to startH + 2 * circleR - ascent, so the title's top sits one
        // radius below the circle's bottom edge.
        canvas.drawText(title_1, startW - textFirWidth / 2f, startH + circleR + circleR + (textMetrics.descent - textMetrics.ascent) / 2 + (((textMetrics.descent - textMetrics.ascent) / 2) - textMetrics.descent), paintTitle)
        canvas.drawText(title_2, 2 * startW - textSecWidth / 2f, startH + circleR + circleR + (textMetrics.descent - textMetrics.ascent) / 2 + (((textMetrics.descent - textMetrics.ascent) / 2) - textMetrics.descent), paintTitle)
    }


    private fun drawEnable(canvas: Canvas, startH: Float) {
        val startW = width / 3f
        //数字居中
        val textSecWidth = paintTxt.measureText(secStr)
        val textMetrics = paintTxt.fontMetrics
        val toY = (textMetrics.descent - textMetrics.ascent) / 2f - textMetrics.descent + startH
        //画圆
        paintSec.color = Color.WHITE
        paintSec.style = Paint.Style.FILL_AND_STROKE
        canvas.drawCircle(2 * startW, startH, circleR, paintSec)

        paintSec.color = ContextCompat.getColor(context, R.color.col_009)
        paintSec.style = Paint.Style.STROKE
        canvas.drawCircle(2 * startW, startH, circleR, paintSec)
        //写字
        paintTxt.color = ContextCompat.getColor(context, R.color.col_009)
        canvas.drawText(secStr, 2 * startW - textSecWidth / 2f, toY, paintTxt)
    }

    private fun drawAble(canvas: Canvas, startH: Float) {
        val startW = width / 3f
        //数字居中
        val textSecWidth = paintTxt.measureText(secStr)
        val textMetrics = paintTxt.fontMetrics
        val toY = (textMetrics.descent - textMetrics.ascent) / 2f - textMetrics.descent + startH
        //画圆
        paintSec.color = ContextCompat.getColor(context, R.color.col_009)
        paintSec.style = Paint.Style.FILL_AND_STROKE
        canvas.drawCircle(2 * startW, startH, circleR, paintSec)

        //写字
        paintTxt.color = ContextCompat.getColor(context, R.color.white)
        canvas.drawText(secStr, 2 * startW - textSecWidth / 2f, toY, paintTxt)
    }

}
