/*
 * Caches the status bar height after its first lookup and reads display density truncated to an
 * Int, both synchronized on this object.
 */
package com.weltero.base.h5

import com.weltero.base.utils.ContextUtils
import com.weltero.base.utils.SystemBarHelper

object WebUtils {
    /**
     * -1 means not yet measured; any negative value triggers a lookup.
     */
    private var mSbar = -1

    /**
     * 获取顶部高度
     */
    @Synchronized
    fun getStatesBar(): Int {
        if (mSbar < 0) {
            mSbar = SystemBarHelper.getStatusBarHeight(ContextUtils.getContext())
        }
        return mSbar
    }

    /**
     * 获取屏幕参数
     * 返回屏幕密度（取整）
     * @see DisplayMetrics
     */
    @Synchronized
    fun getDensityDpi() = ContextUtils.getContext().resources.displayMetrics.density.toInt()
}
