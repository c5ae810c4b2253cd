/*
 * On selection, sets mode 3, stores the displayed date as month, and requests detail.
 */
package com.weltero.health.fragment

class XueTangFragTimeMonthSelect(var frag: XueTangFrag) : (String) -> Unit {
    override fun invoke(p1: String) {
        frag.type = 3
        frag.mouthDate = frag.binding.tvShowDate.text.toString()
        frag.requestDetail()
    }
}
