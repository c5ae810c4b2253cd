package com.weltero.common.marqueen

import android.content.Context
import android.widget.TextView

/**
 * 文字跑马灯条目：每条数据一个单行 TextView
 */
open class SimpleMF<E : CharSequence>(context: Context?) : MarqueeFactory<TextView, E>(context) {

    override fun generateMarqueeItemView(data: E): TextView = TextView(mContext).apply {
        text = data
        maxLines = 1
    }
}
