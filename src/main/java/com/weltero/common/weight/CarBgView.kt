package com.weltero.common.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.weltero.common.R

/**
 * The ECG paper behind the trace: a small grid, every fifth line drawn thicker.
 */
class CarBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val gridSize = resources.displayMetrics.density * 6
    private val paintThin = Paint().apply {
        color = ContextCompat.getColor(context, R.color.col_e7e)
        strokeWidth = 1f
    }
    private val paintThick = Paint().apply {
        color = ContextCompat.getColor(context, R.color.col_e7e)
        strokeWidth = 3f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var i = 0
        while (i * gridSize <= width) {
            val x = i * gridSize
            canvas.drawLine(x, 0f, x, height.toFloat(), if (i % 5 == 0) paintThick else paintThin)
            i++
        }
        i = 0
        while (i * gridSize <= height) {
            val y = i * gridSize
            canvas.drawLine(0f, y, width.toFloat(), y, if (i % 5 == 0) paintThick else paintThin)
            i++
        }
    }
}
