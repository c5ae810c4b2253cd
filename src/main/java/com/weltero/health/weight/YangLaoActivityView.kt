/*
 * Draws a horizontal strip of activity states as one equal-width colored bar per list entry, with
 * each bar's color picked from healthCol by the entry's value. Space for one line of text is kept
 * above the bars. While a finger is down or moving, the bar under its x position is dimmed by a
 * translucent overlay, and that entry's time and status are drawn centered in the top band.
 * dispatchTouchEvent stores the touch x in downX and redraws; it resets downX to -1 on release or
 * cancel, which hides the label. setData replaces the list and redraws, and an empty list draws a
 * single grey bar instead.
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
import com.weltero.network.model.YangLaoRealTimeMonitoringBean
import java.text.SimpleDateFormat
import java.util.Date

class YangLaoActivityView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Text size in pixels from the txt_size attribute, or 0 if the attribute is absent. The lazy
     * paints read it on first use, which comes after init has set it.
     */
    internal var MyTextSize = 0
    private var list: List<YangLaoRealTimeMonitoringBean.MoveStateList> = ArrayList()
    /**
     * Indexed directly by an entry's value, so the colors line up with the status codes 0 to 3
     * used by getStatusStr.
     */
    val healthCol by lazy {
        arrayOf(
            R.color.blue_4d,
            R.color.col_9BD,
            R.color.red_eb,
            R.color.col_9Bd,
        )
    }
    private var isOrgan = false
    /**
     * Touch x in view pixels, or -1 when no touch is active.
     */
    private var downX = -1f

    private val paintTxt by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL_AND_STROKE
            color = ContextCompat.getColor(context, R.color.col_455)
            textSize = MyTextSize.toFloat()
        }
    }

    private val paintBg by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL_AND_STROKE
            color = ContextCompat.getColor(context, R.color.transparent_50)
            textSize = MyTextSize.toFloat()
        }
    }

    val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.DayHealthView)
        MyTextSize = array.getDimensionPixelSize(R.styleable.DayHealthView_txt_size, 0)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (list.isEmpty()) {
            // The grey bar starts one text-line height (descent minus ascent) down, matching where
            // the bars start when the list is not empty.
            val rect = RectF(0f, paintTxt.descent() - paintTxt.ascent(), width.toFloat(), height.toFloat())
            paint.color = ContextCompat.getColor(context, R.color.col_c3d)
            canvas.drawRoundRect(rect, 18f, 0f, paint)
            return
        }
        // each entry gets an equal share of the width
        val w = width.toFloat() / list.size
        val h = paintTxt.descent() - paintTxt.ascent()

        var left = 0f

        list.forEachIndexed { index, it ->
            val rect = RectF(left, h, left + w, height.toFloat())
            paint.color = ContextCompat.getColor(context, healthCol[it.value])
            canvas.drawRoundRect(rect, 18f, 0f, paint)

            // The hit test uses the range (left, left + w]. For example, with width 300 and 3
            // entries, x = 100 selects the first bar and x = 100.5 the second, while x = 0 selects
            // none.
            if (downX > -1 && downX > left && downX <= left + w) {
                val text = "时间：${getTime(it.time)}  状态：${getStatusStr(it.value)}"
                val with = paintTxt.measureText(text)
                // The label takes the same color as the bar it describes.
                paintTxt.color = ContextCompat.getColor(context, healthCol[it.value])
                // Placing the baseline at minus the ascent puts the top of the text at y = 0,
                // inside the band reserved above the bars.
                canvas.drawText(text, width / 2 - with / 2, paintTxt.ascent() * -1, paintTxt)
                // The overlay is drawn after the bar, so it dims the touched bar.
                canvas.drawRect(RectF(left, h, left + w, height.toFloat()), paintBg)
            }

            left += w
        }
    }


    fun setData(list: List<YangLaoRealTimeMonitoringBean.MoveStateList>) {
        this.list = list
        invalidate()
    }

    fun setData(list: List<YangLaoRealTimeMonitoringBean.MoveStateList>, isOrgan: Boolean) {
        this.isOrgan = isOrgan
        setData(list)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                // Stops the parent from intercepting the gesture, so a scrolling container does
                // not take over the drag while the user scrubs across the bars.
                parent.requestDisallowInterceptTouchEvent(true)
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                downX = event.x
                parent.requestDisallowInterceptTouchEvent(true)
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                downX = -1f
                invalidate()
                // Hands interception control back to the parent once the gesture ends.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Consumes every event, so this view receives the rest of each gesture.
        return true
    }

    // time is in seconds
    private fun getTime(mill: Long): String {
        // Multiplying by 1000 turns seconds into milliseconds; the result is formatted in the
        // device's default time zone.
        val date = Date(mill * 1000)
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
    }

    // 0 nobody, 1 light activity, 2 frequent activity, 3 lying still
    private fun getStatusStr(status: Int): String {
        return when (status) {
            0 -> "无人"
            1 -> "轻微活动"
            2 -> "频繁活动"
            3 -> "静卧"
            else -> "无人"
        }
    }
}
