/*
 * Draws a sleep chart: three row labels down the left edge, then one coloured bar per sleep
 * segment laid end to end across the remaining width, each bar's width proportional to its
 * sleepLen over allNum and its top set by its sleepType. Touch handling in dispatchTouchEvent
 * records the finger's x position and redraws. onDraw then highlights the segment under that
 * position and draws its HH:mm time range and label in the band above the rows. Either setData
 * overload replaces the segments and triggers a redraw.
 */
package com.weltero.common.weight

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.tamsiree.rxkit.RxTimeTool
import com.weltero.common.R
import com.weltero.common.SizeUtil
import com.weltero.network.model.SleepBean
import com.weltero.network.model.SleepCompareBean

import java.text.SimpleDateFormat

class SleepInfoView(context: Context, attr: AttributeSet?) : View(context, attr) {

    /**
     * Maps each sleepType code to the label shown in the tooltip. A code missing from the map
     * appears as null in the tooltip text.
     */
    val mapStatus by lazy {
        mapOf(
            241 to "深睡", 242 to
                    "浅睡", 999 to "清醒"
        )
    }
    /**
     * Row labels drawn by onDraw. Their order matters because only the width of the last label is
     * kept as the left offset of the bars.
     */
    val stringArray by lazy {
        arrayOf("深睡", "浅睡", "清醒")
    }

    /**
     * Segments in left-to-right drawing order, each bar starting where the previous one ended.
     */
    private var listValue = mutableListOf<SleepBean.Value>()
    /**
     * Total length that every sleepLen is divided by. It should be positive so that bar widths are
     * finite.
     */
    private var allNum = 0
    private var clickX = 0f
    /**
     * Set by dispatchTouchEvent and read by onDraw; while true, the segment containing clickX is
     * highlighted.
     */
    private var pressConfirm = false
    private var textSizeNow = 0f


    /**
     * Translucent overlay drawn over the selected segment.
     */
    private val paintLoad by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = 10F
            color = ContextCompat.getColor(context, R.color.transparent_50)
        }
    }

    private val paintLight by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = 10F
            color = ContextCompat.getColor(context, R.color.end_col)
        }
    }

    private val paintSleep by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = 10F
            color = ContextCompat.getColor(context, R.color.start_col)
        }
    }

    /**
     * Lazy so that textSize is read at first draw, after init has filled textSizeNow from the
     * sleep_text attribute.
     */
    private val paintText by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = 10F
            textSize = textSizeNow
            color = ContextCompat.getColor(context, R.color.col_455)
        }
    }

    private val pointLin by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = 2f
            style = Paint.Style.STROKE
            // Dashed stroke, 5px drawn then 10px skipped, used for the vertical centre line of the
            // selected segment.
            pathEffect = DashPathEffect(floatArrayOf(5F, 10F), 0F)
            color = ContextCompat.getColor(context, R.color.white)
        }
    }

    init {
        val ta: TypedArray = context.obtainStyledAttributes(attr, R.styleable.SleepInfoView)
        // Falls back to 0 when the sleep_text attribute is not set, giving zero-size tooltip text.
        val fonSizePixel: Int = ta.getDimensionPixelSize(R.styleable.SleepInfoView_sleep_text, 0)
        textSizeNow = fonSizePixel.toFloat()
        ta.recycle()
    }


    override fun onDraw(canvas: Canvas) {
        val width = width
        val textRect = RectF()
        canvas.drawColor(Color.WHITE)
        // Line height of the tooltip text. It is the vertical unit of the layout: the tooltip sits
        // in the top band, and the rows begin at twice this height.
        val textCl = paintText.fontMetrics.descent - paintText.fontMetrics.ascent

        canvas.drawRect(textRect, paintSleep)
        var fon = 0f
        stringArray.forEach {
            paintSleep.color = ContextCompat.getColor(context, R.color.col_C7C)
            paintSleep.textSize = SizeUtil.sp2pxF(context, 11F)
            // Label baselines are spaced 100px apart. Each type's bar later starts at the same y
            // as its label and runs to the bottom, so bars in lower rows are shorter.
            val y = when (it) {
                "清醒" -> textCl * 2 + 200F
                "深睡" -> textCl * 2
                "浅睡" -> textCl * 2 + 100F
                else -> 0F
            }
            // Overwritten on every pass, so after the loop it holds the width of the last label
            // only.
            fon = paintSleep.measureText(it)
            canvas.drawText(it, 0F, y, paintSleep)
        }

        // Bars start at one and a half times that label width, leaving the label column clear.
        var start = fon * 1.5F
        // 可用于绘制睡眠段的总宽度
        val widthBg = width - start.toInt()

        listValue.forEach {
            // Example: with allNum 3600, sleepLen 900 and widthBg 800, timePe is 0.25 and the bar
            // spans start to start+200.
            val timePe = it.sleepLen.toFloat() / allNum.toFloat()
            val end = start + widthBg * timePe
            // Types other than these three draw nothing but still advance start, leaving a gap.
            when (it.sleepType) {
                241 -> {
                    textRect.set(
                        start,
                        textCl * 2,
                        end,
                        height.toFloat()
                    )
                    paintSleep.color = ContextCompat.getColor(context, R.color.col_72d)
                    canvas.drawRect(textRect, paintSleep)// 深睡
                }

                242 -> {
                    paintSleep.color = ContextCompat.getColor(context, R.color.col_d2fbef)
                    textRect.set(
                        start,
                        textCl * 2 + 100F,
                        end,
                        height.toFloat()
                    )
                    canvas.drawRect(textRect, paintSleep)// 浅睡
                }

                999 -> {
                    paintSleep.color = ContextCompat.getColor(context, R.color.col_9BD)
                    textRect.set(
                        start,
                        textCl * 2 + 200F,
                        end, height.toFloat()
                    )
                    canvas.drawRect(textRect, paintSleep)// 清醒
                }

            }
            // Strict comparisons, so a touch exactly on a boundary between two bars selects
            // neither.
            if (pressConfirm && clickX < end && clickX > start) {
                val itemStart = RxTimeTool.milliseconds2String(
                    getRealTime(it.sleepStartTime),
                    SimpleDateFormat("HH:mm")
                )
                val itemEnd = RxTimeTool.milliseconds2String(
                    getRealTime(it.sleepStartTime) + it.sleepLen * 1000,
                    SimpleDateFormat("HH:mm")
                )
                val time = "$itemStart-$itemEnd ${mapStatus[it.sleepType]}"
                val timeLen = paintText.measureText(time)
                // Simplifies to textCl/2 + descent, which places the text inside the top band
                // above the rows.
                val baseline =
                    textCl - (textCl / 2 - paintText.fontMetrics.descent)
                // Centred on half of widthBg, not on the full view width.
                canvas.drawText(
                    time,
                    widthBg / 2 - timeLen / 2,
                    baseline,
                    paintText
                )// 时间
                // The overlay covers the full chart height from the first row down, whatever the
                // segment's type.
                val rect = RectF(start, textCl * 2, end, height.toFloat())
                canvas.drawRect(rect, paintLoad)// 选中遮罩

                val baseLine = start + (end - start) / 2
                canvas.drawLine(
                    baseLine,
                    textCl * 2,
                    baseLine,
                    height.toFloat(),
                    pointLin
                )// 虚线
            }
            start = end// 上一段的结束位置作为下一段的开始位置
        }
    }

    /**
     * Handles every gesture here before onTouchEvent. Down and move select the x under the finger;
     * up and cancel clear the selection. Each case redraws.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressConfirm = true
                clickX = event.x
                invalidate()
                // Stops the parent from taking over the gesture while the user drags across the
                // chart.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pressConfirm = false
                invalidate()
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                pressConfirm = true
                clickX = event.x
                invalidate()
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returns true only while a press is active. Down has already set the flag, so the view keeps
     * receiving move events for that gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return pressConfirm
    }

    /**
     * Keeps the caller's list object itself rather than copying it.
     */
    fun setData(allNum: Int, listValue: MutableList<SleepBean.Value>) {
        this.allNum = allNum
        this.listValue = listValue
        invalidate()
    }

    /**
     * Refills the held list in place with SleepBean.Value copies of the three fields. type is not
     * used.
     */
    fun setData(allNum: Int, listValue: MutableList<SleepCompareBean.ModelDayItem>, type: Int) {
        this.listValue.clear()
        this.allNum = allNum
        this.listValue.addAll(listValue.map {
            SleepBean.Value(
                it.sleepLen,
                it.sleepStartTime,
                it.sleepType
            )
        })
        invalidate()
    }

    // 秒级时间戳转换为毫秒，毫秒级时间戳原样返回
    private fun getRealTime(time: Long): Long {
        // Values above 9999999999 are taken as milliseconds. A ten-digit value such as 1700000000
        // is multiplied to 1700000000000.
        return if (time > 9999999999L) {
            time
        } else {
            time * 1000
        }
    }
}
