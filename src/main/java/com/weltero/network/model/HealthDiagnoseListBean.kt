/*
 * Data class holding one diagnose list entry; only isNew and diagnoseUrl may be omitted.
 */
package com.weltero.network.model

data class HealthDiagnoseListBean(
    var diagnoseName: String?,
    var diagnoseIcon: Int,
    var diagnosePage: Int,
    var diagnoseData: String?,
    var isNew: Boolean = false,
    var diagnoseUrl: String = ""
)
