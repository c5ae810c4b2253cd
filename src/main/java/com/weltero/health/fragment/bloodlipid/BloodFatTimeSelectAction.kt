/*
 * Callback taking a string that sets the owning fragment's type to 1, stores the shown date as
 * dayDate, and reloads blood-fat data for that date.
 */
package com.weltero.health.fragment.bloodlipid

class BloodFatTimeSelectAction(val owner: BloodFatFrag) : (String) -> Unit {
    override fun invoke(it: String) {
        owner.type = 1
        owner.dayDate = owner.binding.tvShowDate.text.toString()
        owner.mViewModel.getBloodFatInfo(
            owner.type,
            owner.binding.tvShowDate.text.toString(),
            owner.id_2,
            owner.isDemonstrate
        )
    }
}
