/*
 * Sets type 4 and takes yearDate from tvShowDate rather than the passed string, then clears isInit
 * and reloads.
 */
package com.weltero.health.fragment

/**
 * 按年选择日期后刷新详情
 */
class XueTangTimeYearSelectCallback(private val xueTangFrag: XueTangFrag) : (String) -> Unit {
    override fun invoke(it: String) {
        xueTangFrag.type = 4
        xueTangFrag.yearDate = xueTangFrag.binding.tvShowDate.text.toString()
        xueTangFrag.isInit = false
        xueTangFrag.requestDetail()
    }
}
