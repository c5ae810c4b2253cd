/*
 * Pairs a time string with a mutable Float uaValue; data class equality compares both fields.
 */
package com.weltero.network.model

data class ModelCompare(
    var time: String,
    var uaValue: Float
)
