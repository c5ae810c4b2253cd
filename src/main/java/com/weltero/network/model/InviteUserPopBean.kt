/*
 * Pairs a non-null list of UserPopBean entries with an obtainIntegral count.
 */
package com.weltero.network.model

data class InviteUserPopBean(
    val list: List<UserPopBean>,
    val obtainIntegral: Int
)
