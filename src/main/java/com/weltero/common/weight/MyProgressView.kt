/*
 * Draws a horizontal bar with rounded ends, where the first three values fill coloured segments in
 * proportion to the sum of all four, and puts a text label under it. The values come from XML
 * attributes in init. The lazy paints read progressWidth and dataTime on their first use in
 * onDraw, so stroke width and text size stay fixed after the first draw. onDraw lays the
 * full-length background line first, then the left cap, the three segments, the right cap and the
 * text. The fourth value only takes up length, so the background colour shows through at the
 * right.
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

class MyProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var progressWidth = 0f
    var text = "01-01"//底部文本
    var dataTime = 0f
    var progressFir = 0f
    var progressSec = 0f
    var progressThr = 0f
    var progressFour = 0f


    /**
     * This is the background paint; its round cap gives the bar rounded ends wherever no coloured
     * half-disc is drawn over them.
     */
    private val paintProgress by lazy {
        Paint().also {
            it.isDither = true
            it.isAntiAlias = true   //设置抗锯齿
            it.style = Paint.Style.FILL
            it.strokeWidth = progressWidth //设置画笔线条的宽度
            it.color = ContextCompat.getColor(context, R.color.col_c3d)
            it.strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * The segment paints keep the default butt cap, so their rounded ends come only from the
     * drawArc calls in onDraw.
     */
    private val paintFir by lazy {
        Paint().also {
            it.isDither = true
            it.isAntiAlias = true   //设置抗锯齿
            it.style = Paint.Style.FILL
            it.strokeWidth = progressWidth //设置画笔线条的宽度
            it.color = ContextCompat.getColor(context, R.color.col_009)
        }
    }
    private val paintSec by lazy {
        Paint().also {
            it.isDither = true
            it.isAntiAlias = true   //设置抗锯齿
            it.style = Paint.Style.FILL
            it.strokeWidth = progressWidth //设置画笔线条的宽度
            it.color = ContextCompat.getColor(context, R.color.col_e0b)
        }
    }
    private val paintThr by lazy {
        Paint().also {
            it.isDither = true
            it.isAntiAlias = true   //设置抗锯齿
            it.style = Paint.Style.FILL
            it.strokeWidth = progressWidth //设置画笔线条的宽度
            it.color = ContextCompat.getColor(context, R.color.col_ea7)
        }
    }

    private val paintTxt by lazy {
        Paint().also {
            it.isDither = true
            it.isAntiAlias = true   //设置抗锯齿
            it.style = Paint.Style.FILL
            it.textSize = dataTime
        }
    }

    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.MyProgressView)
        progressWidth =
            obtainStyledAttributes.getFloat(R.styleable.MyProgressView_progress_width, 0f)
        progressFir = obtainStyledAttributes.getFloat(R.styleable.MyProgressView_progress_fir, 0f)
        progressSec = obtainStyledAttributes.getFloat(R.styleable.MyProgressView_progress_sec, 0f)
        progressThr = obtainStyledAttributes.getFloat(R.styleable.MyProgressView_progress_thr, 0f)
        progressFour = obtainStyledAttributes.getFloat(R.styleable.MyProgressView_progress_four, 0f)
        dataTime =
            obtainStyledAttributes.getFloat(R.styleable.MyProgressView_data_size,
                0f)
        obtainStyledAttributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val fontMetrics = paintTxt.fontMetrics
        val tempCurrent = (fontMetrics.descent - fontMetrics.ascent)

        // Centres the block made of bar plus text vertically and uses that block's top edge as the
        // bar's centre line; e.g. height 100, progressWidth 20 and text height 30 give startY 25.
        val startY = height / 2f - (tempCurrent + progressWidth) / 2
        canvas.drawLine(
            progressWidth / 2 + paddingLeft, startY,
            width - progressWidth / 2 - paddingRight, startY, paintProgress
        )
        val sum = progressFir + progressSec + progressThr + progressFour
        // This is the distance between the two cap centres, which the segments share out; e.g.
        // width 220, no padding and progressWidth 20 give 200.
        val viewLenth = (width - progressWidth - paddingRight - paddingLeft)
        // RectF参数说明：以view左上角为坐标原点，确定一个矩形的左上,右下点坐标
        val leftRect1 = RectF(
            paddingLeft.toFloat(), startY - progressWidth / 2,
            paddingLeft + progressWidth, startY + progressWidth / 2
        )
        // The left half-disc takes the colour of the first nonzero value among the first three; if
        // all three are zero, the background's round cap stays.
        if (progressFir != 0f) {
            // Angles run clockwise from three o'clock, so a start of 90 with a sweep of 180 fills
            // the left half of the square.
            canvas.drawArc(leftRect1, 90f, 180f, true, paintFir)
        } else if (progressSec != 0f) {
            canvas.drawArc(leftRect1, 90f, 180f, true, paintSec)
        } else if (progressThr != 0f) {
            canvas.drawArc(leftRect1, 90f, 180f, true, paintThr)
        }
        // Segments are laid end to end from the left cap centre; with values 1, 1, 2, 0 (sum 4)
        // and length 200 they span 10–60, 60–110 and 110–210.
        val tempFir = progressFir / sum * viewLenth
        canvas.drawLine(
            paddingLeft + progressWidth / 2, startY,
            paddingLeft + tempFir + progressWidth / 2, startY, paintFir
        )
        val tempSec = progressSec / sum * viewLenth
        canvas.drawLine(
            paddingLeft + tempFir + progressWidth / 2, startY,
            paddingLeft + tempFir + progressWidth / 2 + tempSec, startY, paintSec
        )
        val tempThr = progressThr / sum * viewLenth
        canvas.drawLine(
            paddingLeft + tempFir + tempSec + progressWidth / 2, startY,
            paddingLeft + tempFir + tempSec + tempThr + progressWidth / 2, startY, paintThr
        )

        val leftRect2 = RectF(
            width - progressWidth - paddingRight, startY - progressWidth / 2,
            width - paddingRight.toFloat(), startY + progressWidth / 2
        )
        // The right half-disc is drawn only when the fourth value is zero, in the colour of the
        // last nonzero segment, so a full bar ends rounded in that colour.
        if (progressFour == 0f) {
            if (progressThr != 0f) {
                canvas.drawArc(leftRect2, 270f, 180f, true, paintThr)
            } else {
                if (progressSec != 0f) {
                    canvas.drawArc(leftRect2, 270f, 180f, true, paintSec)
                } else {
                    if (progressFir != 0f) {
                        canvas.drawArc(leftRect2, 270f, 180f, true, paintFir)
                    }
                }
            }
        }
        // Puts the baseline so the text's descent touches the bottom of the centred block, e.g. 75
        // minus descent for the numbers above.
        val startTIme =
            (height / 2 + (tempCurrent + progressWidth) / 2) - fontMetrics.descent

        canvas.drawText(text, paddingLeft.toFloat(), startTIme, paintTxt)
    }
}
