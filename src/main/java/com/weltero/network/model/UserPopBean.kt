/*
 * Immutable record pairing a user name and avatar with an integral count and a type code.
 */
package com.weltero.network.model

data class UserPopBean(
    val avatar: String,
    val integral: Int,
    val type: Int,
    val userName: String
)
