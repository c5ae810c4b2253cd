/*
 * Draws a day's health records as equal-width colored bars below a band kept for one line of text,
 * and labels the bar under the finger. dispatchTouchEvent stores the touch x in downX and redraws.
 * onDraw then writes that bar's time and status in the band, in the bar's color, and shades the
 * bar. getHealthStatus picks one index for both color and text, from result or, when isOrgan is
 * set, from idHealth.
 */
package com.weltero.health.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.weltero.health.R
import com.weltero.network.model.ReportBean

class DayHealthView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Indexed by getHealthStatus, so slot 0 is for values of 4 or more and slots 1 to 4 are for
     * values 0 to 3.
     */
    val healthCol by lazy {
        arrayOf(
            R.color.col_EFF, R.color.col_7b8, R.color.col_9BDd,
            R.color.col_9BD, R.color.col_FDA481
        )
    }
    /**
     * Indexed the same way as healthCol, so status_array needs at least five entries.
     */
    val healthStr by lazy {
        context.resources.getStringArray(R.array.status_array)
    }

    var downX = -1f
    /**
     * Number of leading characters of createTime shown in the label; each record's createTime must
     * be at least this long or substring throws.
     */
    var format = 10
    private var isOrgan = false

    val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL_AND_STROKE
        }
    }
    /**
     * Lazy, so it is first built during drawing, after init has read myTextSize from the
     * attribute.
     */
    val paintTxt by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL_AND_STROKE
            color = ContextCompat.getColor(context, R.color.col_455)
            textSize = myTextSize.toFloat()
        }
    }
    val paintBg by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL_AND_STROKE
            color = ContextCompat.getColor(context, R.color.transparent_50)
            textSize = myTextSize.toFloat()
        }
    }

    var myTextSize = 0
    private var list: List<ReportBean.ChildStatus> = mutableListOf()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DayHealthView)
            .run {
                myTextSize = getDimensionPixelSize(R.styleable.DayHealthView_txt_size, 0)
                recycle()
            }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no records, one placeholder bar fills the area below the text band.
        if (list.isEmpty()) {
            val rectF =
                RectF(0f, paintTxt.descent() - paintTxt.ascent(), width.toFloat(), height.toFloat())
            paint.color = ContextCompat.getColor(context, R.color.col_c3d)
            canvas.drawRoundRect(rectF, 18f, 0f, paint)
            return
        }
        // Bar width; for example, a 300-pixel-wide view with 10 records gives 30-pixel bars, with
        // the third spanning x 60 to 90.
        val xIndex = width.toFloat() / list.size
        val y = paintTxt.descent() - paintTxt.ascent()
        var x = 0f
        list.forEachIndexed { index, bean ->
            val rectF = RectF(x, y, x + xIndex, height.toFloat())
            paint.color = ContextCompat.getColor(context, healthCol[getHealthStatus(bean)])
            canvas.drawRoundRect(rectF, 18f, 0f, paint)
            // A bar owns the touch when x < downX ≤ x + width, so a touch exactly on a boundary
            // belongs to the left bar.
            if (downX > -1 && downX > x && (downX <= x + xIndex)) {
                val removeDate = bean.createTime.substring(0, format)
                val output = "时间："+removeDate + "  " + "状态：" + healthStr[getHealthStatus(bean)]
                val status = output
                val outputWidth = paintTxt.measureText(status)
                paintTxt.color =
                    ContextCompat.getColor(context, healthCol[getHealthStatus(bean)])
                canvas.drawText(
                    status,
                    width / 2 - outputWidth / 2,
                    paintTxt.ascent() * -1,
                    paintTxt
                )
                canvas.drawRect(RectF(x, y, x + xIndex, height.toFloat()), paintBg)
            }
            x += xIndex
        }
    }

    private fun getHealthStatus(bean: ReportBean.ChildStatus): Int {
        return if (isOrgan) {
            // For example, result 2 gives index 3, and result 5 gives index 0.
            if (bean.idHealth >= 4) 0 else bean.idHealth + 1
        } else {
            if (bean.result >= 4) 0 else bean.result + 1
        }
    }

    fun setData(bean: List<ReportBean.ChildStatus>, format: Int) {
        this.list = bean
        this.format = format
        invalidate()
    }

    fun setData(
        bean: List<ReportBean.ChildStatus>,
        format: Int,
        isOrgan: Boolean
    ) {
        // isOrgan stays set for later calls to the two-argument setData, which never resets it.
        this.isOrgan = isOrgan
        setData(bean, format)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                // Keeps a scrolling parent from taking over the gesture while the finger slides
                // across the bars.
                parent.requestDisallowInterceptTouchEvent(true)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                downX = ev.x
                parent.requestDisallowInterceptTouchEvent(true)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                downX = -1f
                invalidate()
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }


}
