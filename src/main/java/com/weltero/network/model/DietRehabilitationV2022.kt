/*
 * Pairs DietaryRecuperate and EatingHabit lists; serializing it fails unless their elements are
 * also Serializable.
 */
package com.weltero.network.model

import java.io.Serializable

data class DietRehabilitationV2022(
    val dietaryRecuperate:List<DietaryRecuperate>,
    val eatingHabits:List<EatingHabit>
): Serializable
