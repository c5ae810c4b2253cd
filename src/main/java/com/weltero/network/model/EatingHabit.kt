/*
 * A serializable title and content text pair for one eating habit.
 */
package com.weltero.network.model

import java.io.Serializable

data class EatingHabit(
    val content: String,
    val title: String
): Serializable
