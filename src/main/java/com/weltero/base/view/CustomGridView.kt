package com.weltero.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * 放在滚动容器里时展开全部行的 GridView
 */
class CustomGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
