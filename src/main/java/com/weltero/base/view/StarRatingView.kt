package com.weltero.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 一排可点选的星：点第 n 颗选中 1..n 颗，并回调 n
 */
open class StarRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val starCount = 5
    var selectedStars = 0
        set(value) {
            field = value
            invalidate()
        }
    private var listener: ((Int) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setOnStarSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val star = (28 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(star * starCount, widthMeasureSpec), resolveSize(star, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width.toFloat() / starCount
        paint.textSize = minOf(cell, height.toFloat()) * 0.8f
        for (i in 0 until starCount) {
            paint.color = if (i < selectedStars) Color.parseColor("#FFB400") else Color.parseColor("#DDDDDD")
            canvas.drawText("★", cell * i + cell / 2, height / 2f - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            selectedStars = (event.x / (width.toFloat() / starCount)).toInt().coerceIn(0, starCount - 1) + 1
            listener?.invoke(selectedStars)
        }
        return true
    }
}
