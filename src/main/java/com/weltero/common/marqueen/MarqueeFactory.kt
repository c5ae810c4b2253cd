package com.weltero.common.marqueen

import android.content.Context
import android.view.View

/**
 * 跑马灯条目工厂：把数据转换成 [SimpleMarqueeView] 里轮播的 View
 */
abstract class MarqueeFactory<T : View, E>(protected val mContext: Context?) {

    var data: List<E> = listOf()
        private set

    val marqueeViews = mutableListOf<T>()

    fun setData(datas: List<E>) {
        data = datas
        marqueeViews.clear()
        datas.forEach { marqueeViews.add(generateMarqueeItemView(it)) }
    }

    abstract fun generateMarqueeItemView(data: E): T
}
