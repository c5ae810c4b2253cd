/*
 * Draws a semicircular gauge: a background, a pointer rotated by a 0–100 value, and a face icon at
 * the bottom center. The value comes from the GaugeView_value XML attribute or from setValue,
 * which triggers a redraw. onDraw maps the value to an angle and rotates the canvas around the
 * face icon's center. It also picks the face drawable again on every draw.
 */
package com.weltero.common.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.weltero.common.R

class GaugeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    // Drawables
    private val bgDrawable: Drawable? = context.getDrawable(R.mipmap.bg_tongue_point)
    private val pointerDrawable: Drawable? = context.getDrawable(R.mipmap.ic_tongue_point)
    private var faceDrawable: Drawable? = context.getDrawable(R.mipmap.icon_health_green)

    // Size (in px) of the face icon
    private val faceSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        44f,
        resources.displayMetrics
    ).toInt()


    /**
     * Not clamped when stored; mapValueToDegrees clamps it to 0–100 at draw time.
     */
    private var value: Float = 0f

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.GaugeView)
        value = ta.getFloat(R.styleable.GaugeView_value, 0f)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        val cy = height.toFloat()

        // 1. Draw Background
        bgDrawable?.let {
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }

        // 2. Draw Pointer, pivoting at the center of the face icon
        val pointerAngle = mapValueToDegrees(value)
        // The pivot is the vertical center of the face icon, which sits on the view's bottom edge.
        val pivotY = cy - faceSize / 2f
        pointerDrawable?.let {
            // The pointer asset extends to the left of the pivot
            val intrinsicW = it.intrinsicWidth
            val halfH = it.intrinsicHeight / 2f
            // The right edge of the pointer is at cx, so with no rotation it points left. Rotating
            // 90 degrees clockwise, which is a value of 50, makes it point straight up.
            it.setBounds((cx - intrinsicW).toInt(), (pivotY - halfH).toInt(), cx.toInt(), (halfH + pivotY).toInt())

            // save and restore keep the rotation from affecting the face icon drawn next.
            canvas.save()
            canvas.rotate(pointerAngle, cx, pivotY)
            it.draw(canvas)
            canvas.restore()
        }

        // 3. Draw Face Icon
        val d = if (value >= 80f) {
            context.getDrawable(R.mipmap.icon_health_organ)
        } else {
            context.getDrawable(R.mipmap.icon_health_green)
        }
        faceDrawable = d
        d?.let {
            val halfW = faceSize / 2f

            // Bottom of the icon is at cy.
            // Top of the icon = cy - size.
            val top = cy - faceSize
            it.setBounds((cx - halfW).toInt(), top.toInt(), (cx + halfW).toInt(), (faceSize + top).toInt())
            it.draw(canvas)
        }
    }

    /**
     * For example, 50 → 50 × 1.6 + 10 = 90 degrees, and 100 → 170 degrees.
     */
    private fun mapValueToDegrees(value: Float): Float {
        // Linear map of 0..100 to 10..170 degrees
        return value.coerceIn(0f, 100f) * 1.6f + 10f
    }


    // Allow external update
    fun setValue(newValue: Float) {
        value = newValue
        invalidate()
    }

    private fun updateFaceDrawable() {
        faceDrawable = if (value < 80) {
            context.getDrawable(R.mipmap.icon_health_green)
        } else if (value > 80) {
            context.getDrawable(R.mipmap.icon_health_organ)
        } else {
            context.getDrawable(R.mipmap.icon_health_green)
        }
    }
}
