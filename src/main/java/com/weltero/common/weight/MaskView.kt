/*
 * Draws a translucent layer over its whole area with a rounded transparent hole over a chosen
 * target view, so the target shows through. setHighlightView stores the target and corner radius
 * and requests a redraw. onDraw locates the target relative to this view in window coordinates on
 * every pass, so the hole follows the target's current position and size.
 */
package com.weltero.common.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class MaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var highlightRect: RectF? = null
    private var cornerRadius: Float
    private var targetView: View? = null
    private val maskPaint = Paint().apply {
        color = Color.parseColor("#80000000") // 可调背景透明度
        style = Paint.Style.FILL
    }

    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }

    init {
        cornerRadius = getDp(30f)
    }

    /**
     * The radius is given in dp and converted with the display density, so 30 dp becomes 90 px at
     * density 3. postInvalidate allows calling this from any thread.
     */
    fun setHighlightView(view: View, radiusDp: Float = 30f) {
        this.targetView = view
        this.cornerRadius = getDp(radiusDp)
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Drawing into an offscreen layer makes CLEAR erase only the mask pixels rather than
        // punching through to whatever lies beneath this view.
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // 画遮罩层
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)

        // 获取目标 View 的位置（相对于本 View）
        targetView?.let { target ->
            val targetLocation = IntArray(2)
            target.getLocationInWindow(targetLocation)

            val selfLocation = IntArray(2)
            this@MaskView.getLocationInWindow(selfLocation)

            // Subtracting this view's window position moves the target into this view's
            // coordinates: a target at (40, 500) under a mask at (0, 200) gets its hole at (40,
            // 300).
            val left = (targetLocation[0] - selfLocation[0]).toFloat()
            val top = (targetLocation[1] - selfLocation[1]).toFloat()
            val right = left + target.width
            val bottom = top + target.height

            highlightRect = RectF(left, top, right, bottom)

            // 在目标区域“打一个洞”
            canvas.drawRoundRect(highlightRect!!, cornerRadius, cornerRadius, clearPaint)
        }

        canvas.restoreToCount(saveCount)
    }

    // dp 转 px 工具
    private fun getDp(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }
}
