/*
 * Pairs a non-null Float price with two image URL strings.
 */
package com.weltero.network.model

data class PriceBean(
    val firstImageUrl: String,
    val price: Float,
    val imageUrl: String
)
