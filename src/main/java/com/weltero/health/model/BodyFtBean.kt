/*
 * Immutable record of one set of numeric readings labelled by a timestamp string; fields typed
 * Double? may be null when a value is absent, while the others must always be supplied.
 */
package com.weltero.health.model

data class BodyFtBean(
    val basalMetabolism: Double?,
    val bfm: Double?,
    val bmi: Double?,
    val bodyAge: Double?,
    val bodyScore: Double,
    val bodyStyle: Double?,
    val bone: Double,
    val fatControl: Double,
    val ffm: Double,
    val muscle: Double,
    val muscleControl: Double,
    val pbf: Double,
    val protein: Double?,
    val rateOfMuscle: Double?,
    val skeletonMuscle: Double?,
    val subcutaneousFat: Double?,
    val timestamp: String,
    val visceralFatLevel: Double?,
    val water: Double,
    val weight: Double,
    val resistance: Double?,
    )
