/*
 * Animates a radar scan: a linear animator repeats 0 to 360 degrees every 3 seconds, stores the
 * angle and invalidates. Each draw then paints four guide rings, a sweep-gradient disc rotated by
 * that angle, and 15 random dots. onSizeChanged derives the centre, radius and shader from the new
 * size and scatters fresh dots. The animator runs from attach until detach.
 */
package com.weltero.common.weight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import java.util.Random

import kotlin.math.cos
import kotlin.math.sin

class RadarScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var rotateDegrees = 0f

    private var sweepGradient: SweepGradient? = null
    private val sweepPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#22CCCCCC")
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val points = mutableListOf<PointF>()
    private val pointAlphaMap = mutableMapOf<PointF, Int>()

    /**
     * Cancelled in onDetachedFromWindow, so updates stop invalidating a view that is off screen.
     */
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 3000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            rotateDegrees = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
        // Points use the centre and radius current at attach time and are regenerated on
        // resize.
        generateRandomPoints()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    /**
     * Radius is the smaller half-dimension so the disc fits the view; a 400x300 view gives centre
     * (200, 150) and radius 150.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        centerX = w / 2f
        centerY = h / 2f
        radius = minOf(centerX, centerY)

        // Colour stops keep the disc transparent for the first 70% of the turn, then ramp to the
        // tint at 360 degrees, giving a bright leading edge with a fading tail.
        sweepGradient = SweepGradient(
            centerX, centerY,
            intArrayOf(
                Color.TRANSPARENT,
                Color.parseColor("#55A2F2F2") // 扫描色（适当透明）
            ),
            floatArrayOf(0.7f, 1f)
        )
        sweepPaint.shader = sweepGradient
        generateRandomPoints()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 画同心圆
        drawConcentricCircles(canvas)

        // 画旋转雷达
        canvas.save()
        // The rotation applies only to the disc; restore undoes it so the rings and dots stay
        // still.
        canvas.rotate(rotateDegrees, centerX, centerY)
        canvas.drawCircle(centerX, centerY, radius, sweepPaint)
        canvas.restore()

        // 画亮点
        drawPoints(canvas)
    }

    private fun drawConcentricCircles(canvas: Canvas) {
        // Rings sit at quarter steps of the radius: radius 200 gives 50, 100, 150 and 200.
        val step = radius / 4
        for (i in 1..4) {
            canvas.drawCircle(centerX, centerY, step * i, circlePaint)
        }
    }

    private fun generateRandomPoints() {
        points.clear()
        pointAlphaMap.clear()
        val random = Random()
        // Each dot gets a random angle and a distance up to the radius, turned into x and y around
        // the centre; because the distance is uniform, dots cluster more densely near the middle.
        repeat(15) {
            val angle = random.nextFloat() * 360
            val distance = random.nextFloat() * radius
            val x = centerX + cos(Math.toRadians(angle.toDouble())) * distance
            val y = centerY + sin(Math.toRadians(angle.toDouble())) * distance
            val pointF = PointF(x.toFloat(), y.toFloat())
            points.add(pointF)
            // Alpha ranges from 100 to 255, so no dot is fainter than about 40% opacity.
            pointAlphaMap[pointF] = 100 + random.nextInt(156)  // alpha随机
        }
    }

    private fun drawPoints(canvas: Canvas) {
        for (p in points) {
            // A dot with no map entry is drawn fully opaque.
            val alpha = pointAlphaMap[p] ?: 255
            pointPaint.alpha = alpha
            canvas.drawCircle(p.x, p.y, 6f, pointPaint)
        }
    }
}
