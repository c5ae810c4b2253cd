/*
 * Carries integer status values for a shop's buy, combo and integral features.
 */
package com.weltero.network.model

data class ShopFuncSwitchBean(
    val buyStatus: Int,
    val comboStatus: Int,
    val integralStatus: Int
)
