/*
 * Wraps a list of ItemSportsHealthCare entries and a message string in one Java-serializable
 * object.
 */
package com.weltero.network.model

import java.io.Serializable

data class SportsHealthCare(
    val items: List<ItemSportsHealthCare>,
    val message: String
):Serializable
