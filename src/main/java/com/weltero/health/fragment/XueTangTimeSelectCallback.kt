/*
 * Switches XueTangFrag to type 1, saves tvShowDate's text as dayDate, clears isInit and reloads
 * the detail.
 */
package com.weltero.health.fragment

/**
 * 按日选择日期后刷新详情
 */
class XueTangTimeSelectCallback(private val xueTangFrag: XueTangFrag) : (String) -> Unit {
    override fun invoke(it: String) {
        xueTangFrag.type = 1
        xueTangFrag.dayDate = xueTangFrag.binding.tvShowDate.text.toString()
        xueTangFrag.isInit = false
        xueTangFrag.requestDetail()
    }
}
