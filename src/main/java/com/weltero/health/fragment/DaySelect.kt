/*
 * When invoked, sets the UricAcidFrag's type to 1 and saves tvShowDate's current text as dayDate.
 * It then requests uric acid info with that type, the same text, id_2 and isDemonstrate.
 */
package com.weltero.health.fragment

internal class DaySelect(
    private val frag: UricAcidFrag
) : (String) -> Unit {
    override fun invoke(dateStr: String) {
        frag.type = 1
        frag.dayDate = frag.binding.tvShowDate.text.toString()
        frag.mViewModel.getUricAcidInfo(
            frag.type,
            frag.binding.tvShowDate.text.toString(),
            frag.id_2,
            frag.isDemonstrate,
        )
    }

}
