/*
 * Draws a three-step progress indicator: numbered circles at one third, one half and two thirds of
 * the view width, joined by two horizontal lines along the vertical centre. Step 1 is always drawn
 * filled. setStep decides whether step 2 and step 3 are filled, and whether the line leading to
 * each is in the active colour. onDraw draws both lines first so the circles cover their ends. The
 * draw methods share paintText and paintCircle and recolour them each time, so each method sets
 * every colour and style it uses before drawing.
 */
package com.weltero.common.weight

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.weltero.common.R
import com.weltero.common.SizeUtil

class StepView(context: Context?, attr: AttributeSet?) : View(context, attr) {

    private var stepSec = false
    private var stepThr = false
    private var stepFir = true
    /**
     * Text size in pixels from the step_size attribute, read in init. It defaults to 0 when the
     * attribute is absent.
     */
    var fonSize = 0f

    init {
        val ta: TypedArray = context!!.obtainStyledAttributes(attr, R.styleable.StepView)
        val fonSizePixel: Int = ta.getDimensionPixelSize(R.styleable.StepView_step_size, 0)
        fonSize = fonSizePixel.toFloat()
        ta.recycle()
    }

    /**
     * Computed once at first draw from the width at that moment and never updated. Example: a
     * width of 900 puts the circles at x 300, 450 and 600.
     */
    val line by lazy {
        width / 3
    }

    val paintLine by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            strokeWidth = SizeUtil.px2dp(getContext(), 10F)
            style = Paint.Style.FILL_AND_STROKE
            color = ContextCompat.getColor(getContext(), R.color.col_d1d)
        }
    }

    /**
     * Colour and style are reassigned by every circle method before each use.
     */
    val paintCircle by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            color = ContextCompat.getColor(getContext(), R.color.col_009)
        }
    }

    /**
     * Used as a solid fill under an inactive step, so the outline ring drawn after it has a filled
     * centre.
     */
    val paintCircleNone by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            color = ContextCompat.getColor(getContext(), R.color.col_f1f)
        }
    }

    /**
     * Lazy so that textSize picks up fonSize after init has set it.
     */
    val paintText by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            textSize = fonSize
            style = Paint.Style.FILL_AND_STROKE
            color = ContextCompat.getColor(getContext(), R.color.white)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Lines are drawn before circles so that the circles paint over the line ends.
        drawFistLine(canvas)
        drawSecLine(canvas)
        drawFirstCircle(canvas)
        drawSectCircle(canvas)
        drawThrCircle(canvas)
    }

    private fun drawFirstCircle(canvas: Canvas) {
        // Half the digit's width is used both to centre the text and, plus 10px, as the circle
        // radius.
        val fon = paintText.measureText("1") / 2
        // Resets the shared paints because drawing an earlier frame may have left them in the
        // inactive outline state.
        paintText.color = ContextCompat.getColor(context, R.color.white)
        paintCircle.color = ContextCompat.getColor(context, R.color.col_009)
        paintCircle.style = Paint.Style.FILL_AND_STROKE
        canvas.drawCircle(
            line.toFloat(), height / 2f, fon + 10, paintCircle
        )
        val fontMetrics = paintText.fontMetrics
        val fontHeight = fontMetrics.descent - fontMetrics.ascent
        // Puts the middle of the text box on height/2, centring the digit vertically.
        val textBaseY = height / 2f + fontHeight / 2 - fontMetrics.descent
        canvas.drawText("1", line - fon, textBaseY, paintText)
    }

    private fun drawSectCircle(canvas: Canvas) {


        // Active means a white digit on a filled circle. Inactive means a grey digit inside a grey
        // outline ring.
        if (stepSec) {
            paintText.color = ContextCompat.getColor(context, R.color.white)
            paintCircle.color = ContextCompat.getColor(context, R.color.col_009)
            paintCircle.style = Paint.Style.FILL_AND_STROKE
        } else {
            paintText.color = ContextCompat.getColor(context, R.color.col_d1d)
            paintCircle.color = ContextCompat.getColor(context, R.color.col_d1d)
            paintCircle.style = Paint.Style.STROKE
        }

        val fon = paintText.measureText("2") / 2
        val fontSize = fon + 10

        // Fills the inactive circle first, so the stroke-only ring drawn next has a solid
        // background.
        if (!stepSec) {
            canvas.drawCircle(
                line + line / 2f, height / 2f, fontSize, paintCircleNone
            )
        }

        canvas.drawCircle(
            line + line / 2f, height / 2f, fontSize, paintCircle
        )
        val fontBl = paintText.fontMetrics
        val fontHeightBl = fontBl.descent - fontBl.ascent
        val textBaseYBl = height / 2f + fontHeightBl / 2 - fontBl.descent

        // line / 2 is integer division here, so for an odd line the digit's x can be up to half a
        // pixel left of the circle centre.
        canvas.drawText("2", line + line / 2 - fon, textBaseYBl, paintText)
    }

    private fun drawThrCircle(canvas: Canvas) {
        // Same active/inactive scheme as step 2, driven by stepThr.
        if (stepThr) {
            paintText.color = ContextCompat.getColor(context, R.color.white)
            paintCircle.color = ContextCompat.getColor(context, R.color.col_009)
            paintCircle.style = Paint.Style.FILL_AND_STROKE
        } else {
            paintText.color = ContextCompat.getColor(context, R.color.col_d1d)
            paintCircle.color = ContextCompat.getColor(context, R.color.col_d1d)
            paintCircle.style = Paint.Style.STROKE
        }
        val thrPai = paintText.measureText("3") / 2
        val thrWH = thrPai + 10
        if (!stepThr) {
            canvas.drawCircle(
                line * 2f, height / 2f, thrWH, paintCircleNone
            )
        }
        canvas.drawCircle(
            line * 2f, height / 2f, thrWH, paintCircle
        )

        val secFon = paintText.fontMetrics
        val secFh = secFon.descent - secFon.ascent
        val secB = height / 2f + secFh / 2 - secFon.descent
        // Centred on line * 2 with the same half-width offset used for the radius.
        canvas.drawText("3", line * 2 - thrPai, secB, paintText)

    }

    private fun drawFistLine(canvas: Canvas) {
        // The first line turns active together with step 2.
        if (stepSec) {
            paintLine.color = ContextCompat.getColor(context, R.color.col_009)
        } else {
            paintLine.color = ContextCompat.getColor(context, R.color.col_d1d)
        }
        canvas.drawLine(
            (line).toFloat(),
            height / 2f, line + line / 2f,
            height / 2f,
            paintLine
        )
    }

    private fun drawSecLine(canvas: Canvas) {
        // The second line turns active together with step 3, independent of stepSec.
        if (stepThr) {
            paintLine.color = ContextCompat.getColor(context, R.color.col_009)
        } else {
            paintLine.color = ContextCompat.getColor(context, R.color.col_d1d)
        }
        canvas.drawLine(
            line + line / 2f,
            height / 2f,
            (line * 2f),
            height / 2f,
            paintLine
        )
    }

    /**
     * Sets which later steps are active and redraws. Calling with only sec leaves step 3 inactive.
     */
    fun setStep(sec: Boolean, thr: Boolean = false) {
        stepSec = sec
        stepThr = thr
        invalidate()
    }

}
