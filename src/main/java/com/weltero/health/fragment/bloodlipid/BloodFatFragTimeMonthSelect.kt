/*
 * On selection, sets mode 3 and records the displayed date as the month date. It then asks the
 * view model for blood-lipid data using that date, id_2 and the demo flag.
 */
package com.weltero.health.fragment.bloodlipid

class BloodFatFragTimeMonthSelect(var frag: BloodFatFrag) : (String) -> Unit {
    override fun invoke(p1: String) {
        frag.type = 3
        frag.mouthDate = frag.binding.tvShowDate.text.toString()
        frag.mViewModel.getBloodFatInfo(
            frag.type,
            frag.binding.tvShowDate.text.toString(),
            frag.id_2,
            frag.isDemonstrate
        )
    }
}
