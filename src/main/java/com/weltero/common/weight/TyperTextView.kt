package com.weltero.common.weight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 打字机效果：文字逐字出现，显示完后从头再打
 */
class TyperTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var fullText: CharSequence = ""
    private var index = 0
    private val typer = object : Runnable {
        override fun run() {
            index = if (index >= fullText.length) 0 else index + 1
            text = fullText.subSequence(0, index)
            postDelayed(this, 150)
        }
    }

    fun animateText(text: CharSequence) {
        cancelAnimate()
        fullText = text
        index = 0
        post(typer)
    }

    fun cancelAnimate() {
        removeCallbacks(typer)
    }

    override fun onDetachedFromWindow() {
        cancelAnimate()
        super.onDetachedFromWindow()
    }
}
