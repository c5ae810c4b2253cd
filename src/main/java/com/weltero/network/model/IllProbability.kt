/*
 * Serializable bundle of an explanation, tip, Double scope and illProbabilities list.
 */
package com.weltero.network.model

import java.io.Serializable

data class IllProbability(
    val explanation: String,
    val illProbabilities: List<illProbabilities>,
    val scope: Double,
    val tip: String
) : Serializable
