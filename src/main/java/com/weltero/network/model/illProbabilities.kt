/*
 * One named entry with a level, a tip and a float probability; Serializable.
 */
package com.weltero.network.model

import java.io.Serializable

data class illProbabilities(
    val name: String,
    val level: String,
    val tip: String,
    val probability: Float
) : Serializable
