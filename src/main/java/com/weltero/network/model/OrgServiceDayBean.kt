/*
 * Carries three integer measures, each paired with a platform_-prefixed counterpart.
 */
package com.weltero.network.model

data class OrgServiceDayBean(
    val bloodFat: Int,
    val bloodSugar: Int,
    val platform_bloodFat: Int,
    val platform_bloodSugar: Int,
    val platform_uricAcid: Int,
    val uricAcid: Int
)
