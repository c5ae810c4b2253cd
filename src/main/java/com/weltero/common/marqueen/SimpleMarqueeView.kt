package com.weltero.common.marqueen

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper

/**
 * 上下翻动的文字跑马灯
 */
class SimpleMarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    private var factory: MarqueeFactory<out TextView, *>? = null
    private val drawables = arrayOfNulls<Drawable>(4)

    init {
        setFlipInterval(3000)
    }

    fun setMarqueeFactory(factory: MarqueeFactory<out TextView, *>) {
        this.factory = factory
        removeAllViews()
        factory.marqueeViews.forEach {
            it.gravity = Gravity.CENTER_VERTICAL
            it.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
            addView(it)
        }
    }

    fun setDrawable(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        drawables[0] = left
        drawables[1] = top
        drawables[2] = right
        drawables[3] = bottom
        factory?.marqueeViews?.forEach {
            it.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        }
    }
}
