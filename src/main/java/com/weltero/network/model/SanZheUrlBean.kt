/*
 * Immutable value holder pairing an equity string with a user token.
 */
package com.weltero.network.model

data class SanZheUrlBean(
    val equity: String,
    val userToken: String
)
