/*
 * Throttles clicks per view by storing the last accepted click time in the view's tag.
 * setSafeClick wraps a listener with this check, and canClick does the same check-and-record for
 * callers that keep their own listener.
 */
package com.weltero.common.util

import android.os.SystemClock
import android.view.View

object ClickUtils {

    private const val DEFAULT_INTERVAL = 1000L   // 默认1秒防抖
    /**
     * Both methods read and write this one key, so using both on the same view shares a single
     * timestamp.
     */
    private const val KEY_LAST_CLICK_TIME = -10000   // 给 View 存时间戳的 key

    /** 防抖点击 */
    fun View.setSafeClick(interval: Long = DEFAULT_INTERVAL, onClick: (View) -> Unit) {
        setOnClickListener {
            val lastTime = it.getTag(KEY_LAST_CLICK_TIME) as? Long ?: 0L
            val current = SystemClock.elapsedRealtime()
            if (current - lastTime >= interval) {
                it.setTag(KEY_LAST_CLICK_TIME, current)
                onClick(it)
            }
        }
    }

    /** 防抖过滤 */
    fun canClick(view: View, interval: Long = DEFAULT_INTERVAL): Boolean {
        val lastTime = view.getTag(KEY_LAST_CLICK_TIME) as? Long ?: 0L
        val current = SystemClock.elapsedRealtime()
        return if (current - lastTime >= interval) {
            view.setTag(KEY_LAST_CLICK_TIME, current)
            true
        } else {
            false
        }
    }

}
