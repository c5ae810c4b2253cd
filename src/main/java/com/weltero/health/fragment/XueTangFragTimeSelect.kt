/*
 * On selection, sets mode 1, stores the displayed date as day, and requests detail.
 */
package com.weltero.health.fragment

class XueTangFragTimeSelect(var frag: XueTangFrag) : (String) -> Unit {
    override fun invoke(p1: String) {
        frag.type = 1
        frag.dayDate = frag.binding.tvShowDate.text.toString()
        frag.requestDetail()
    }
}
