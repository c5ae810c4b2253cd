/*
 * Draws a sleep-proportion summary: a grey ring on the left, coloured arcs on it sized by each
 * item's share of in-bed time, and two centre label lines. To the right, one row per item shows a
 * colour dot, title, duration and percentage. Stroke width, text size, dot size and length, and
 * row count come from styled attributes in init, and the lazy paints read them on first draw.
 * setData keeps a bean only when its count is positive, and clear drops it. While no bean is held,
 * the row and arc methods return early, so only the ring and centre labels show; both calls
 * invalidate to redraw.
 */
package com.weltero.common.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat

import com.weltero.common.R
import com.weltero.common.SizeUtil
import com.weltero.common.marqueen.util.Util
import com.weltero.common.model.YangLaoCycleBean
import com.weltero.network.utils.LogUtils

import kotlin.math.min

class MyProgressCircleViewTwo constructor(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet) {
    // ----------------------画圈的属性---------------------------
    private val paintProgress by lazy {
        val pt = Paint()
        pt.isDither = true
        pt.isAntiAlias = true
        pt.style = Paint.Style.STROKE
        pt.strokeWidth = progressWidth
        pt.color = ContextCompat.getColor(context, R.color.gary_e5) // 进度条颜色
        return@lazy pt
    }
    private val paintCenter by lazy {
        val pt = Paint()
        pt.isDither = true
        pt.isAntiAlias = true
        pt.style = Paint.Style.FILL
        pt.color = ContextCompat.getColor(context, R.color.col_C7C)
        pt.textSize = Util.sp2Px(context, 18F).toFloat()
        return@lazy pt
    }
    /**
     * Number of equal-height rows the view is split into; taken from the count attribute, then
     * replaced by setData and zeroed by clear.
     */
    private var count = 3
    private var progressWidth = 0F
    internal var percentSize = 0F

    private var selectArc = 120F
    private var bean: YangLaoCycleBean? = null

    private var exampleWidth = 0F
    private var exampleLength = 0F

    /**
     * Stroke for the coloured arcs; drawExampleLine resets its colour for every segment, so the
     * resource colour only seeds it.
     */
    private val paintFir by lazy {
        val pt = Paint()
        pt.isDither = true
        pt.isAntiAlias = true
        pt.style = Paint.Style.STROKE
        pt.strokeWidth = progressWidth
        pt.color = ContextCompat.getColor(context, R.color.blue_4D_82) // 进度条颜色
        return@lazy pt
    }
    /**
     * With a round cap and an exampleWidth stroke, the 3px circles drawn with this paint render as
     * dots about exampleWidth + 6px across.
     */
    private val paintExample by lazy {
        val pt = Paint()
        pt.isDither = true
        pt.isAntiAlias = true
        pt.style = Paint.Style.STROKE
        pt.strokeWidth = exampleWidth
        pt.strokeCap = Paint.Cap.ROUND
        pt.color = ContextCompat.getColor(context, R.color.col_FDA481) // 进度条颜色
        return@lazy pt
    }

    // 画右边百分比、时长、标题
    private val paintTxt by lazy {
        val pt = Paint()
        pt.isDither = true
        pt.isAntiAlias = true
        pt.style = Paint.Style.FILL
        pt.color = ContextCompat.getColor(context, R.color.col_313)
        // percentSize is assigned in init, and reading it lazily here gets the attribute size
        // rather than 0.
        pt.textSize = percentSize
        return@lazy pt
    }

    /**
     * The two centre label lines, drawn 60px apart by drawTextCenter.
     */
    private var strSleepText = "睡 眠"
    private var strSleepPercentage = "比 例"

    /**
     * Every attribute defaults to 0, so a view without the count attribute has no rows until
     * setData supplies them.
     */
    init {
        // 先获取该控件定义的所有属性,并设置值
        val ta = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.MyProgressCircleView
        )
        progressWidth = ta.getDimensionPixelSize(
            R.styleable.MyProgressCircleView_circle_stroke_width,
            0
        ).toFloat() //进度条宽度

        percentSize = ta.getDimensionPixelSize(
            R.styleable.MyProgressCircleView_percent_size,
            0
        ).toFloat()  //文字大小

        exampleWidth = ta.getDimensionPixelSize(
            R.styleable.MyProgressCircleView_example_size,
            0
        ).toFloat()   //示例线宽度

        exampleLength = ta.getDimensionPixelSize(
            R.styleable.MyProgressCircleView_example_length,
            0
        ).toFloat()   //示例线长度

        count =
            ta.getInt(R.styleable.MyProgressCircleView_count, 0)  //条目个数

        // recycle hands the TypedArray back to the framework, so no attribute may be read from ta
        // after this.
        ta.recycle()   //回收资源

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Order matters: the grey ring is drawn first so the coloured arcs paint over it, and the
        // centre labels go last so nothing covers them.
        drawMyCircle(canvas) //画整个圈
        drawTxt(canvas)
        drawNumTxt(canvas)
        drawStartTxt(canvas)
        drawExampleLine(canvas) //画颜色小圈
        drawTextCenter(canvas) //中间文本
    }

    // 画圈中间的文本
    @SuppressLint("DrawAllocation")
    private fun drawTextCenter(canvas: Canvas) {
        // r is capped at half the width so the ring fits the left half; for example, an 800x400
        // view gives r = 400.
        val r = min(width / 2, height) // 圆弧半径的两倍
        val measureText = paintCenter.measureText(strSleepText)
        val fontMetrics = paintCenter.fontMetrics
        // dy is the baseline that puts the text's vertical centre on height / 2; the two lines are
        // then shifted 30px up and down from it.
        val dy = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent +
                height / 2// 基线到中线的距离

        // With r = 400, pen is 390 and x starts at 390 / 2.2 ≈ 177.3, less half the stroke and the
        // top and left padding, and then the start margin below; views with r up to 390 use 235
        // instead.
        val pen = if (r > 390) 390 else 235
        var x = pen / 2.2f - progressWidth / 2 - paddingTop - paddingLeft
        LogUtils.i("terry", "coerceAtMost:$r--$fontMetrics")
        this.layoutParams?.also {
            if (it is ViewGroup.MarginLayoutParams) {
                x -= MarginLayoutParamsCompat.getMarginStart(it)
            }
        }
        // 中间文本
        canvas.drawText(strSleepText, x, dy - 30F, paintCenter)
        canvas.drawText(strSleepPercentage, x, dy + 30F, paintCenter)
    }

    // 画右边百分比内容
    private fun drawTxt(canvas: Canvas) {
        bean ?: return
        val fontMetrics = paintTxt.fontMetrics
        val tHeight = fontMetrics.descent - fontMetrics.ascent
        // Integer division gives each row an equal band, and dy centres the text in its band, so
        // row i's baseline is band * i + dy; a height of 300 with 3 rows gives bands of 100 and
        // baselines near 50, 150 and 250, adjusted for the font.
        val height = height / count
        val dy = height / 2 + tHeight / 2 - fontMetrics.descent// 基线到中线的距离
        for (i in 0 until count) {
            val y = height * i + dy
            // One decimal place; a NaN percentage formats as "NaN" and is shown as 0 instead, then
            // the text with % is right-aligned against the right padding.
            var text = String.format("%.1f", bean!!.listNum[i].percentage)
            if (text == "NaN") text = "0"
            val textLength = paintTxt.measureText("$text%")
            canvas.drawText(
                "$text%", width - textLength - paddingRight, y,
                paintTxt
            )
        }
    }

    // 画时长的内容
    private fun drawNumTxt(canvas: Canvas) {
        bean ?: return
        val fontMetrics = paintTxt.fontMetrics
        val tHeight = fontMetrics.descent - fontMetrics.ascent
        val height = height / count
        val dy = height / 2 + tHeight / 2 - fontMetrics.descent// 基线到中线的距离
        for (i in 0 until count) {
            val text = bean!!.listNum[i].duration
            val textLength = paintTxt.measureText(text)
            // Right-aligned like the percentage column but ending 52dp further left, which leaves
            // room for the percentages.
            canvas.drawText(
                text, width - textLength - paddingRight - SizeUtil.dp2px(context, 52F),
                height * i + dy, paintTxt
            )
        }
    }

    // 画标题的内容

    private fun drawStartTxt(canvas: Canvas) {
        bean ?: return
        val fontMetrics = paintTxt.fontMetrics
        val tHeight = fontMetrics.descent - fontMetrics.ascent
        val height = height / count
        val dy = height / 2 + tHeight / 2 - fontMetrics.descent// 基线到中线的距离
        for (i in 0 until count) {
            val y = height * i + dy
            val text = bean!!.listNum[i].title

            // Titles start right of the legend dots at width / 2, offset by exampleLength * 4/3 +
            // 10; a width of 600 with exampleLength 30 puts them at x = 350.
            canvas.drawText(
                "${text}", width / 2f + exampleLength + 10 + exampleLength / 3,
                y, paintTxt
            )
        }
    }

    // 颜色小圈的内容
    @SuppressLint("DrawAllocation")
    private fun drawExampleLine(canvas: Canvas) {

        bean ?: return
        // Same radius formula as drawMyCircle, so the arcs lie exactly on the grey ring centred
        // near width / 4 - 20.
        val r = (width / 2).coerceAtMost(height) // 圆弧半径的两倍
        val radius = r / 2.2f - progressWidth / 2 - paddingTop
        val top = height / 2f - radius
        val bottom = height / 2f + radius
        // Canvas angles run clockwise from 3 o'clock, so 270 starts the first segment at 12
        // o'clock.
        var startArc = 270f
        var arcLength: Float //弧的长度
        val rect = RectF(width / 2 / 2f - radius - 20, top, (width / 2 / 2 + radius - 20), bottom)
        // Colours are indexed by row, so each dot and its arc share one colour.
        val arr = arrayOfNulls<Int>(4)
        arr[0] = ContextCompat.getColor(context, R.color.blue_4D_82)  //深睡
        arr[1] = ContextCompat.getColor(context, R.color.red_AC)
        arr[2] = ContextCompat.getColor(context, R.color.yellow_ff)
        arr[3] = ContextCompat.getColor(context, R.color.red_e2) // 清醒

        for (i in 0 until bean!!.count) {
            val subHeight = height / bean!!.count
            paintExample.color = arr[i]!!
            // Legend dot for row i, at x = width / 2 and vertically centred in its row band.
            canvas.drawCircle(
                width / 2f, (i * subHeight + subHeight / 2f), 3f,
                paintExample
            )

            paintFir.color = arr[i]!!
            arcLength =
                if (bean!!.count == 0) {
                    360f / count
                } else {
                    val num = bean!!.listNum[i].num
                    val inBedDuration = bean!!.inBedDuration
                    val s = bean!!.listNum[i].num.toFloat()
                    Log.i("xietingying", "num:${num}__inBedDuration:${inBedDuration}_bili:${s / inBedDuration}")
                    // Sweep is the item's share of inBedDuration in degrees; num 120 out of 480
                    // gives 90. Adding it to startArc after drawing makes each segment begin where
                    // the previous one ended, going clockwise.
                    360 * (bean!!.listNum[i].num.toFloat() / bean!!.inBedDuration).toFloat()
                }
            paintFir.color = arr[i]!!
            canvas.drawArc(rect, startArc, arcLength, false, paintFir)
            startArc += arcLength
        }
    }

    // 画整个圈
    @SuppressLint("DrawAllocation")
    private fun drawMyCircle(canvas: Canvas) {
        // Background ring centred at (width / 4 - 20, height / 2); an 800x400 view gives pen 400
        // and a radius of 181.8 less half the stroke and the top padding.
        val pen = (width / 2).coerceAtMost(height)
        val x = pen / 2.2f - progressWidth / 2 - paddingTop

        canvas.drawCircle(
            width / 2 / 2f - 20, height / 2f, x,
            paintProgress
        )
    }

    /**
     * 设置数据(扇形数量，百分比，占比)
     */
    fun setData(bean: YangLaoCycleBean) {
        // A bean with a zero or negative count is stored as null so the drawing methods skip it,
        // though count still takes its value.
        this.bean = bean.takeIf { it.count > 0 }
        this.count = bean.count
        invalidate()
    }

    fun clear() {
        // With bean null, the row and arc methods return early, so the next draw shows only the
        // grey ring and centre labels.
        count = 0
        this.bean = null
        invalidate()
    }
}
