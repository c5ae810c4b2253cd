package com.weltero.common.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.weltero.common.R

/**
 * The live ECG trace: plist holds the samples on screen, oldest first, one every dotSpace pixels
 * from the left; WidthDots is how many fit across. Samples are drawn around the middle line,
 * +-maxValue filling half the height.
 */
class CardiographView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    val plist = mutableListOf<Int>()
    var WidthDots = 300
    private val dotSpace = 2f
    private val maxValue = 1500f
    private val path = Path()
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = ContextCompat.getColor(context, R.color.col_e75)
    }

    /**
     * Fits WidthDots to the view's width, once it is laid out.
     */
    fun initList() {
        if (width > 0) WidthDots = (width / dotSpace).toInt()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initList()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (plist.isEmpty()) return
        val middle = height / 2f
        path.reset()
        plist.forEachIndexed { i, value ->
            val y = middle - value / maxValue * middle
            if (i == 0) path.moveTo(0f, y) else path.lineTo(i * dotSpace, y)
        }
        canvas.drawPath(path, paint)
    }
}
