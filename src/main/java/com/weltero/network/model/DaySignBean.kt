/*
 * Pairs an integer balance with a Sign value in one immutable data object.
 */
package com.weltero.network.model

data class DaySignBean(
    val balance: Int,
    val sign: Sign
)
