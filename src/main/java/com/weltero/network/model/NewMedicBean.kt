/*
 * A list of entries plus two Boolean flags; each entry also carries mutable isSelect and inputStr
 * fields.
 */
package com.weltero.network.model

data class NewMedicBean(
    val list: MutableList<MedicListBean>,
    val operation: Boolean,
    val trauma: Boolean
) {
    data class MedicListBean(
        val id: Int,
        val name: String,
        var isSelect: Boolean = false,
        var inputStr: String = ""
    )
}
