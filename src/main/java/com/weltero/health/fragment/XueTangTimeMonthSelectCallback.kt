/*
 * Switches XueTangFrag to type 3, stores the month shown in tvShowDate, clears isInit and requests
 * fresh detail.
 */
package com.weltero.health.fragment

/**
 * 按月选择日期后刷新详情
 */
class XueTangTimeMonthSelectCallback(private val xueTangFrag: XueTangFrag) : (String) -> Unit {
    override fun invoke(it: String) {
        xueTangFrag.type = 3
        xueTangFrag.mouthDate = xueTangFrag.binding.tvShowDate.text.toString()
        xueTangFrag.isInit = false
        xueTangFrag.requestDetail()
    }
}
