/*
 * Pairs a name with its authCode as one immutable value.
 */
package com.weltero.network.model

data class MyOrganCodeBean(
    val authCode: String,
    val name: String
)
