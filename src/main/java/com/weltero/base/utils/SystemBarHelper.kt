/*
 * Gets the status bar height by looking up the platform's status_bar_height dimension resource by
 * name and reading it in pixels.
 */
package com.weltero.base.utils

import android.content.Context

object SystemBarHelper {
    /**
     * 状态栏高度（像素），取不到系统尺寸时为 0
     */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }
}
