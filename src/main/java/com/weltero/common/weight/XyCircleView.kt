/*
 * Draws an animated liquid-fill gauge: two wave-topped shapes are filled inside a circular clip,
 * then a white ring and three centred lines of text are drawn on top. The fill level comes from
 * percentValue, and the sideways wave shift comes from offsetX. startAnnotations drives offsetX
 * through a repeating animator that requests one redraw per frame. onDraw computes the radius and
 * centre once and passes them to the text helpers, which all centre their text vertically with the
 * same font-metrics formula.
 */
package com.weltero.common.weight

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.weltero.common.R

class XyCircleView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    //显示的百分比值
    val percentValue: Int by lazy { 50 }

    //单位
    private var unit = "%"

    /**
     * Sideways shift of both waves in pixels. The animator sweeps it from width down to 0, and
     * since each wave repeats every width pixels, the loop shows no jump.
     */
    private var offsetX: Float = 0F

    fun setPercent(percent: Float) {

    }

    /**
     * Phase shift of the back wave, a quarter of a wavelength. It is lazy, so it captures width on
     * first use in onDraw, after layout.
     */
    val bgOffsetX: Int by lazy { width / 4 }

    val paintCilp: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 10F
            isAntiAlias = true
            color = Color.WHITE
            isDither = true
        }
    }

    val paint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            strokeWidth = 10F
            color = ContextCompat.getColor(context!!, R.color.col_1da)
            isAntiAlias = true
            isDither = true
        }
    }

    val paintBg: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context!!, R.color.col_27b)
            strokeWidth = 10F
            isAntiAlias = true
            isDither = true
        }
    }

    /**
     * 中间的心率字体paint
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
     * 显示单位的paint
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

    /**
     * Lazy, so width is read only when this is first touched; startAnnotations resets the range
     * anyway. Linear timing with infinite repeats keeps the wave moving at a constant speed.
     */
    val annotations: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(this, "offsetX", width.toFloat()).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 1500
        }
    }

    fun startAnnotations() {
        annotations.setFloatValues(width.toFloat(), 0.toFloat())
        // Each frame copies the animated value into offsetX and posts a redraw, and onDraw reads
        // offsetX to place the waves.
        annotations.addUpdateListener {
            offsetX = it.animatedValue as Float
            postInvalidate()
        }
        annotations.start()
    }

    fun stopAnnotations() {
        // Per ValueAnimator, end() stops the loop and assigns the final value, so the waves come
        // to rest at offsetX 0.
        annotations.end()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Radius is three eighths of the shorter side, so the circle spans three quarters of it.
        // For a 400 by 400 view: 400 / 4 = 100, then 100 * 3 / 2 = 150.
        val radius = (Math.min(width, height) / 4F * 3 / 2)
        val centerY = height / 2F
        // The clip must stay inside save/restore so that the ring and text drawn afterwards are
        // not cut to the circle.
        canvas.save()
        val clipPath = Path()
        clipPath.addCircle(width / 2F, centerY, radius, Path.Direction.CCW)
        canvas.clipPath(clipPath)
        // 圆的底部
        val topY = centerY + radius
        // 当前百分比对应的offset
        val offset = (topY - 2 * radius * (percentValue / 100.0f))
        // Crest line: with topY 350 and radius 150 from the example, percentValue 50 gives 350 -
        // 300 * 0.5 = 200, the circle centre. The back wave is a box two widths wide, shifted by
        // offsetX. Its top is four half-width quadratic segments whose control points alternate 80
        // px below and above the crest, giving one full wave per width.
        val pathBg = Path()
        pathBg.moveTo(width + offsetX, offset)
        pathBg.lineTo(width + offsetX, topY)
        pathBg.lineTo(-width + offsetX, topY)
        pathBg.lineTo(-width + offsetX, offset)
        // Only the curve points get bgOffsetX, not the box edges. The two waves are therefore out
        // of phase while sharing the same fill level.
        pathBg.quadTo(-width * 3 / 4F + offsetX + bgOffsetX, offset + 80, -width / 2F + offsetX + bgOffsetX, offset)
        pathBg.quadTo(-width / 4F + offsetX + bgOffsetX, offset - 80, 0F + offsetX + bgOffsetX, offset)
        pathBg.quadTo(width / 4F + offsetX + bgOffsetX, offset + 80, width / 2F + offsetX + bgOffsetX, offset)
        pathBg.quadTo(width * 3 / 4F + offsetX + bgOffsetX, offset - 80, width + offsetX + bgOffsetX, offset)
        // Drawn before the front wave, so the front wave covers it and only its offset crests
        // show.
        canvas.drawPath(pathBg, paintBg)
        // Same outline without bgOffsetX, drawn on top.
        val path = Path()
        path.moveTo(width + offsetX, offset)
        path.lineTo(width + offsetX, topY)
        path.lineTo(-width + offsetX, topY)
        path.lineTo(-width + offsetX, offset)
        path.quadTo(-width * 3 / 4F + offsetX, offset + 80, -width / 2F + offsetX, offset)
        path.quadTo(-width / 4F + offsetX, offset - 80, 0F + offsetX, offset)
        path.quadTo(width / 4F + offsetX, offset + 80, width / 2F + offsetX, offset)
        path.quadTo(width * 3 / 4F + offsetX, offset - 80, width + offsetX, offset)
        canvas.drawPath(path, paint)
        canvas.restore()
        // Drawn after restore, so the 10 px ring straddles the clip edge without being cut.
        canvas.drawCircle(width / 2F, centerY, radius, paintCilp)
        txtCenterCan(canvas, centerY)
        setTopCan(canvas, centerY, radius)
        setBottomCan(canvas, centerY, radius)
    }

    /**
     * 中间文字
     */
    private fun txtCenterCan(canvas: Canvas, centerY: Float) {
        // The number shown is fixed text; percentValue does not feed it.
        val txt = "90"
        val hWidth = paintH.measureText(txt)
        val unitWidth = paintUnit.measureText(unit)
        val fontMetrics = paintH.getFontMetrics()
        val fontHeight = fontMetrics.descent - fontMetrics.ascent
        // Puts the middle of the ascent-to-descent box on centerY. If ascent were -56 and descent
        // 14, fontHeight is 70 and the baseline lands 35 - 14 = 21 px below centerY.
        val baseline = centerY + fontHeight / 2 - fontMetrics.descent
        // Number and unit are centred as one run: the number starts half their combined width left
        // of centre, and the unit starts where the number ends.
        canvas.drawText(txt, width / 2 - (hWidth + unitWidth) / 2, baseline, paintH)
        canvas.drawText(unit, width / 2 + hWidth - (hWidth + unitWidth) / 2, baseline, paintUnit)
    }

    /**
     * 上部区域文字
     */
    fun setTopCan(canvas: Canvas, centerY: Float, radius: Float) {
        val txt = "当前心率"
        val targetWidth = paintUnit.measureText(txt)
        val fontMetrics = paintUnit.getFontMetrics()
        val fontHeight = fontMetrics.descent - fontMetrics.ascent
        // Centres the label vertically at a quarter of the circle's bottom edge. In the 400 by 400
        // example that is (200 + 150) / 4 = 87.5, just inside the circle top at 50.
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
        // Same rule at three quarters of the bottom edge: 350 * 3 / 4 = 262.5 in the example.
        val baseline = (centerY + radius) / 4 * 3 + fontHeight / 2 - fontMetrics.descent
        canvas.drawText(txt, width / 2F - targetWidth / 2F, baseline, paintTime)
    }
}
