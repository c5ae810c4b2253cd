package com.weltero.health.model

/**
 * One bookable time slot: isOrder false marks a slot that is taken, isSelect the chosen one.
 */
data class OrderTimeBean(
    val times: String,
    var isOrder: Boolean,
    var isSelect: Boolean
)
