/*
 * Receives a key and value selection and shows only the value in the activity's relation field.
 */
package com.weltero.health.act.healthinterest

internal class EatTypeSelectCallback constructor(
    private val act: NewVolunteerApplyJoinAct
) : Function2<String, String, Unit> {
    override fun invoke(selectKey: String, value: String) {
        act.binding.tvRelationSelect.text = value
    }
}
