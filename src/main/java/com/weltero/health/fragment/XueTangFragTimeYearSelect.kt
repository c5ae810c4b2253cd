/*
 * On selection, sets mode 4, stores the displayed date as year, and requests detail.
 */
package com.weltero.health.fragment

class XueTangFragTimeYearSelect(var frag: XueTangFrag) : (String) -> Unit {
    override fun invoke(p1: String) {
        frag.type = 4
        frag.yearDate = frag.binding.tvShowDate.text.toString()
        frag.requestDetail()
    }
}
