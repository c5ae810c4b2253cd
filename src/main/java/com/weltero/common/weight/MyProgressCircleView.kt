/*
 * Draws a ring chart in the left half of the view. Once setData supplies a ReportBean, the ring is
 * split into coloured arcs, each sized by its entry's share of bean.count. The right half holds
 * one legend row per entry: a coloured line, the entry name, its count and its percentage. The
 * view height is split into count equal bands, and each row drawer places item it in band it using
 * the same baseline arithmetic. Stroke widths, text size and legend line length come from XML
 * attributes read in init.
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
import com.weltero.common.SizeUtil
import com.weltero.common.model.ReportBean

class MyProgressCircleView
@JvmOverloads constructor(context: Context, attrs: AttributeSet?)
    : View(context, attrs) {

    private var exampleWidth = 0f
    private var exampleLength = 0f
    private var bean: ReportBean? = null
    private var progressWidth: Float = 0f
    // Starts at 3, but init overwrites it with the count attribute, which defaults to 0. Without
    // that attribute, only the base ring is drawn until setData runs.
    private var count = 3
    // paintTxt reads this value once, on its first use, so changing it after the first draw leaves
    // the text size unchanged.
    internal var percentSize: Float = 0f

    // The lazy paints are built on first draw, after init has set progressWidth and exampleWidth,
    // so they take up the XML values.
    private val paintProgress by lazy {
        Paint().let {
            it.isDither = true
            it.isAntiAlias = true
            it.style = Paint.Style.STROKE
            it.strokeWidth = progressWidth
            it.color = ContextCompat.getColor(context, R.color.col_9BDd)
            it
        }
    }

    private val paintFir by lazy {
        Paint().let {
            it.isDither = true
            it.isAntiAlias = true
            it.style = Paint.Style.STROKE
            it.strokeWidth = progressWidth
            it.color = ContextCompat.getColor(context, R.color.col_9BDd)
            it
        }
    }

    private val paintExample by lazy {
        Paint().let {
            it.isDither = true
            it.isAntiAlias = true
            it.style = Paint.Style.STROKE
            it.strokeWidth = exampleWidth
            // 设置笔刷样式
            it.strokeCap = Paint.Cap.ROUND
            it.color = ContextCompat.getColor(context, R.color.col_FDA481)
            it
        }
    }

    private val paintTxt by lazy {
        Paint().let {
            it.isDither = true
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            it.color = ContextCompat.getColor(context, R.color.col_313)
            it.textSize = percentSize
            it
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MyProgressCircleView).run {
            progressWidth = this
                .getDimensionPixelSize(R.styleable.MyProgressCircleView_circle_stroke_width, 0)
                .toFloat()
            percentSize = this
                .getDimensionPixelSize(R.styleable.MyProgressCircleView_percent_size, 0)
                .toFloat()
            exampleWidth = this
                .getDimensionPixelSize(R.styleable.MyProgressCircleView_example_size, 0)
                .toFloat()
            exampleLength = this
                .getDimensionPixelSize(R.styleable.MyProgressCircleView_example_length, 0)
                .toFloat()
            count = this.getInt(R.styleable.MyProgressCircleView_count, 0)
            this.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawMyCircle(canvas)
        // The early return also prevents the height / count divisions below from dividing by zero.
        if (bean == null || count == 0) return
        drawTxt(canvas)
        drawNumTxt(canvas)
        drawStartTxt(canvas)
        drawExampleLine(canvas)
    }

    private fun drawTxt(canvas: Canvas) {
        val fontMetrics = paintTxt.fontMetrics
        val fontHeight = fontMetrics.descent - fontMetrics.ascent //文字高度
        val parentH = height / count
        // Centres the text inside its band. With height 300 and count 3, each band is 100 px; with
        // ascent -30 and descent 8, the text height is 38. The baseline is then 50 + 19 - 8 = 61,
        // and the rows sit at 61, 161 and 261.
        val baseline = parentH / 2 + fontHeight / 2 - fontMetrics.descent
        //逐个把所有选项画上去
        repeat(count) {
            val yVal = baseline + it * parentH
            // Shows the entry's share with one decimal, so 2 of 8 gives "25.0". A total of zero
            // with a zero entry formats as "NaN", which is shown as 0.
            var p = String.format("%.1f", (bean!!.listNum[it] / bean!!.count.toFloat() * 100))
            if (p == "NaN") p = "0"
            val textWidth = paintTxt.measureText("$p%")
            canvas.drawText("$p%", width - textWidth - paddingRight, yVal, paintTxt)
        }
    }

    private fun drawNumTxt(canvas: Canvas) {
        val fontMetrics = paintTxt.fontMetrics
        val fontHeight = fontMetrics.descent - fontMetrics.ascent //文字高度
        val parentH = height / count
        val baseline = parentH / 2 + fontHeight / 2 - fontMetrics.descent
        //逐个把所有选项画上去
        repeat(count) {
            val yVal = baseline + it * parentH
            val str = "${bean!!.listNum[it].toInt()}次"
            val textWidth = paintTxt.measureText(str)
            // The count is truncated to an integer and right-aligned 52 dp left of the percentage
            // column.
            canvas.drawText(
                str, width - textWidth - paddingRight -
                        SizeUtil.dp2px(context, 52f), yVal, paintTxt
            )
        }
    }

    private fun drawStartTxt(canvas: Canvas) {
        val fontMetrics = paintTxt.fontMetrics
        val fontHeight = fontMetrics.descent - fontMetrics.ascent //文字高度
        val parentH = height / count
        val baseline = parentH / 2 + fontHeight / 2 - fontMetrics.descent
        //逐个把所有选项画上去
        repeat(count) {
            val yVal = baseline + it * parentH
            // Names start past the legend line, at width / 2 + exampleLength + 10 + exampleLength
            // / 3.
            canvas.drawText(
                bean!!.listName[it],
                width / 2f + exampleLength + 10 + exampleLength / 3f, yVal, paintTxt
            )
        }
    }

    private fun drawExampleLine(canvas: Canvas) {
        val min = width / 2
        // Uses the same geometry as drawMyCircle, so the arcs cover the base ring. For a 600 x 300
        // view with a 20 px stroke and 10 px top padding, the radius is 150 - 10 - 10 = 130,
        // centred at (150, 150).
        val radius = min.coerceAtMost(height) / 2f - progressWidth / 2 - paddingTop

        val top = height / 2f - radius
        val left = min / 2f - radius
        val right = width / 2 / 2 + radius
        val bottom = height / 2f + radius
        val rectFOuter = RectF(left, top, right, bottom)
        // Canvas angles run clockwise from three o'clock, so 270 starts the first arc at twelve
        // o'clock.
        var startAng = 270f
        val txtCol = arrayOf(
            ContextCompat.getColor(context, R.color.col_9BDd),
            ContextCompat.getColor(context, R.color.col_9BD),
            ContextCompat.getColor(context, R.color.col_FDA481),
            ContextCompat.getColor(context, R.color.col_EFF),
            ContextCompat.getColor(context, R.color.col_BC8)
        )
        val lineXPos = width / 2f
        val mH = height / count
        repeat(count) {

            // Each legend line sits at the vertical centre of its band, in line with its text row.
            val lineYPos = mH / 2f + mH * it
            paintExample.color = txtCol[it]
            canvas.drawLine(
                lineXPos,
                lineYPos,
                lineXPos + exampleLength,
                lineYPos, paintExample
            )

            paintFir.color = txtCol[it]
            // With a zero total, each entry gets an equal slice. Otherwise the sweep is the
            // entry's share of 360: listNum 2, 3, 5 with count 10 gives 72, 108 and 180 degrees.
            val angle = if (bean!!.count == 0) (360f / count) else
                (360 * bean!!.listNum[it].toInt() / bean!!.count.toFloat())
            paintFir.color = txtCol[it]
            canvas.drawArc(rectFOuter, startAng, angle, false, paintFir)
            // Each arc starts where the previous one ended, so with the example above the arcs
            // span 270 to 342, 342 to 450 and 450 to 630.
            startAng += angle
        }
    }

    private fun drawMyCircle(canvas: Canvas) {
        val min = width / 2
        val radius = min.coerceAtMost(height) / 2f - progressWidth / 2 - paddingTop

        // The ring is centred at a quarter of the width and half the height.
        val cx = min / 2f
        canvas.drawCircle(cx, height / 2f, radius, paintProgress)
    }

    fun setData(bean: ReportBean) {
        this.bean = bean
        // The number of names becomes the row count, and it also sets the indexes used into
        // listNum, listName and the colour array.
        count = bean.listName.size
        invalidate()
    }


}
