/*
 * Models a body fat result as nested data classes: the bean holds Label entries, each with
 * LevelInterval ranges, and all three implement Serializable, so nested objects can be serialized
 * with it.
 */
package com.weltero.network.model

import java.io.Serializable

data class BodyFatBean(
    val bodyAdviceText: String,
    val bodyStyleCode: Int,
    val bodyStyleText: String,
    val labelList: List<Label>,
    val pbfFactor: Double,
    val resultStatus: Int,
    val weight: Double
) : Serializable {
    /**
     * labelValue is the only var in this tree, and color defaults to null, so callers may leave it
     * out.
     */
    data class Label(
        val label: String,
        val labelContent: String?,
        val labelDietaryAdvice: String?,
        val labelLevelName: String?,
        val labelSportsAdvice: String?,
        val labelUnit: String?,
        var labelValue: Double,
        val levelIntervalList: List<LevelInterval>,
        val color: String? = null
    ) : Serializable

    data class LevelInterval(
        val endValue: Double,
        val levelIntervalName: String,
        val startValue: Double
    ) : Serializable
}
