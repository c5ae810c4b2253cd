/*
 * Wraps a single order number; two instances are equal when their numbers match.
 */
package com.weltero.network.model

data class TongueFreeOrderBean(
    val orderNo: String
)
