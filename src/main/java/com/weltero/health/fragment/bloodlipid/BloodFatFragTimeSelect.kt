/*
 * On selection, sets mode 2 and records the displayed date as the day date. It then asks the view
 * model for blood-lipid data using that date, id_2 and the demo flag.
 */
package com.weltero.health.fragment.bloodlipid

class BloodFatFragTimeSelect(var frag: BloodFatFrag) : (String) -> Unit {
    override fun invoke(p1: String) {
        frag.type = 2
        frag.dayDate = frag.binding.tvShowDate.text.toString()
        frag.mViewModel.getBloodFatInfo(
            frag.type,
            frag.binding.tvShowDate.text.toString(),
            frag.id_2,
            frag.isDemonstrate
        )
    }
}
