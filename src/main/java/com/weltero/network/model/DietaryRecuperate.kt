/*
 * Holds six immutable strings and the cookMethods string list; Serializable permits Java object
 * serialization.
 */
package com.weltero.network.model

import java.io.Serializable

data class DietaryRecuperate (
    val cookMethods: List<String>,
    val efficacy: String,
    val food: String,
    val herbs: String,
    val img: String,
    val name: String,
    val reference: String
) :Serializable
