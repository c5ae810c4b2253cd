/*
 * Immutable value holder pairing two strings with one integer.
 */
package com.weltero.network.model

data class ExpressAutoBean(
    val comCode: String,
    val lengthPre: Int,
    val name: String
)
