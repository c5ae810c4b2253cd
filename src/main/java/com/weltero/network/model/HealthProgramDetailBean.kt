/*
 * Holds a person's program summary and a list of dimensions, each with text fields, recommended
 * goods and its own items.
 */
package com.weltero.network.model

data class HealthProgramDetailBean(
    val userName: String,
    val programmeName: String?,
    val adjustmentGoal: String?,
    val age: String?,
    val weight: String?,
    val height: String?,
    val bmi: String?,
    val avatarUrl: String,
    val sex: String,
    val dimensions: MutableList<Dimension>
) {
    /**
     * Most text fields are nullable, as is recList, while dimensionItems is a non-null mutable
     * list.
     */
    data class Dimension(
        val dimensionType: Int,
        val title: String,
        val caloricIntake: String?,
        val heatGap: String?,
        val precautions: String?,
        val anomalyIndex: String?,
        val healthAdvice: String?,
        val recType: Int,
        val recValue: String?,
        val recList: List<DimensionRecommendGoods>?,
        val dimensionItems: MutableList<DimensionItem>
    )

    /**
     * Every field is nullable, so any subset may be absent.
     */
    data class DimensionItem(
        val foodContent: String?,
        val alternative: String?,
        val mealType: String?,
        val mealTime: String?,
        val duration: String?,
        val sportType: String?,
        val sportTarget: String?,
        val measure: String?,
        val usages: String?,
        val mechanism: String?,
        val supplements: String?,
        val start: String?,
        val end: String?
    )

    /**
     * Goods entry with a Long id and a Double price.
     */
    data class DimensionRecommendGoods(
        val id: Long,
        val name: String,
        val imageUrl: String,
        val price: Double
    )
}
